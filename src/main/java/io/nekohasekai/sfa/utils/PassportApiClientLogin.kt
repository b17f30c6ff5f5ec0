/*
 * Logs in with email and password through a JSON POST that carries no auth data, then parses the
 * reply into an AuthSession.
 */
package io.nekohasekai.sfa.utils

import org.json.JSONObject

internal suspend fun login(
    email: String,
    password: String,
    client: PassportApiClient,
): Result<AuthSession> = runCatching {
    val requestBody = JSONObject().apply {
        put("email", email)
        put("password", password)
    }.toString()
    client.parseAuthSession(client.postJson("/api/v2/passport/auth/login", requestBody))
}
