/*
 * Registers this device with the server and stores the resulting account locally. The function
 * runs on the IO dispatcher and posts an empty JSON object. It then reads a status code and
 * message from the reply. A non-empty code other than "000000", or a missing user_uuid, ends in a
 * failed Result. Otherwise the account is written to Settings.autoAccount and a success response
 * is returned. Any thrown exception becomes a failed Result rather than propagating.
 */
package io.nekohasekai.sfa.utils

import android.util.Log
import io.nekohasekai.sfa.database.AutoAccount
import io.nekohasekai.sfa.database.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Auto-register a user with the server
 */
suspend fun autoRegister(): Result<AuthService.AutoRegisterResponse> {
    return withContext(Dispatchers.IO) {
        try {
            val deviceId = Settings.deviceId
            val userAgent = HTTPClient.getUserAgent()

            // The client is closed in the finally block, so it is released even when postString
            // throws; that exception then reaches the outer catch.
            val client = HTTPClient()
            val response = try {
                client.postString("http://203.0.113.1:7777/api/v1/auth/auto-register", "{}")
            } finally {
                client.close()
            }

            // Parse response
            val json = JSONObject(response)
            val code = json.optString("code", "")
            // If "msg" is absent, the fallback is "message"; if both are absent, msg is null,
            // which later selects the default error texts.
            val msg: String? = json.optString("msg", json.optString("message", null))

            // Accept code "000000" as success, or any response without error code
            if (code != "000000" && code.isNotEmpty()) {
                val errorMsg = msg ?: "Unknown error"
                Log.e("AuthService", "Auto-register failed with code $code: $errorMsg")
                return@withContext Result.failure(Exception("[$code] $errorMsg"))
            }

            // Parse auto account data from root level or data object
            val userUUID = json.optString("user_uuid", "").takeIf { it.isNotEmpty() }
                ?: json.optJSONObject("data")?.optString("user_uuid", "").orEmpty()
            val userType = json.optString("user_type", "").takeIf { it.isNotEmpty() }
                ?: json.optJSONObject("data")?.optString("user_type", "").orEmpty()
            // The token lives under "internal" at the root, or under "data.internal" as the
            // fallback.
            val token = json.optJSONObject("internal")?.optString("token", "").orEmpty().takeIf { it.isNotEmpty() }
                ?: json.optJSONObject("data")?.optJSONObject("internal")?.optString("token", "").orEmpty()
            val subscribeUrl = json.optString("subscribe_url", "").takeIf { it.isNotEmpty() }
                ?: json.optJSONObject("data")?.optString("subscribe_url", "").orEmpty()

            // The uuid is the only required field. Token, type and subscribe URL may all be empty
            // and are still saved.
            if (userUUID.isEmpty()) {
                val errorMsg = msg ?: "user_uuid is empty in response"
                Log.e("AuthService", "Auto-register failed: $errorMsg")
                return@withContext Result.failure(Exception(errorMsg))
            }

            // Save auto account to database
            Settings.autoAccount = AutoAccount(
                userUuid = userUUID,
                userLoggedIn = true,
                userToken = token,
                userSubscribeUrl = subscribeUrl,
                userType = userType,
            )

            // Clean message: remove leading [number] pattern
            val cleanedMessage = msg?.replace(Regex("^\\[\\d+\\]\\s*"), "")

            AuthService.AutoRegisterResponse(
                userUuid = userUUID,
                success = true,
                message = cleanedMessage,
            ).let { Result.success(it) }
        } catch (e: Exception) {
            Log.e("AuthService", "Auto-register error", e)
            Result.failure(e)
        }
    }
}
