/*
 * Closes a ticket by posting its integer id as JSON; any thrown error becomes a failed Result.
 */
package io.nekohasekai.sfa.utils

import org.json.JSONObject

internal suspend fun closeTicket(
    ticketId: Int,
    client: PassportApiClient,
    authData: String,
): Result<Unit> = runCatching {
    val requestBody = JSONObject().apply {
        put("id", ticketId)
    }.toString()
    client.postAuthorizedJson("/api/v1/user/ticket/close", authData, requestBody)
}
