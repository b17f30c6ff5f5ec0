/*
 * Fetches the plan list on an IO coroutine and reports to the page through onPlansFetched(data,
 * error) on the main thread. The first argument carries data on success, and the second carries
 * the error text on failure.
 */
package io.nekohasekai.sfa.ui.main

import android.util.Log
import android.webkit.JavascriptInterface
import io.nekohasekai.sfa.utils.AuthService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

@JavascriptInterface
fun MyFragment.MyPageBridge.fetchPlans() {
    if (userToken == null) return
    CoroutineScope(Dispatchers.IO).launch {
        AuthService.fetchPlans(userToken!!)
            .onSuccess { responseJson ->
                mainHandler.post {
                    // responseJson is pasted into the script as source text, so it must already be
                    // a valid JavaScript expression such as a JSON object.
                    fragment.binding.myWebView.evaluateJavascript(
                        "if (typeof onPlansFetched === 'function') { onPlansFetched($responseJson, null); }",
                        null
                    )
                }
            }
            .onFailure { error ->
                mainHandler.post {
                    val msg = (error.message ?: "获取套餐列表失败")
                    Log.e("MyPageBridge", "Fetch plans failed", error)
                    // JSONObject.quote makes the message an escaped string literal, so quotes or
                    // newlines in it cannot break the script.
                    fragment.binding.myWebView.evaluateJavascript(
                        "if (typeof onPlansFetched === 'function') { onPlansFetched(null, ${JSONObject.quote(msg)}); }",
                        null
                    )
                }
            }
    }
}
