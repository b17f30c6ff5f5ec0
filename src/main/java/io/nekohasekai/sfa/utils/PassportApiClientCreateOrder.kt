/*
 * Creates an order for a plan and period, then parses the trade number out of the response as the
 * Result's value.
 */
package io.nekohasekai.sfa.utils

import org.json.JSONObject

internal suspend fun createOrder(
    planId: Int,
    period: String,
    client: PassportApiClient,
    authData: String,
): Result<String> = runCatching {
    val requestBody = JSONObject().apply {
        put("plan_id", planId)
        put("period", period)
    }.toString()
    client.parseTradeNo(client.postAuthorizedJson("/api/v1/user/order/save", authData, requestBody))
}
