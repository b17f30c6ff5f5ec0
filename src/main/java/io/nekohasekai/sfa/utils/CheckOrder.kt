/*
 * Asks the server for the status of an order with a GET request. The encoded trade number goes in
 * the query string, and the user token and optional device id go in headers. The body is read from
 * the success or error stream, depending on the HTTP status, and parsed as JSON. Its code decides
 * the boolean Result. No request body is written.
 */
package io.nekohasekai.sfa.utils

import android.util.Log
import io.nekohasekai.sfa.database.Settings
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Check order status
 * @param tradeNo Trade number
 * @param userToken User's authentication token (usertoken header)
 * @return success(true) if the server reports success, a failure otherwise
 */
suspend fun checkOrder(tradeNo: String, userToken: String): Result<Boolean> {
    return withContext(Dispatchers.IO) {
        try {
            // Encoding keeps characters such as "&" or spaces in the trade number from breaking
            // the query string.
            val encodedTradeNo = URLEncoder.encode(tradeNo, "UTF-8")
            val url = URL("http://203.0.113.1:7777/api/v1/user/order/check?trade_no=$encodedTradeNo")
            val connection = url.openConnection() as HttpURLConnection

            try {
                connection.requestMethod = "GET"
                connection.setRequestProperty("User-Agent", HTTPClient.getUserAgent())
                connection.setRequestProperty("Accept", "application/json")
                connection.setRequestProperty("os", "android")
                connection.setRequestProperty("usertoken", userToken)

                // Add device ID if available
                val deviceId = Settings.deviceId
                if (deviceId.isNotEmpty()) {
                    connection.setRequestProperty("device_id", deviceId)
                }

                // With no output written, reading responseCode is what sends the GET request.
                val responseCode = connection.responseCode
                val inputStream = if (responseCode in 200..299) {
                    connection.inputStream
                } else {
                    connection.errorStream
                }

                // A null errorStream on a non-2xx status becomes an IOException, which the outer
                // catch reports as a failure.
                if (inputStream == null) {
                    throw IOException("No response body")
                }

                val response = java.io.BufferedReader(
                    java.io.InputStreamReader(inputStream, Charsets.UTF_8),
                    8192,
                ).use { reader ->
                    reader.readText()
                }
                val json = JSONObject(response)

                val code = json.optString("code", "")
                val msg: String? = json.optString("msg", json.optString("message", null))

                // Success on code "000000", or on an empty code with a 2xx response
                if (code == "000000" || (code.isEmpty() && responseCode in 200..299)) {
                    Result.success(true)
                } else {
                    val errorMsg = msg ?: "Unknown error"
                    Log.e("AuthService", "Check order failed with code $code: $errorMsg")
                    Result.failure(Exception("[$code] $errorMsg"))
                }
            } finally {
                // The connection is disconnected in the finally block on every path, including
                // when parsing throws.
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.e("AuthService", "Check order error", e)
            Result.failure(e)
        }
    }
}
