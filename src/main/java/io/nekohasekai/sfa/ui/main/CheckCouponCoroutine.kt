/*
 * Validates a coupon code for a plan through AuthService.checkCoupon and delivers the result to
 * the page's JavaScript onCouponChecked on the main thread. Success passes the returned JSON text
 * through unchanged. Failure builds a JSON object with code "error" and the message, so the page
 * handles both outcomes through the same callback.
 */
package io.nekohasekai.sfa.ui.main

import android.util.Log
import io.nekohasekai.sfa.utils.AuthService

internal suspend fun MyFragment.MyPageBridge.checkCoupon(userToken: String, couponCode: String, planId: Int) {
    val result = AuthService.checkCoupon(token = userToken, code = couponCode, planId = planId)

    result.onSuccess { json ->
        mainHandler.post {
            notifyCouponChecked(json) // 将 WebView 回调逻辑抽出
        }
    }.onFailure { e ->
        mainHandler.post {
            showCouponCheckError(e) // 将报错逻辑抽出
        }
    }
}

/**
 *  独立的 UI 通知函数
 *
 **/
private fun MyFragment.MyPageBridge.notifyCouponChecked(json: String) {
    // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes are
    // not doubled again inside the single-quoted JS literal.
    val safeJson = json.replace("\\", "\\\\").replace("'", "\\'")
    fragment.binding.myWebView.evaluateJavascript("onCouponChecked('$safeJson')", null)
}

/**
 *  异常处理 UI 函数
 *
 **/
private fun MyFragment.MyPageBridge.showCouponCheckError(e: Throwable) {
    val errorMsg = e.message ?: "校验失败"
    Log.e("MyPageBridge", "Coupon check failed", e)
    // 先按 JSON 转义消息，再按 JS 单引号字符串转义整个负载
    val jsonMsg = errorMsg.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r")
    // As a worked case, a message a"b becomes a\"b in the JSON text, and then a\\"b in the JS
    // literal.
    val payload = "{\"code\":\"error\",\"msg\":\"$jsonMsg\"}".replace("\\", "\\\\").replace("'", "\\'")
    fragment.binding.myWebView.evaluateJavascript(
        "onCouponChecked('$payload')", 
        null
    )
}
