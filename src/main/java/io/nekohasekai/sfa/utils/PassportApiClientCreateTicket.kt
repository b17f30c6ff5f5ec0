/*
 * Opens a ticket by posting its subject, message and integer level as JSON; any thrown error
 * surfaces as a failed Result.
 */
package io.nekohasekai.sfa.utils

import org.json.JSONObject

internal suspend fun createTicket(
    subject: String,
    message: String,
    level: Int,
    client: PassportApiClient,
    authData: String,
): Result<Unit> = runCatching {
    val requestBody = JSONObject().apply {
        put("subject", subject)
        put("message", message)
        put("level", level)
    }.toString()
    client.postAuthorizedJson("/api/v1/user/ticket/save", authData, requestBody)
}
