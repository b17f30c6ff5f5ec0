/*
 * Fetches the user's account info with an HTTP GET, sending the given token and, when one is set,
 * the stored device id as headers, then parses the JSON reply. A reply counts as success when its
 * code is "000000", or when it has no code and the HTTP status is 2xx. On success it writes any
 * invite code and download URLs it finds into Settings, and returns the balances and message in a
 * UserInfoResponse. Network, parse and server errors are all logged and returned as Result.failure
 * rather than thrown.
 */
package io.nekohasekai.sfa.utils

import android.util.Log
import io.nekohasekai.sfa.database.Settings
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern
import org.json.JSONObject

internal suspend fun getUserInfo(userToken: String): Result<AuthService.UserInfoResponse> {
    return try {
        val url = URL("http://203.0.113.10:7777/api/v1/user/info")
        val connection = url.openConnection() as HttpURLConnection

        // The inner try/finally disconnects the connection on every exit, including the early
        // failure return and thrown errors; the outer catch turns any thrown error into
        // Result.failure.
        val userInfo = try {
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
            HTTPClient.getUserAgent()

            val responseCode = connection.responseCode
            
            // Non-2xx responses are read from errorStream so the server's JSON error body can
            // still be parsed; if the chosen stream is null, the IOException reaches the outer
            // catch.
            val inputStream = if (responseCode in 200..299) {
                connection.inputStream
            } else {
                connection.errorStream
            } ?: throw IOException("No response body")
            
            val responseBody = inputStream.bufferedReader().use { reader ->
                reader.readText()
            }

            val response = JSONObject(responseBody)
            val code = response.optString("code", "")
            // Uses msg, falls back to message, and is null only when neither key exists.
            var message = response.optString("msg", response.optString("message", null))

            // Check for error
            if (code != "000000" && !(code.isEmpty() && responseCode in 200..299)) {
                // Reached when the code is non-empty and not "000000", or when it is empty and the
                // status is not 2xx; e.g. HTTP 500 with no code and no message gives "[] Unknown
                // error".
                if (message == null) message = "Unknown error"
                Log.e("AuthService", "Get user info failed with code $code: $message")
                
                val errorMsg = "[$code] $message"
                return Result.failure(Exception(errorMsg))
            }

            // Try to extract invite_code and other info from response
            // Check data object first, then root level
            val data = response.optJSONObject("data")
            
            // Extract invite_code from data or root level
            var inviteCode: String? = data?.optString("invite_code", "")?.takeIf { it.isNotEmpty() }
            // invite_code inside data wins; the root level is tried only when data is absent or
            // its value is empty.
            if (inviteCode == null) {
                inviteCode = response.optString("invite_code", "").takeIf { it.isNotEmpty() }
            }
            
            // A missing invite code leaves the value already stored in Settings unchanged.
            if (inviteCode != null) {
                Settings.inviteCode = inviteCode
            } else {
                Log.d("AuthService", "Get user info successful, but no invite_code found")
            }
            
            // Extract androidUrl and windowsUrl from data object
            val androidUrl = data?.optString("androidUrl", "")?.takeIf { it.isNotEmpty() } ?: ""
            val windowsUrl = data?.optString("windowsUrl", "")?.takeIf { it.isNotEmpty() } ?: ""
            
            // Store download URLs in Settings
            if (androidUrl.isNotEmpty()) {
                // Empty URLs are skipped, so URLs saved by an earlier call are kept.
                Settings.androidDownloadUrl = androidUrl
            }
            if (windowsUrl.isNotEmpty()) {
                Settings.windowsDownloadUrl = windowsUrl
            }
            
            // Extract balance - divide by 100 and format with two decimals
            val balance: String = try {
                // Balance arrives in hundredths: 12345 becomes "123.45", while a missing data
                // object or key gives "0.00". The decimal separator follows the default locale.
                val balanceDouble = data?.optDouble("balance", 0.0) ?: 0.0
                (balanceDouble / 100.0).let { String.format("%.2f", it) }
            } catch (e: Exception) {
                "0.00"
            }

            // Extract commission_balance - divide by 100 and format with two decimals
            val commission: String = try {
                val commissionDouble = data?.optDouble("commission_balance", 0.0) ?: 0.0
                (commissionDouble / 100.0).let { String.format("%.2f", it) }
            } catch (e: Exception) {
                "0.00"
            }

            // Extract message from API response msg field, remove [code] prefix pattern
            // Pattern to match ^\[\d+\]\s*
            var contentMessage: String? = message
            if (contentMessage != null) {
                // Strips only a leading bracketed number and the spaces after it, so "[200] ok"
                // becomes "ok".
                val pattern = Pattern.compile("^\\[\\d+\\]\\s*")
                val matcher = pattern.matcher(contentMessage)
                contentMessage = matcher.replaceAll("")
            }

            AuthService.UserInfoResponse(
                success = true,
                message = contentMessage,
                inviteCode = inviteCode,
                balance = balance,
                commissionBalance = commission
            )
        } finally {
            connection.disconnect()
        }

        Result.success(userInfo)
    } catch (e: Exception) {
        Log.e("AuthService", "Get user info error", e)
        Result.failure(e)
    }
}
