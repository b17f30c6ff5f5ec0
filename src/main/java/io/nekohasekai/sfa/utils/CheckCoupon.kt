/*
 * Checks a coupon against a plan by posting both values as JSON, with the user token and optional
 * device id as headers. Unlike the order calls, it does not interpret the reply. The raw response
 * text is handed back, whether the status was 2xx or not. Failures are also delivered as a
 * successful Result. They carry a small JSON error object, so callers always receive a string with
 * the same "code"/"msg" shape to parse.
 */
package io.nekohasekai.sfa.utils

import android.util.Log
import io.nekohasekai.sfa.database.Settings
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Check coupon validity
 * @param code Coupon code
 * @param planId Plan ID
 * @param userToken User's authentication token (usertoken header)
 * @return JSON string response, or a JSON error object on failure
 */
suspend fun checkCoupon(code: String, planId: Int, userToken: String): Result<String> {
    return withContext(Dispatchers.IO) {
        try {
            val url = URL("http://203.0.113.1:7777/api/v1/user/coupon/check")
            val connection = url.openConnection() as HttpURLConnection

            try {
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", HTTPClient.getUserAgent())
                connection.setRequestProperty("Accept", "application/json")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("os", "android")
                connection.setRequestProperty("usertoken", userToken)

                // Add device ID if available
                val deviceId = Settings.deviceId
                if (deviceId.isNotEmpty()) {
                    connection.setRequestProperty("device_id", deviceId)
                }

                connection.doOutput = true
                connection.doInput = true

                // Create JSON object
                val jsonObject = JSONObject().apply {
                    put("code", code)
                    put("plan_id", planId)
                }

                // Write body using use block to ensure proper closing
                java.io.BufferedWriter(
                    java.io.OutputStreamWriter(connection.outputStream, Charsets.UTF_8),
                    8192,
                ).use { writer ->
                    writer.write(jsonObject.toString())
                }

                // Check response code and get appropriate stream
                val responseCode = connection.responseCode
                // Error-status bodies are read from errorStream and returned unchanged, the same
                // way as 2xx bodies.
                val inputStream = if (responseCode in 200..299) {
                    connection.inputStream
                } else {
                    connection.errorStream
                }

                if (inputStream == null) {
                    throw IOException("No response body")
                }

                val response = java.io.BufferedReader(
                    java.io.InputStreamReader(inputStream, Charsets.UTF_8),
                    8192,
                ).use { reader ->
                    reader.readText()
                }
                // The text is not parsed here, so a non-JSON body is still returned as a success.
                Result.success(response)
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.e("AuthService", "Check coupon error", e)
            // Return a JSON error response
            val errorJson = JSONObject().apply {
                put("code", "error")
                put("msg", e.message ?: "网络错误")
            }
            // Exceptions never surface as a failed Result. The caller gets code "error" with the
            // exception message, or a fixed fallback text when the message is null.
            Result.success(errorJson.toString())
        }
    }
}
