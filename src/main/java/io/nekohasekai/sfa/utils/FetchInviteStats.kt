/*
 * Reads the user's invite statistics with a GET request on the IO dispatcher and returns the
 * registered user count. The request carries the caller's token, an "os" marker, the User-Agent
 * from HTTPClient and, when set, the device id. The JSON reply is checked for a "code" of "000000"
 * or none before the count is read. The count is then saved to Settings.invitedCount. Error codes
 * and exceptions are logged and returned as failures, and Settings is left untouched.
 */
package io.nekohasekai.sfa.utils

import android.util.Log
import io.nekohasekai.sfa.database.Settings
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Suppress("DEPRECATION")
suspend fun fetchInviteStats(userToken: String): Result<Int> {
    return withContext(Dispatchers.IO) {
        try {
            val url = URL("http://203.0.113.1:7777/api/v1/user/invite/fetch")
            val connection = url.openConnection() as HttpURLConnection

            try {
                connection.requestMethod = "GET"
                connection.setRequestProperty("User-Agent", HTTPClient.getUserAgent())
                connection.setRequestProperty("Accept", "application/json")
                connection.setRequestProperty("os", "android")
                connection.setRequestProperty("usertoken", userToken)
                val deviceId = Settings.deviceId
                if (deviceId.isNotEmpty()) {
                    connection.setRequestProperty("device_id", deviceId)
                }
                connection.doInput = true

                val responseCode = connection.responseCode
                // A non-2xx body is still parsed, so an error status whose JSON carries an
                // accepted code is handled like a normal reply.
                val stream: InputStream? = if (responseCode in 200..299) connection.inputStream else connection.errorStream
                val responseText = stream?.bufferedReader(Charsets.UTF_8)?.use(BufferedReader::readText)
                    ?: throw IOException("No response body")

                // Parse response to extract registeredUserCount
                val json = JSONObject(responseText)
                val code = json.optString("code", "")

                // code 000000 = success
                if (code != "000000" && code.isNotEmpty()) {
                    val msg = json.optString("msg", json.optString("message", ""))
                    Log.e("AuthService", "Invite/fetch failed: $code $msg")
                    return@withContext Result.failure(Exception("[$code] $msg"))
                }

                // Extract registeredUserCount from data object
                val data = json.optJSONObject("data")
                // A missing data object, a missing field and a negative value all end up as 0. A
                // missing field gives the default -1, which fails takeIf and falls back to 0, and
                // so does a value of -3.
                val count = data?.optInt("registeredUserCount", -1)?.takeIf { it >= 0 } ?: 0

                // Save to settings
                Settings.invitedCount = count
                Result.success(count)
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.e("AuthService", "Invite/fetch error", e)
            Result.failure(e)
        }
    }
}
