/*
 * Reports true only when the server says the session is both logged in and an admin.
 */
package io.nekohasekai.sfa.utils

import org.json.JSONObject

internal suspend fun isAdminLoggedIn(authData: String, client: PassportApiClient): Result<Boolean> = runCatching {
    // Blank auth data returns false without sending a request.
    if (authData.isBlank()) {
        false
    } else {
        val response = client.getAuthorized("/api/v1/user/checkLogin", authData)
        val data = JSONObject(response).optJSONObject("data") ?: JSONObject()
        data.optBoolean("is_login", false) && data.optBoolean("is_admin", false)
    }
}
