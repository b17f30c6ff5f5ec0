/*
 * Changes the account password by posting the old and new passwords as JSON on the IO dispatcher.
 */
package io.nekohasekai.sfa.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * POST /api/v1/user/changePassword
 */
suspend fun PassportApiClient.changePassword(
    authData: String,
    oldPassword: String,
    newPassword: String,
): Result<Unit> = withContext(Dispatchers.IO) {
    runCatching {
        val requestBody = JSONObject().apply {
            put("old_password", oldPassword)
            put("new_password", newPassword)
        }.toString()
        postAuthorizedJson("/api/v1/user/changePassword", authData, requestBody)
        // Makes the block yield Unit, dropping whatever postAuthorizedJson returns.
        Unit
    }
}
