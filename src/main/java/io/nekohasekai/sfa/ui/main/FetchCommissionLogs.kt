/*
 * Loads one page of commission logs from AuthService for a JSON request supplied by the caller.
 * The result goes back to the page's onCommissionLogsFetched callback, posted to
 * bridge.mainHandler before the WebView is touched.
 */
package io.nekohasekai.sfa.ui.main

import android.util.Log
import io.nekohasekai.sfa.utils.AuthService
import org.json.JSONObject

internal suspend fun fetchCommissionLogs(
    userToken: String,
    payloadJson: String,
    bridge: MyFragment.MyPageBridge
) {
    val result = AuthService.fetchCommissionLogPage(userToken, payloadJson)
    result.fold(
        onSuccess = { data: String ->
            bridge.mainHandler.post {
                onLogsFetched(bridge, data)
            }
        },
        onFailure = { e: Throwable ->
            bridge.mainHandler.post {
                onLogsFailed(e, bridge)
            }
        }
    )
}

private fun onLogsFetched(bridge: MyFragment.MyPageBridge, dataStr: String) {
    // The response text is quoted into a JavaScript string literal and parsed in the page, so the
    // callback receives an object rather than a string.
    bridge.fragment.binding.myWebView.evaluateJavascript(
        "if (typeof onCommissionLogsFetched === 'function') { onCommissionLogsFetched(JSON.parse(${JSONObject.quote(dataStr)})); }",
        null
    )
}

private fun onLogsFailed(e: Throwable, bridge: MyFragment.MyPageBridge) {
    Log.e("MyPageBridge", "Fetch commission logs failed", e)
    // On failure the callback still runs, with a fixed payload whose data.list is empty, so the
    // page gets a reply either way.
    bridge.fragment.binding.myWebView.evaluateJavascript(
        "if (typeof onCommissionLogsFetched === 'function') { onCommissionLogsFetched({\"code\":\"000000\",\"data\":{\"list\":[]}}); }",
        null
    )
}
