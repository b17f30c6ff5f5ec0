/*
 * Confirms an order through AuthService.checkOrder and reports the result as a toast posted to the
 * main thread. A failure is logged before posting, and its message loses any leading bracketed
 * number. Unlike the cancel path, success does not reload the order list.
 */
package io.nekohasekai.sfa.ui.main

import android.util.Log
import io.nekohasekai.sfa.utils.AuthService

internal suspend fun MyFragment.MyPageBridge.checkOrder(userToken: String, tradeNo: String) {
    val result = AuthService.checkOrder(token = userToken, tradeNo = tradeNo)

    result.onSuccess {
        // 回到主线程显示确认成功的 Toast
        mainHandler.post {
            onCheckOrderSucceeded()
        }
    }.onFailure { e ->
        Log.e("MyPageBridge", "Check order failed", e)
        mainHandler.post {
            showCheckOrderError(e)
        }
    }
}

private fun MyFragment.MyPageBridge.onCheckOrderSucceeded() {
    android.widget.Toast.makeText(context, "订单确认成功", android.widget.Toast.LENGTH_SHORT).show()
}

private fun MyFragment.MyPageBridge.showCheckOrderError(e: Throwable) {
    // A null exception message falls back to the fixed default text, so the toast always has
    // content.
    val rawError = e.message ?: "订单确认失败"
    // 使用正则去除形如 "[123] " 的前缀
    val cleanError = java.util.regex.Pattern.compile("^\\[\\d+\\]\\s*").matcher(rawError).replaceAll("")
    
    android.widget.Toast.makeText(
        context,
        cleanError,
        android.widget.Toast.LENGTH_LONG
    ).show()
}
