/*
 * Drives a purchase from the My page's WebView: runPayment creates an order through
 * AuthService.saveOrder, then requests checkout for it with the chosen payment type, but only if
 * the order came back with a non-empty trade number. Every UI step is posted to
 * bridge.mainHandler, so toasts, activity launches and evaluateJavascript calls on myWebView run
 * there in the order they were posted. The trade number is kept in bridge.fragment.currentTradeNo
 * between the two requests so the checkout handler can pass it to the page's success modal. Each
 * path that ends without opening a payment page calls the page's resetPayButton, and raw response
 * bodies are passed to the page's console logging.
 */
package io.nekohasekai.sfa.ui.main

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import io.nekohasekai.sfa.utils.AuthService
import java.util.regex.Pattern
import org.json.JSONObject

/**
 * period and couponCode must be non-null: a null makes `!!` throw before any request is sent, and
 * this function then shows no toast and does not reset the button.
 */
suspend fun runPayment(
    planId: Int,
    period: String?,
    paymentType: String,
    userToken: String,
    couponCode: String?,
    bridge: MyFragment.MyPageBridge
) {
    val result = AuthService.saveOrder(userToken, planId, period!!, couponCode!!)
    // saveOrder returns a Result, and only failures wrapped in it reach onSaveOrderFailure; an
    // exception thrown by saveOrder itself propagates out of this suspend function.
    result.fold(
        onSuccess = { response ->
            bridge.mainHandler.post { logSaveOrderResponse(response, bridge) }
            val tradeNo = response.tradeNo
            if (tradeNo != null && tradeNo.isNotEmpty()) {
                // Stored before checkout is requested so onCheckoutSuccess, which runs later on
                // the main handler, reads this order's number when it asks for the success modal.
                bridge.fragment.currentTradeNo = tradeNo

                // Runs in the same coroutine right after the log is posted; because both posts go
                // to the same handler queue, the saveOrder log runs before whichever checkout
                // handler is posted next.
                val checkoutResult = AuthService.checkout(userToken, tradeNo, paymentType)
                checkoutResult.fold(
                    onSuccess = { checkoutResponse ->
                        bridge.mainHandler.post { onCheckoutSuccess(checkoutResponse, bridge) }
                    },
                    onFailure = { e ->
                        bridge.mainHandler.post { onCheckoutFailure(e, bridge) }
                    }
                )
            } else {
                // Reached when saveOrder succeeded but tradeNo is null or "", so checkout is never
                // requested.
                bridge.mainHandler.post { onSaveOrderMissingTradeNo(response, bridge) }
            }
        },
        onFailure = { e ->
            bridge.mainHandler.post { onSaveOrderFailure(e, bridge) }
        }
    )
}

/**
 * Passes the raw saveOrder body to the page, which uses its own logSaveOrderResponse if defined
 * and plain console.log otherwise. A null body becomes "{}", so the page logs an empty object.
 */
private fun logSaveOrderResponse(response: AuthService.SaveOrderResponse, bridge: MyFragment.MyPageBridge) {
    val responseJson = response.rawResponse ?: "{}"
    // JSONObject.quote turns the text into a double-quoted, escaped string literal that is also
    // valid JavaScript, so the body is inserted as a string and parsed with JSON.parse rather than
    // run as code; for example, {"a":1} becomes "{\"a\":1}".
    val escapedJson = JSONObject.quote(responseJson)

    // If the body is not valid JSON, JSON.parse throws inside the page script, and the catch logs
    // the error together with the raw string.
    val debugScript = """
                                        (function() {
                                            try {
                                                var responseStr = $escapedJson;
                                                var response = JSON.parse(responseStr);
                                                if (typeof logSaveOrderResponse === 'function') {
                                                    logSaveOrderResponse(response);
                                                } else {
                                                    console.log('========== 下单接口返回信息 ==========');
                                                    console.log(response);
                                                    console.log('===========================================');
                                                }
                                            } catch (e) {
                                                console.error('解析下单接口响应失败:', e);
                                                console.log('原始响应:', $escapedJson);
                                            }
                                        })();
                                    """.trimIndent()

    bridge.fragment.binding.myWebView.evaluateJavascript(debugScript, null)
}

/**
 * Logs the checkout body on the page, then opens response.payUrl in an external ACTION_VIEW
 * activity. A null payUrl becomes "" and takes the else branch, which only shows a toast and calls
 * resetPayButton.
 */
private fun onCheckoutSuccess(response: AuthService.CheckoutResponse, bridge: MyFragment.MyPageBridge) {
    val responseJson = response.rawResponse ?: "{}"
    val payUrl = response.payUrl ?: ""
    val escapedJson = JSONObject.quote(responseJson)

    val debugScript = """
                                                    (function() {
                                                        try {
                                                            var responseStr = $escapedJson;
                                                            var response = JSON.parse(responseStr);
                                                            if (typeof logCheckoutResponse === 'function') {
                                                                logCheckoutResponse(response);
                                                            } else {
                                                                console.log('========== 结账接口返回信息 ==========');
                                                                console.log(response);
                                                                console.log('===========================================');
                                                            }
                                                        } catch (e) {
                                                            console.error('解析结账接口响应失败:', e);
                                                            console.log('原始响应:', $escapedJson);
                                                        }
                                                    })();
                                                """.trimIndent()

    bridge.fragment.binding.myWebView.evaluateJavascript(debugScript, null)
    if (payUrl.isNotEmpty()) {
        try {
            // Uri.parse does not validate the URL, so a URL that nothing can handle surfaces as an
            // exception from startActivity, such as ActivityNotFoundException, which lands in the
            // catch below.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(payUrl))
            bridge.context.startActivity(intent)
            Toast.makeText(
                bridge.context,
                "正在打开支付页面...",
                Toast.LENGTH_SHORT
            ).show()
            // The success modal is requested right after the pay page is launched; nothing here
            // waits for the payment result. The modal is skipped when no trade number was stored.
            val tradeNo = bridge.fragment.currentTradeNo
            if (tradeNo.isNotEmpty()) {
                // Quoted the same way as the response bodies, so the trade number is inserted as a
                // JavaScript string literal.
                val escapedTradeNo = JSONObject.quote(tradeNo)
                val successModalScript = """
                                                                (function() {
                                                                    try {
                                                                        var tradeNo = $escapedTradeNo;
                                                                        console.log('显示支付成功弹窗，tradeNo:', tradeNo);
                                                                        if (typeof showPaymentSuccessModal === 'function') {
                                                                            showPaymentSuccessModal(tradeNo);
                                                                        }
                                                                    } catch (e) {
                                                                        console.error('显示支付成功弹窗失败:', e);
                                                                    }
                                                                })();
                                                            """.trimIndent()

                bridge.fragment.binding.myWebView.evaluateJavascript(successModalScript, null)
            }
        } catch (e: Exception) {
            // Any exception from the launch, toast or modal step ends here; the error message goes
            // into the toast, and the page's resetPayButton is called.
            Log.e("MyPageBridge", "无法打开支付链接", e)
            Toast.makeText(
                bridge.context,
                "无法打开支付链接: ${e.message}",
                Toast.LENGTH_LONG
            ).show()
            bridge.fragment.binding.myWebView.evaluateJavascript("if (typeof resetPayButton === 'function') { resetPayButton(); }", null)
        }
    } else {
        Log.e("MyPageBridge", "========== 结账成功但缺少支付URL ==========")
        Toast.makeText(
            bridge.context,
            "结账成功，但无法获取支付链接",
            Toast.LENGTH_LONG
        ).show()
        bridge.fragment.binding.myWebView.evaluateJavascript("if (typeof resetPayButton === 'function') { resetPayButton(); }", null)
    }
}

// 从响应 JSON 中提取 payUrl，依次查找 data.payurl、data.pay_url、payurl、pay_url
private fun extractPayUrl(rawResponse: String): String {
    // Returns "" when the text is not a JSON object or holds none of the keys. optString yields ""
    // for a missing key, so an empty value falls through to the next key; for example,
    // {"data":{"payurl":"","pay_url":"x"}} returns "x".
    return try {
        val json = org.json.JSONObject(rawResponse)
        val dataObj = json.optJSONObject("data")
        if (dataObj != null) {
            val payUrl = dataObj.optString("payurl", "")
            if (payUrl.isNotEmpty()) return payUrl
        }
        if (dataObj != null) {
            val payUrl = dataObj.optString("pay_url", "")
            if (payUrl.isNotEmpty()) return payUrl
        }
        val payUrl = json.optString("payurl", "")
        if (payUrl.isNotEmpty()) return payUrl
        val payUrl2 = json.optString("pay_url", "")
        if (payUrl2.isNotEmpty()) return payUrl2
        ""
    } catch (e: Exception) {
        Log.e("MyPageBridge", "解析 payUrl 失败", e)
        ""
    }
}

/**
 * A failed checkout may still carry a response body. Only an AuthService.CheckoutException
 * supplies one, and if that body holds a pay URL found by extractPayUrl, the payment page is
 * opened anyway. Every other outcome shows e's message with any leading "[digits]" tag stripped
 * and calls resetPayButton.
 */
private fun onCheckoutFailure(e: Throwable, bridge: MyFragment.MyPageBridge) {
    Log.e("MyPageBridge", "========== 支付确认失败 ==========")
    Log.e("MyPageBridge", "Error: ${e.message}", e)

    // Any other Throwable type gives null and goes straight to the final else branch.
    val rawResponse = if (e is AuthService.CheckoutException) e.rawResponse else null
    val response = rawResponse

    if (response != null) {
        val payUrl = extractPayUrl(response)
        val escapedJson = JSONObject.quote(response)
        val debugScript = """
                                                        (function() {
                                                            try {
                                                                var responseStr = $escapedJson;
                                                                var response = JSON.parse(responseStr);
                                                                if (typeof logCheckoutResponse === 'function') {
                                                                    logCheckoutResponse(response);
                                                                } else {
                                                                    console.log('========== 支付确认接口返回信息 ==========');
                                                                    console.log(response);
                                                                    console.log('===========================================');
                                                                }
                                                            } catch (e) {
                                                                console.error('解析支付确认响应失败:', e);
                                                                console.log('原始响应:', $escapedJson);
                                                            }
                                                        })();
                                                    """.trimIndent()

        bridge.fragment.binding.myWebView.evaluateJavascript(debugScript, null)

        // When a pay URL is found and opens, no resetPayButton is called, matching the success
        // path in onCheckoutSuccess.
        if (payUrl.isNotEmpty()) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(payUrl))
                bridge.context.startActivity(intent)
                Toast.makeText(
                    bridge.context,
                    "正在打开支付页面...",
                    Toast.LENGTH_SHORT
                ).show()
            } catch (openError: Exception) {
                Log.e("MyPageBridge", "无法打开支付链接", openError)
                val errorMessage = e.message ?: "支付确认失败"
                // Strips a leading bracketed number and the spaces after it, so "[422] Order
                // closed" becomes "Order closed", and a message without that prefix is unchanged.
                // The toast shows the checkout error e, not openError.
                val cleanMessage = Pattern.compile("^\\[\\d+\\]\\s*").matcher(errorMessage).replaceAll("")
                Toast.makeText(
                    bridge.context,
                    cleanMessage,
                    Toast.LENGTH_LONG
                ).show()
                bridge.fragment.binding.myWebView.evaluateJavascript("if (typeof resetPayButton === 'function') { resetPayButton(); }", null)
            }
        } else {
            // The body exists but holds no pay URL, so the message is handled the same way as when
            // there is no body at all.
            val errorMessage = e.message ?: "支付确认失败"
            val cleanMessage = Pattern.compile("^\\[\\d+\\]\\s*").matcher(errorMessage).replaceAll("")
            Toast.makeText(
                bridge.context,
                cleanMessage,
                Toast.LENGTH_LONG
            ).show()
            bridge.fragment.binding.myWebView.evaluateJavascript("if (typeof resetPayButton === 'function') { resetPayButton(); }", null)
        }
    } else {
        val errorMessage = e.message ?: "支付确认失败"
        val cleanMessage = Pattern.compile("^\\[\\d+\\]\\s*").matcher(errorMessage).replaceAll("")
        Toast.makeText(
            bridge.context,
            cleanMessage,
            Toast.LENGTH_LONG
        ).show()
        bridge.fragment.binding.myWebView.evaluateJavascript("if (typeof resetPayButton === 'function') { resetPayButton(); }", null)
    }
}

/**
 * saveOrder succeeded without a usable trade number: the whole response object is logged through
 * its toString, and the pay button is reset because checkout never ran.
 */
private fun onSaveOrderMissingTradeNo(response: AuthService.SaveOrderResponse, bridge: MyFragment.MyPageBridge) {
    Log.e("MyPageBridge", "========== 下单成功但缺少订单号 ==========")
    Log.e("MyPageBridge", "response: $response")
    Toast.makeText(
        bridge.context,
        "下单成功，但无法获取订单号",
        Toast.LENGTH_LONG
    ).show()
    bridge.fragment.binding.myWebView.evaluateJavascript("if (typeof resetPayButton === 'function') { resetPayButton(); }", null)
}

private fun onSaveOrderFailure(e: Throwable, bridge: MyFragment.MyPageBridge) {
    Log.e("MyPageBridge", "========== [PAY] saveOrder 失败 ==========")
    Log.e("MyPageBridge", "[PAY] Error: ${e.message}", e)
    val errorMessage = e.message ?: "下单失败"
    // A null message first falls back to the default text; then a "[digits] " prefix is stripped,
    // so "[500] Server busy" shows as "Server busy".
    val cleanMessage = Pattern.compile("^\\[\\d+\\]\\s*").matcher(errorMessage).replaceAll("")
    Toast.makeText(
        bridge.context,
        cleanMessage,
        Toast.LENGTH_LONG
    ).show()

    bridge.fragment.binding.myWebView.evaluateJavascript("if (typeof resetPayButton === 'function') { resetPayButton(); }", null)
}
