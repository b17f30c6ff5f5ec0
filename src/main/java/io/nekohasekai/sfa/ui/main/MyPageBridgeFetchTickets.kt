/*
 * Fetches the ticket list in the background and passes it to the page's onTicketsFetched callback.
 * The WebView and toast calls sit inside mainHandler.post because the coroutine runs on an IO
 * thread and WebView calls belong on the main thread.
 */
package io.nekohasekai.sfa.ui.main

import android.util.Log
import android.webkit.JavascriptInterface
import io.nekohasekai.sfa.utils.AuthService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@JavascriptInterface
fun MyFragment.MyPageBridge.fetchTickets() {
    if (userToken == null) return
    CoroutineScope(Dispatchers.IO).launch {
        AuthService.fetchTickets(userToken!!)
            .onSuccess { responseJson ->
                mainHandler.post {
                    // The typeof test stops the call from throwing when the page has not defined
                    // onTicketsFetched.
                    fragment.binding.myWebView.evaluateJavascript(
                        "if (typeof onTicketsFetched === 'function') { onTicketsFetched($responseJson); }",
                        null
                    )
                }
            }
            .onFailure { error ->
                mainHandler.post {
                    // Strip a leading "[code]" prefix from the error message
                    val msg = (error.message ?: "获取工单列表失败").replace(Regex("^\\[\\d+\\]\\s*"), "")
                    Log.e("MyPageBridge", "Fetch tickets failed", error)
                    // Unlike the plans bridge, a failure here is shown to the user as a toast, and
                    // the page gets '[]' rather than the error text.
                    android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show()
                    fragment.binding.myWebView.evaluateJavascript(
                        "if (typeof onTicketsFetched === 'function') { onTicketsFetched('[]'); }",
                        null
                    )
                }
            }
    }
}
