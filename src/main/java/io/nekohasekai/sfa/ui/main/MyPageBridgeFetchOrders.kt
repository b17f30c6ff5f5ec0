/*
 * Fetches the order list on an IO coroutine and replies through onOrdersFetched on the main
 * thread. On failure the user also sees a short toast, and the page still receives a callback with
 * '[]'.
 */
package io.nekohasekai.sfa.ui.main

import android.util.Log
import io.nekohasekai.sfa.utils.AuthService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun MyFragment.MyPageBridge.fetchOrders() {
    if (userToken == null) return
    CoroutineScope(Dispatchers.IO).launch {
        AuthService.fetchOrders(userToken!!)
            .onSuccess { responseJson ->
                mainHandler.post {
                    fragment.binding.myWebView.evaluateJavascript(
                        "if (typeof onOrdersFetched === 'function') { onOrdersFetched($responseJson); }",
                        null
                    )
                }
            }
            .onFailure { error ->
                mainHandler.post {
                    // Strip a leading "[code]" prefix from the error message
                    val msg = (error.message ?: "获取订单列表失败").replace(Regex("^\\[\\d+\\]\\s*"), "")
                    // The toast shows the cleaned message, so an error of "[500] Server busy"
                    // appears as "Server busy". The log keeps the full error and its stack trace.
                    Log.e("MyPageBridge", "Fetch orders failed", error)
                    android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show()
                    fragment.binding.myWebView.evaluateJavascript(
                        "if (typeof onOrdersFetched === 'function') { onOrdersFetched('[]'); }",
                        null
                    )
                }
            }
    }
}
