/*
 * Registers an account over HTTP on an IO dispatcher and turns the JSON reply into a Result. The
 * reply is first checked for an error code, then searched for user fields at the top level or
 * under a nested data object. When a user UUID is found, the account is saved to
 * Settings.manualAccount as logged in before success is returned.
 */
package io.nekohasekai.sfa.utils

import android.util.Log
import io.nekohasekai.sfa.database.ManualAccount
import io.nekohasekai.sfa.database.Settings
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Network failures and bodies that are not valid JSON are caught at the end and returned as
 * Result.failure.
 */
suspend fun register(email: String, inviteCode: String, password: String, confirmPassword: String): Result<AuthService.RegisterResponse> {
    return withContext(Dispatchers.IO) {
        try {
            val client = HTTPClient()
            val jsonBody = JSONObject().apply {
                put("email", email)
                put("password", password)
                put("confirmPassword", confirmPassword)
                if (inviteCode.isNotEmpty()) {
                    put("inviteCode", inviteCode)
                }
            }
            
            val url = "http://203.0.113.1:7777/api/v1/auth/register"
            val response = try {
                client.postString(url, jsonBody.toString())
            } finally {
                // The client is closed whether or not the post throws, and a thrown error then
                // reaches the outer catch.
                client.close()
            }
            
            val jsonResponse = JSONObject(response)
            
            // Check for error code and message (check msg first, then message)
            val errorCode = jsonResponse.optString("code", "")
            // optString uses its fallback only when the key is absent, so msg wins over message,
            // and errorMessage is null when neither key exists.
            val errorMessage = jsonResponse.optString("msg", jsonResponse.optString("message", null))
            
            // An empty or missing code counts as success. For example,
            // {"code":"100001","msg":"exists"} fails with "[100001] exists", while a reply with no
            // code goes on to the field lookup.
            if (errorCode != "000000" && errorCode.isNotEmpty()) {
                val msg = errorMessage ?: "Unknown error"
                Log.e("AuthService", "Register failed with code $errorCode: $msg")
                return@withContext Result.failure(Exception("[$errorCode] $msg"))
            }
            
            // Parse user information
            // Response structure: { "user_uuid": "...", "user_type": "...", "internal": { "token": "..." }, "subscribe_url": "..." }
            // or: { "data": { ... } }
            
            val userId = jsonResponse.optString("user_uuid", "").takeIf { it.isNotEmpty() }
                ?: jsonResponse.optJSONObject("data")?.optString("user_uuid", "")
                ?: ""
            
            val userType = jsonResponse.optString("user_type", "").takeIf { it.isNotEmpty() }
                ?: jsonResponse.optJSONObject("data")?.optString("user_type", "")
                ?: ""
            
            // Try to get token from internal.token
            val usertokenFromInternal = jsonResponse.optJSONObject("internal")
                ?.optString("token", "")
                ?.takeIf { it.isNotEmpty() }
            
            // Unlike the internal token, this value is not filtered for emptiness, so a
            // data.internal object without a token yields an empty string instead of falling
            // through.
            val usertokenFromData = jsonResponse.optJSONObject("data")
                ?.optJSONObject("internal")
                ?.optString("token", "")
            
            val usertoken = usertokenFromInternal
                ?: usertokenFromData
                ?: ""
            
            val subscribeUrl = jsonResponse.optString("subscribe_url", "").takeIf { it.isNotEmpty() }
                ?: jsonResponse.optJSONObject("data")?.optString("subscribe_url", "")
                ?: ""
            
            // Success depends only on a non-empty UUID; the token, subscribe URL and type may
            // still be empty strings in the stored account.
            if (userId.isNotEmpty()) {
                // Store the account information
                val manualAccount = ManualAccount(
                    userUuid = userId,
                    userLoggedIn = true,
                    userToken = usertoken,
                    userSubscribeUrl = subscribeUrl,
                    userType = userType,
                    email = email,
                )
                
                Settings.manualAccount = manualAccount
                
                // For example, "[000000] Registered" becomes "Registered"; only a leading
                // bracketed run of digits and the spaces after it are removed.
                val cleanMessage = errorMessage?.let { msg ->
                    // Remove error code prefix like "[000000] " from message
                    Pattern.compile("^\\[\\d+\\]\\s*").matcher(msg).replaceAll("")
                }
                
                Result.success(AuthService.RegisterResponse(
                    userUuid = userId,
                    success = true,
                    message = cleanMessage
                ))
            } else {
                // A reply with no error code but no UUID still fails, using the server message
                // when there is one.
                val msg = errorMessage ?: "user_uuid is empty in response"
                Log.e("AuthService", "Register failed: $msg")
                Result.failure(Exception(msg))
            }
        } catch (e: Exception) {
            Log.e("AuthService", "Register error", e)
            Result.failure(e)
        }
    }
}
