/*
 * Sends a registration request on the IO dispatcher and parses the response into an AuthSession.
 * Any thrown error is captured in the returned Result instead of being propagated.
 */
package io.nekohasekai.sfa.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun PassportApiClient.registerRequest(
    email: String,
    password: String,
    emailCode: String,
    inviteCode: String?,
): Result<AuthSession> = withContext(Dispatchers.IO) {
    runCatching {
        val json =
            JSONObject()
                .put("email", email)
                .put("password", password)
                .put("email_code", emailCode)
        // A null, empty or whitespace-only invite code is left out of the body entirely; any other
        // value is sent trimmed.
        if (!inviteCode.isNullOrBlank()) {
            json.put("invite_code", inviteCode.trim())
        }
        parseAuthSession(
            postJson(
                "/api/v2/passport/auth/register",
                json.toString(),
            ),
        )
    }
}
