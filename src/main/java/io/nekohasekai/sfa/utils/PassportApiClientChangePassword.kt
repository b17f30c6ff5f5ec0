package io.nekohasekai.sfa.utils

import org.json.JSONObject

internal suspend fun changePassword(
    oldPassword: String,
    newPassword: String,
    client: PassportApiClient,
    authData: String,
): Result<Unit> = runCatching {
    // Both passwords go in the JSON body; request errors return a failed Result.
    val requestBody = JSONObject().apply {
        put("old_password", oldPassword)
        put("new_password", newPassword)
    }.toString()
    client.postAuthorizedJson("/api/v1/user/changePassword", authData, requestBody)
}
