/*
 * Asks the server to cancel an order identified by its trade number, sending the user token and,
 * when set, the device id as headers. The trade number goes in a URL-encoded form body. The
 * function reads the body from the success or error stream, depending on the HTTP status, and
 * parses it as JSON. It maps the reply's code to a boolean Result. Network, parse and missing-body
 * errors all come back as a failed Result.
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
 * Cancel an order
 * @param tradeNo Trade number
 * @param userToken User's authentication token (usertoken header)
 */
suspend fun cancelOrder(tradeNo: String, userToken: String): Result<Boolean> {
    return withContext(Dispatchers.IO) {
        try {
            val url = URL("http://203.0.113.1:7777/api/v1/user/order/cancel")
            // The connection is disconnected in the finally block on every path, including when
            // parsing throws.
            val connection = url.openConnection() as HttpURLConnection

            try {
                connection.requestMethod = "POST"
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.setRequestProperty("User-Agent", HTTPClient.getUserAgent())
                connection.setRequestProperty("Accept", "*/*")
                connection.setRequestProperty("os", "android")
                connection.setRequestProperty("usertoken", userToken)

                // Add device ID if available
                val deviceId = Settings.deviceId
                // An empty device id is treated as unset, and the header is then omitted.
                if (deviceId.isNotEmpty()) {
                    connection.setRequestProperty("device_id", deviceId)
                }

                connection.doOutput = true
                connection.doInput = true

                // Build form data
                val formData = "trade_no=${URLEncoder.encode(tradeNo, "UTF-8")}"

                // Write body using use block to ensure proper closing
                connection.outputStream.use { outputStream ->
                    outputStream.write(formData.toByteArray(Charsets.UTF_8))
                    outputStream.flush()
                }

                // Check response code and get appropriate stream
                val responseCode = connection.responseCode
                // Outside 2xx, HttpURLConnection throws from inputStream, so the body is read from
                // errorStream instead.
                val inputStream = if (responseCode in 200..299) {
                    connection.inputStream
                } else {
                    connection.errorStream
                }

                // errorStream can be null when the server sends no body. This becomes an
                // IOException, which the outer catch turns into a failure.
                if (inputStream == null) {
                    throw IOException("No response body")
                }

                val responseText = inputStream.bufferedReader().use { it.readText() }

                // Parse JSON response
                val jsonObject = JSONObject(responseText)

                val code = jsonObject.optString("code", "")
                val msg: String? = jsonObject.optString("msg", jsonObject.optString("message", null))

                // Success on code "000000", or on an empty code with a 2xx response
                if (code == "000000" || (code.isEmpty() && responseCode in 200..299)) {
                    Result.success(true)
                } else {
                    val errorMsg = msg ?: "Unknown error"
                    Log.e("AuthService", "Cancel order failed with code $code: $errorMsg")
                    Result.failure(Exception("[$code] $errorMsg"))
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.e("AuthService", "Cancel order error", e)
            Result.failure(e)
        }
    }
}
