/*
 * Posts a reply to a ticket using the caller's authorization value, on the IO dispatcher, and
 * reports success or any thrown error through the Result.
 */
package io.nekohasekai.sfa.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun PassportApiClient.replyTicketRequest(
    ticketId: Int,
    message: String,
    authData: String,
): Result<Unit> = withContext(Dispatchers.IO) {
    runCatching {
        val json =
            JSONObject()
                .put("id", ticketId)
                .put("message", message)
        postAuthorizedJson(
            "/api/v1/user/ticket/reply",
            authData,
            json.toString(),
        )
        // The response body is discarded; reaching this line only means the call did not throw.
        Unit
    }
}
