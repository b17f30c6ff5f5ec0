/*
 * Asks the passport endpoint to send an email verification to the given address, on the IO
 * dispatcher, discarding the response and wrapping any failure in the Result.
 */
package io.nekohasekai.sfa.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun PassportApiClient.sendEmailVerifyRequest(email: String): Result<Unit> =
    withContext(Dispatchers.IO) {
        runCatching {
            postJson(
                "/api/v2/passport/comm/sendEmailVerify",
                JSONObject().put("email", email).toString(),
            )
            Unit
        }
    }
