/*
 * Logs a user in by POSTing email and password as JSON through HTTPClient, then reads account
 * fields from the reply. Each field is taken from the root object first, and from the data object
 * when the root value is missing or empty; the token sits under an internal object at either
 * level. A non-empty user_uuid is required: it leads to saving a logged-in ManualAccount to
 * Settings and returning a LoginResponse, and without it the call fails. All errors are logged and
 * returned as Result.failure.
 */
package io.nekohasekai.sfa.utils

import android.util.Log
import io.nekohasekai.sfa.database.ManualAccount
import io.nekohasekai.sfa.database.Settings
import java.util.regex.Pattern
import org.json.JSONObject

internal suspend fun login(email: String, password: String): Result<AuthService.LoginResponse> {
    return try {
        val httpClient = HTTPClient()
        
        val requestBody = JSONObject().apply {
            put("email", email)
            put("password", password)
        }

        val url = "http://203.0.113.10:7777/api/v1/auth/login"
        // The client is closed in finally even when postString throws; that exception then reaches
        // the outer catch.
        val responseBody = try {
            httpClient.postString(url, requestBody.toString())
        } finally {
            httpClient.close()
        }

        // Parse response JSON
        val response = JSONObject(responseBody)
        val code = response.optString("code", "")
        var message = response.optString("msg", response.optString("message", null))

        // Check for error
        if (code != "000000" && code.isNotEmpty()) {
            // Unlike getUserInfo, an empty code never fails here; only a non-empty code other than
            // "000000" does, e.g. code "100" with msg "bad password" gives "[100] bad password".
            if (message == null) message = "Unknown error"
            Log.e("AuthService", "Login failed with code $code: $message")
            
            val errorMsg = "[$code] $message"
            return Result.failure(Exception(errorMsg))
        }

        // Extract user_uuid, userType, token, and subscribe_url from root level or data object
        val data = response.optJSONObject("data")
        
        // Get user_uuid, userType, token, and subscribe_url
        var userUuid: String = response.optString("user_uuid", "").takeIf { it.isNotEmpty() }
            ?: data?.optString("user_uuid", "") ?: ""
        var userType: String = response.optString("user_type", "").takeIf { it.isNotEmpty() }
            ?: data?.optString("user_type", "") ?: ""
        // Token from root internal.token, else data.internal.token
        var token: String = response.optJSONObject("internal")?.optString("token", "")?.takeIf { it.isNotEmpty() }
            ?: data?.optJSONObject("internal")?.optString("token", "") ?: ""
        var subscribeUrl: String = response.optString("subscribe_url", "").takeIf { it.isNotEmpty() }
            ?: data?.optString("subscribe_url", "") ?: ""

        // Only user_uuid decides success; token, subscribe URL and type may be empty strings and
        // are stored as such, replacing the previously saved account.
        if (userUuid.isNotEmpty()) {
            // Store credentials in Settings
            Settings.manualAccount = ManualAccount(
                userUuid = userUuid,
                userLoggedIn = true,
                userToken = token,
                userSubscribeUrl = subscribeUrl,
                userType = userType,
                email = email
            )

            // Extract message from API response msg field, remove [code] prefix pattern
            // Pattern to match ^\[\d+\]\s*
            var contentMessage: String? = message
            // Removes a leading "[digits]" prefix and the spaces after it, so "[0] Welcome"
            // becomes "Welcome".
            if (contentMessage != null) {
                val pattern = Pattern.compile("^\\[\\d+\\]\\s*")
                val matcher = pattern.matcher(contentMessage)
                contentMessage = matcher.replaceAll("")
            }

            Result.success(AuthService.LoginResponse(
                userUuid = userUuid,
                success = true,
                message = contentMessage
            ))
        } else {
            // A server message, when present, is reused as the failure text.
            if (message == null) message = "user_uuid is empty in response"
            Log.e("AuthService", "Login failed: $message")
            Result.failure(Exception(message))
        }
    } catch (e: Exception) {
        Log.e("AuthService", "Login error", e)
        Result.failure(e)
    }
}
