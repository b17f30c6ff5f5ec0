/*
 * Submits a withdrawal ticket by posting the method and account as JSON over HttpURLConnection,
 * with the same headers as the order request. The body comes from the input stream on 2xx or from
 * the error stream otherwise. It is parsed as JSON only to check its code, and on success it is
 * returned unparsed as the Result value.
 */
package io.nekohasekai.sfa.utils

import android.util.Log
import io.nekohasekai.sfa.database.Settings
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Failures reported by the server return Result.failure without logging; only thrown exceptions,
 * such as network errors or a body that cannot be parsed, are logged in the catch.
 */
suspend fun submitWithdrawTicket(withdrawMethod: String, userToken: String, withdrawAccount: String): Result<String> {
    return withContext(Dispatchers.IO) {
        try {
            val jsonBody = JSONObject().apply {
                put("withdraw_method", withdrawMethod)
                put("withdraw_account", withdrawAccount)
            }
            
            val url = "http://203.0.113.1:7777/api/v1/user/ticket/withdraw"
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
                // The device_id header is sent only when Settings holds a non-empty id.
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
                
                // Reading the status here completes the request, which is why the body is written
                // first.
                val responseCode = connection.responseCode
                
                // Read response
                val inputStream = if (responseCode in 200..299) {
                    connection.inputStream
                } else {
                    // A missing error stream becomes an IOException below, which the outer catch
                    // returns as a failure.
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
                
                // Check for error code and message (check msg first, then message)
                val errorCode = jsonResponse.optString("code", "")
                val errorMessage = jsonResponse.optString("msg", jsonResponse.optString("message", null))
                
                // A code other than 000000 fails, and an absent code fails only on a non-2xx
                // status. For example, a 404 whose body has neither code nor message gives "[]
                // Unknown error".
                if (errorCode != "000000" && (errorCode.isNotEmpty() || responseCode !in 200..299)) {
                    val msg = errorMessage ?: "Unknown error"
                    return@withContext Result.failure(Exception("[$errorCode] $msg"))
                }
                
                Result.success(response)
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.e("AuthService", "Withdraw ticket error", e)
            Result.failure(e)
        }
    }
}
