/*
 * Asks AuthService to check out an existing trade and reports the outcome to the WebView page of
 * the fragment held by the bridge. continuePayment suspends for the network call in the caller's
 * coroutine, then posts handleResponse or handleFailure to bridge.mainHandler, so the WebView,
 * Toast and startActivity calls run on that handler's thread. Both handlers echo the raw server
 * body to page JavaScript and open the payment URL in an external app when one is found. Otherwise
 * they toast an error and ask the page to reset its pay button.
 */
package io.nekohasekai.sfa.ui.main

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import io.nekohasekai.sfa.utils.AuthService
import org.json.JSONObject

internal suspend fun continuePayment(
    tradeNo: String,
    paymentType: String,
    userToken: String,
    bridge: MyFragment.MyPageBridge
) {
    // The returned Result is split by fold below, so exactly one of the two handlers is posted per
    // call.
    val result = AuthService.checkout(userToken, tradeNo, paymentType)

    result.fold(
        onSuccess = { response ->
            bridge.mainHandler.post { handleResponse(response, bridge) }
        },
        onFailure = { e ->
            bridge.mainHandler.post { handleFailure(e, bridge) }
        }
    )
}

private fun handleResponse(response: io.nekohasekai.sfa.utils.AuthService.CheckoutResponse, bridge: MyFragment.MyPageBridge) {
    // Null fields fall back to defaults: '{}' still parses in the script below, and an empty
    // payUrl sends control to the no-URL branch.
    val rawResponse = response.rawResponse ?: "{}"
    val payUrl = response.payUrl ?: ""
    
    // 将原生返回信息全部埋到js里面打印
    bridge.fragment.binding.myWebView.evaluateJavascript(
        """
        (function() {
            try {
                var responseStr = ${JSONObject.quote(rawResponse)};
                var response = JSON.parse(responseStr);
                if (typeof logCheckoutResponse === 'function') {
                    logCheckoutResponse(response);
                } else {
                    console.log('========== 继续支付接口返回信息 ==========');
                    console.log(response);
                    console.log('===========================================');
                }
            } catch (e) {
                console.error('解析继续支付接口响应失败:', e);
                console.log('原始响应:', ${JSONObject.quote(rawResponse)});
            }
        })();
    """.trimIndent(), null
    )

    // 使用支付链接
    if (payUrl.isNotEmpty()) {
        // The steps run in order: launch, toast, then the modal script. If startActivity throws,
        // for example ActivityNotFoundException when no app handles the URL, the toast and modal
        // are skipped and the catch shows the error instead.
        try {
            // ACTION_VIEW hands the URL to whichever installed app is registered to view it.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(payUrl))
            bridge.context.startActivity(intent)
            Toast.makeText(bridge.context, "正在打开支付页面...", Toast.LENGTH_SHORT).show()

            // 显示支付成功弹窗
            val tradeNo = bridge.fragment.currentTradeNo
            // The modal uses the fragment's currentTradeNo, not the tradeNo argument of
            // continuePayment, and an empty value skips the script. Inside the script, if
            // showPaymentSuccessModal is not yet defined, it retries once after 500 ms and then
            // stops without an error.
            if (tradeNo.isNotEmpty()) {
                bridge.fragment.binding.myWebView.evaluateJavascript(
                    """
                    (function() {
                        try {
                            var tradeNo = ${JSONObject.quote(tradeNo)};
                            console.log('显示支付成功弹窗，tradeNo:', tradeNo);
                            if (typeof showPaymentSuccessModal === 'function') {
                                showPaymentSuccessModal(tradeNo);
                            } else {
                                // 如果函数还没加载，延迟执行
                                setTimeout(function() {
                                    if (typeof showPaymentSuccessModal === 'function') {
                                        showPaymentSuccessModal(tradeNo);
                                    }
                                }, 500);
                            }
                        } catch (e) {
                            console.error('显示支付成功弹窗失败:', e);
                        }
                    })();
                """.trimIndent(), null
                )
            }
        } catch (e: Exception) {
            Log.e("MyPageBridge", "无法打开支付链接", e)
            Toast.makeText(bridge.context, "无法打开支付链接: ${e.message}", Toast.LENGTH_LONG).show()
        }
    } else {
        // Success without a URL ends like the failure paths: toast, then the page's resetPayButton
        // if the page defines it.
        Log.e("MyPageBridge", "========== 继续支付成功但缺少支付URL ==========")
        Toast.makeText(bridge.context, "继续支付成功，但无法获取支付链接", Toast.LENGTH_LONG).show()
        bridge.fragment.binding.myWebView.evaluateJavascript("if (typeof resetPayButton === 'function') { resetPayButton(); }", null)
    }
}

/**
 * A failure may still carry the server body when it is an AuthService.CheckoutException with
 * rawResponse set. In that case the body is echoed to the page and searched for a payment URL, so
 * a checkout reported as an error can still open the payment page. Any other Throwable goes
 * straight to the final toast-and-reset branch.
 */
private fun handleFailure(e: Throwable, bridge: MyFragment.MyPageBridge) {
    Log.e("MyPageBridge", "========== 继续支付失败 ==========")
    Log.e("MyPageBridge", "Error: ${e.message}", e)
    
    // 先采用 checkout 结果的处理方式：立即数据回显和跳转
    val rawResponse = (e as? AuthService.CheckoutException)?.rawResponse
    
    if (rawResponse != null) {
        // 先解析 payUrl 字段用于后续跳转
        val payUrl: String = try {
            // The lookup order is data.payurl, data.pay_url, top-level payurl, then top-level
            // pay_url, and the first non-empty value wins. For example,
            // {'pay_url':'u','data':{'payurl':'v'}} yields 'v'. A missing data object contributes
            // empty strings. A body that is not a JSON object throws here and yields an empty URL.
            val jsonResponse = JSONObject(rawResponse)
            val dataObj = jsonResponse.optJSONObject("data")
            val payUrls = listOf(
                dataObj?.optString("payurl", "") ?: "",
                dataObj?.optString("pay_url", "") ?: "",
                jsonResponse.optString("payurl", ""),
                jsonResponse.optString("pay_url", "")
            )
            payUrls.firstOrNull { url -> !url.isNullOrEmpty() } ?: ""
        } catch (error: Exception) {
            Log.e("MyPageBridge", "解析 payUrl 失败", error)
            ""
        }
        
        // 立即执行 JS 进行数据回显
        bridge.fragment.binding.myWebView.evaluateJavascript(
            """
            (function() {
                try {
                    var responseStr = ${JSONObject.quote(rawResponse)};
                    var response = JSON.parse(responseStr);
                    if (typeof logCheckoutResponse === 'function') {
                        logCheckoutResponse(response);
                    } else {
                        console.log('========== 继续支付接口返回信息 ==========');
                        console.log(response);
                        console.log('===========================================');
                    }
                } catch (e) {
                    console.error('解析继续支付响应失败:', e);
                    console.log('原始响应:', ${JSONObject.quote(rawResponse)});
                }
            })();
        """.trimIndent(), null
        )
        
        // 如果有 payUrl，立即跳转并显示支付成功弹窗
        if (payUrl.isNotEmpty()) {
            // This block mirrors the URL branch of handleResponse. Only the catch differs: it
            // shows the original failure message rather than the launch error.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(payUrl))
                bridge.context.startActivity(intent)
                Toast.makeText(bridge.context, "正在打开支付页面...", Toast.LENGTH_SHORT).show()

                // 显示支付成功弹窗
                val tradeNo = bridge.fragment.currentTradeNo
                if (tradeNo.isNotEmpty()) {
                    bridge.fragment.binding.myWebView.evaluateJavascript(
                        """
                        (function() {
                            try {
                                var tradeNo = ${JSONObject.quote(tradeNo)};
                                console.log('显示支付成功弹窗，tradeNo:', tradeNo);
                                if (typeof showPaymentSuccessModal === 'function') {
                                    showPaymentSuccessModal(tradeNo);
                                } else {
                                    // 如果函数还没加载，延迟执行
                                    setTimeout(function() {
                                        if (typeof showPaymentSuccessModal === 'function') {
                                            showPaymentSuccessModal(tradeNo);
                                        }
                                    }, 500);
                                }
                            } catch (e) {
                                console.error('显示支付成功弹窗失败:', e);
                            }
                        })();
                    """.trimIndent(), null
                    )
                }
            } catch (error: Exception) {
                Log.e("MyPageBridge", "无法打开支付链接", error)
                // 如果跳转失败，也显示错误提示
                val fallbackMessage = (e.message ?: "支付失败").replace(Regex("^\\[\\d+\\]\\s*"), "")
                Toast.makeText(bridge.context, fallbackMessage, Toast.LENGTH_LONG).show()
            }
        } else {
            // 如果没有 payUrl，显示错误提示
            val fallbackMessage = (e.message ?: "支付失败").replace(Regex("^\\[\\d+\\]\\s*"), "")
            Toast.makeText(bridge.context, fallbackMessage, Toast.LENGTH_LONG).show()
            bridge.fragment.binding.myWebView.evaluateJavascript(
                "if (typeof resetPayButton === 'function') { resetPayButton(); }",
                null
            )
        }
    } else {
        // 没有 rawResponse 时，提示错误并重置支付按钮
        val fallbackMessage = (e.message ?: "支付失败").replace(Regex("^\\[\\d+\\]\\s*"), "")
        // With no server body to inspect, only the cleaned message is shown and the page's pay
        // button is reset.
        Toast.makeText(bridge.context, fallbackMessage, Toast.LENGTH_LONG).show()
        bridge.fragment.binding.myWebView.evaluateJavascript(
            "if (typeof resetPayButton === 'function') { resetPayButton(); }",
            null
        )
    }
}
