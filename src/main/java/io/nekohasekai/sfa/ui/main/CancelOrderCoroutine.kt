/*
 * Cancels an order through AuthService.cancelOrder, then posts the outcome to the main thread
 * through mainHandler. On success it shows a short toast and calls fetchOrders to reload the list.
 * On failure it shows a long toast with the error message, minus any leading bracketed number.
 */
package io.nekohasekai.sfa.ui.main

import android.util.Log
import io.nekohasekai.sfa.utils.AuthService

internal suspend fun MyFragment.MyPageBridge.cancelOrder(userToken: String, tradeNo: String) {
    val result = AuthService.cancelOrder(token = userToken, tradeNo = tradeNo)

    result.onSuccess {
        // 回到主线程更新 UI (Toast) 并刷新订单
        mainHandler.post {
            onCancelOrderSucceeded()
        }
    }.onFailure { e ->
        // 回到主线程显示错误
        mainHandler.post {
            showCancelOrderError(e)
        }
    }
}

private fun MyFragment.MyPageBridge.onCancelOrderSucceeded() {
    android.widget.Toast.makeText(context, "订单已取消", android.widget.Toast.LENGTH_SHORT).show()
    fetchOrders()
}

private fun MyFragment.MyPageBridge.showCancelOrderError(e: Throwable) {
    val rawError = e.message ?: "取消订单失败"
    // 使用正则去除形如 "[123] " 的前缀
    val cleanError = java.util.regex.Pattern.compile("^\\[\\d+\\]\\s*").matcher(rawError).replaceAll("")
    
    android.widget.Toast.makeText(
        context,
        cleanError,
        android.widget.Toast.LENGTH_LONG
    ).show()
    Log.e("MyPageBridge", "Cancel order failed", e)
}
