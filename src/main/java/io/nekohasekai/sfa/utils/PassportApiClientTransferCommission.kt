/*
 * Requests a commission transfer authorized with the caller's value, sending amountCents unchanged
 * as transfer_amount; the response body is ignored and failures land in the Result.
 */
package io.nekohasekai.sfa.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun PassportApiClient.transferCommissionRequest(
    amountCents: Long,
    authData: String,
): Result<Unit> = withContext(Dispatchers.IO) {
    runCatching {
        postAuthorizedJson(
            "/api/v1/user/transfer",
            authData,
            JSONObject().put("transfer_amount", amountCents).toString(),
        )
        Unit
    }
}
