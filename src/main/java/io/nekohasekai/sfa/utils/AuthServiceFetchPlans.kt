/*
 * Performs an authenticated GET for the plan list on Dispatchers.IO and returns the raw response
 * body without parsing it. Success here depends only on the HTTP status, not on a code inside the
 * body. Any exception is logged and returned as a failed Result.
 */
package io.nekohasekai.sfa.utils

import android.util.Log
import io.nekohasekai.sfa.database.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetch plans list
 */
suspend fun AuthService.fetchPlans(userToken: String): Result<String> = withContext(Dispatchers.IO) {
    try {
        val url = URL("http://203.0.113.1:7777/api/v1/user/plan/fetch")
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
            
            val userAgent = HTTPClient.getUserAgent()
            val responseCode = conn.responseCode
            // Non-2xx replies are read from the error stream; if that is null, an IOException is
            // thrown and caught below.
            val inputStream = if (responseCode in 200..299) conn.inputStream else conn.errorStream
            
            val responseText = (inputStream ?: throw IOException("No response body"))
                .bufferedReader()
                .use { it.readText() }
            
            // The body is read before this check so that an error carries the server's text, for
            // example "HTTP 401: ...".
            if (responseCode !in 200..299) throw IOException("HTTP $responseCode: $responseText")
            Result.success(responseText)
        } finally {
            // Releases the connection on both the success path and the exception path.
            conn.disconnect()
        }
    } catch (e: Exception) {
        Log.e("AuthService", "Fetch plans error", e)
        Result.failure(e)
    }
}
