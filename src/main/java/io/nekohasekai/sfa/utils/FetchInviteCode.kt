/*
 * Asks the invite endpoint for the user's invite code and saves any code it finds to
 * Settings.inviteCode. The JSON body carries the WebView User-Agent and is sent through an
 * HTTPClient that is closed right after the call. The reply counts as accepted when its "code" is
 * "000000" or absent. An accepted reply with no code yields success with an empty string, and any
 * exception yields a logged failure.
 */
package io.nekohasekai.sfa.utils

import android.util.Log
import io.nekohasekai.sfa.database.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun fetchInviteCode(): Result<String> {
    return withContext(Dispatchers.IO) {
        try {
            // Get current User-Agent
            val userAgent = AuthService.getWebViewUserAgent()

            // Build JSON payload
            val inviteJson = JSONObject()
            inviteJson.put("userAgent", userAgent)
            val payload = inviteJson.toString()

            Settings.deviceId

            // Make API call using HTTPClient
            val httpClient = HTTPClient()
            // The client is closed in finally even when postString throws, and that exception then
            // reaches the outer catch.
            val responseBody = try {
                httpClient.postString("http://203.0.113.1:7777/api/v1/invite/get", payload)
            } finally {
                httpClient.close()
            }

            // Parse response
            val json = JSONObject(responseBody)
            val code = json.optString("code", "")
            val msg = json.optString("msg", json.optString("message", ""))

            // An empty or missing code is treated like success, so such replies go on to code
            // extraction.
            if (code != "000000" && code.isNotEmpty()) {
                Log.e("AuthService", "Invite/get failed with code $code: $msg")
                return@withContext Result.failure(Exception("[$code] $msg"))
            }

            // Extract inviteCode from data object
            val data = json.optJSONObject("data")
            // Four places are tried in order: data.inviteCode, data.invite_code, top-level
            // inviteCode, then invite_code. ifEmpty { null } makes an empty value fall through, so
            // {"data":{"inviteCode":""},"inviteCode":"X"} yields "X".
            val inviteCode = data?.optString("inviteCode", "")?.ifEmpty { null }
                ?: data?.optString("invite_code", "")?.ifEmpty { null }
                ?: json.optString("inviteCode", "").ifEmpty { null }
                ?: json.optString("invite_code", "").ifEmpty { null }

            (if (inviteCode.isNullOrEmpty()) {
                ""
            } else {
                // Settings is written only when a code was found, so an empty reply keeps any
                // previously stored code.
                Settings.inviteCode = inviteCode
                inviteCode
            }).let { Result.success(it) }
        } catch (e: Exception) {
            Log.e("AuthService", "Invite/get error", e)
            Result.failure(e)
        }
    }
}
