/*
 * Fetches the invite code and writes it into the page's registerInviteCode input, doing nothing if
 * that element is absent. A failed fetch is only logged and leaves the page unchanged.
 */
package io.nekohasekai.sfa.ui.main

import android.util.Log
import io.nekohasekai.sfa.utils.AuthService
import org.json.JSONObject

suspend fun MyFragment.MyPageBridge.refreshInviteCodeTask() {
    AuthService.fetchInviteCode()
        .onSuccess { inviteCode ->
            mainHandler.post {
                try {
                    // quote escapes the code and wraps it as a string literal, so quotes or
                    // backslashes in the code cannot break the injected script.
                    val quotedCode = JSONObject.quote(inviteCode)
                    val js = "var el = document.getElementById('registerInviteCode'); if(el) { el.value = $quotedCode; }"
                    fragment.binding.myWebView.evaluateJavascript(js, null)
                } catch (e: Exception) {
                    Log.e("MyPageBridge", "refreshInviteCode: failed to update input", e)
                }
            }
        }
        .onFailure { Log.e("MyPageBridge", "refreshInviteCode: fetch failed", it) }
}
