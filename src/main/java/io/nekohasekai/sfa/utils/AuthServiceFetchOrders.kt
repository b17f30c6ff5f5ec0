/*
 * Performs an authenticated GET for the user's orders on Dispatchers.IO and returns the data array
 * of the JSON reply as text. The request carries the user token, the platform and, when one is
 * stored, the device id. Network, I/O and JSON parse errors are all caught, logged and returned as
 * a failed Result instead of being thrown.
 */
package io.nekohasekai.sfa.utils

import android.util.Log
import io.nekohasekai.sfa.database.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetch orders list
 * @param userToken user authentication token
 * @return Result with JSON string of orders
 */
suspend fun AuthService.fetchOrders(userToken: String): Result<String> = withContext(Dispatchers.IO) {
    try {
        val url = URL("http://203.0.113.1:7777/api/v1/user/order/fetch")
        val conn = url.openConnection() as HttpURLConnection
        
        try {
            conn.requestMethod = "GET"
            conn.setRequestProperty("User-Agent", HTTPClient.getUserAgent())
            conn.setRequestProperty("Accept", "application/json")
            conn.setRequestProperty("os", "android")
            conn.setRequestProperty("usertoken", userToken)
            val deviceId = Settings.deviceId
            if (deviceId.isNotEmpty()) {
                conn.setRequestProperty("device_id", deviceId)
            }
            conn.doInput = true
            
            val responseCode = conn.responseCode
            // An error status has no readable input stream, so the error stream is read instead; a
            // null stream becomes an IOException.
            val inputStream = if (responseCode in 200..299) conn.inputStream else conn.errorStream
            
            val responseText = (inputStream ?: throw IOException("No response body"))
                .bufferedReader()
                .use { it.readText() }
            
            val json = JSONObject(responseText)
            val apiCode = json.optString("code", "")
            // Falls back to a message field when msg is absent, and is null when neither exists.
            val apiMsg = json.optString("msg", json.optString("message", null))
            val isSuccess = apiCode == "000000"
            
            // A body with no code passes on a 2xx status, so HTTP 200 with {"data":[]} succeeds,
            // while any non-empty code other than the success value fails whatever the status.
            if (!isSuccess && (apiCode.isNotEmpty() || responseCode !in 200..299)) {
                val errorMsg = apiMsg ?: "Unknown error"
                Log.e("AuthService", "Fetch orders failed with code $apiCode: $errorMsg")
                return@withContext Result.failure(Exception("[$apiCode] $errorMsg"))
            }
            
            val data = json.optJSONArray("data")
            // A missing data field, or one that is not an array, yields "[]".
            Result.success(data?.toString() ?: "[]")
        } finally {
            // Runs after the early return, the success value or a throw, so the connection is
            // always released.
            conn.disconnect()
        }
    } catch (e: Exception) {
        Log.e("AuthService", "Fetch orders error", e)
        Result.failure(e)
    }
}
