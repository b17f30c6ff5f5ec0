/*
 * Places an order by posting a plan, period and optional coupon as JSON through a hand-built
 * HttpURLConnection, which exposes the HTTP status along with the body. The reply is read from the
 * input stream on 2xx or from the error stream otherwise, parsed as JSON, and checked against both
 * its code field and the status. On success, the order id and trade number are taken from the top
 * level, from a data object, or from data itself when it is a string.
 */
package io.nekohasekai.sfa.utils

import android.util.Log
import io.nekohasekai.sfa.database.Settings
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Exceptions from connecting, writing, reading or JSON parsing are caught at the bottom and
 * returned as Result.failure; the finally block disconnects the connection on both paths.
 */
suspend fun saveOrder(planId: Int, period: String, couponCode: String, userToken: String): Result<AuthService.SaveOrderResponse> {
    return withContext(Dispatchers.IO) {
        try {
            val jsonBody = JSONObject().apply {
                put("plan_id", planId)
                put("period", period)
                if (couponCode.isNotEmpty()) {
                    put("coupon_code", couponCode)
                }
            }
            
            val url = "http://203.0.113.1:7777/api/v1/user/order/save"
            // 使用 HttpURLConnection 以便访问状态码
            val urlObj = URL(url)
            val connection = urlObj.openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", HTTPClient.getUserAgent())
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept", "application/json")
                connection.setRequestProperty("os", "android")
                connection.setRequestProperty("usertoken", userToken)
                
                // Add device_id if available
                val deviceId = Settings.deviceId
                // An empty device id means no device_id header is sent at all.
                if (deviceId.isNotEmpty()) {
                    connection.setRequestProperty("device_id", deviceId)
                }
                
                connection.doOutput = true
                connection.doInput = true
                
                // Write request body
                connection.outputStream.use { os ->
                    os.write(jsonBody.toString().toByteArray(Charsets.UTF_8))
                    os.flush()
                }
                
                val fullUA = HTTPClient.getUserAgent()
                // Reading responseCode completes the exchange and must follow writing the body,
                // since the output stream cannot be opened once the response has been read.
                val responseCode = connection.responseCode
                
                // Read response
                val inputStream = if (responseCode in 200..299) {
                    connection.inputStream
                } else {
                    // errorStream can be null when the server sent no body, and the reader below
                    // turns that into an IOException.
                    connection.errorStream
                }
                
                val reader = BufferedReader(
                    InputStreamReader(
                        inputStream ?: throw IOException("No response body"),
                        Charsets.UTF_8
                    ),
                    8 * 1024
                )
                val response = reader.use { it.readText() }
                
                val jsonResponse = JSONObject(response)
                
                // Extract data object (may be JSONObject or String)
                var dataObject: JSONObject? = null
                var dataString: String? = null
                val dataValue = jsonResponse.opt("data")
                
                when (dataValue) {
                    is JSONObject -> dataObject = dataValue
                    is String -> dataString = dataValue
                }
                
                // Check for error code and message (check msg first, then message)
                val errorCode = jsonResponse.optString("code", "")
                val errorMessage = jsonResponse.optString("msg", jsonResponse.optString("message", null))
                
                // A non-empty code other than 000000 fails whatever the status, and an empty code
                // fails only on a non-2xx status. For example, HTTP 500 with {"msg":"busy"} gives
                // "[] busy", while HTTP 500 with code 000000 is still treated as success.
                if (errorCode != "000000" && (errorCode.isNotEmpty() || responseCode !in 200..299)) {
                    val msg = errorMessage ?: "Unknown error"
                    Log.e("AuthService", "Save order failed with code $errorCode: $msg")
                    return@withContext Result.failure(Exception("[$errorCode] $msg"))
                }
                
                // Try to get order_id or trade_no from response
                // If data is a string, use it as trade_no
                val orderIdDirect = jsonResponse.optString("order_id", "").takeIf { it.isNotEmpty() }
                val tradeNoDirect = jsonResponse.optString("trade_no", "").takeIf { it.isNotEmpty() }
                val orderIdFromData = dataObject?.optString("order_id", "")
                // When data is an object this is never null, though it may be empty, so it ends
                // the trade_no chain below before orderId is reached.
                val tradeNoFromData = dataObject?.optString("trade_no", "")

                val orderId = orderIdDirect ?: orderIdFromData
                // For example, {"code":"000000","data":"T1"} gives tradeNo "T1" and orderId null,
                // because there is no data object; orderId serves as the last fallback only when
                // data is not an object.
                val tradeNo = dataString ?: tradeNoDirect ?: tradeNoFromData ?: orderId

                
                val cleanMessage = errorMessage?.let { msg ->
                    // Remove error code prefix like "[000000] " from message
                    Pattern.compile("^\\[\\d+\\]\\s*").matcher(msg).replaceAll("")
                }
                
                Result.success(AuthService.SaveOrderResponse(
                    success = true,
                    message = cleanMessage,
                    orderId = orderId,
                    tradeNo = tradeNo,
                    rawResponse = response
                ))
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.e("AuthService", "Save order error", e)
            Result.failure(e)
        }
    }
}
