/*
 * Cancels an order by posting its trade number in a JSON body; any exception becomes a failed
 * Result.
 */
package io.nekohasekai.sfa.utils

import org.json.JSONObject

internal suspend fun cancelOrder(
    tradeNo: String,
    client: PassportApiClient,
    authData: String,
): Result<Unit> = runCatching {
    val requestBody = JSONObject().apply {
        put("trade_no", tradeNo)
    }.toString()
    client.postAuthorizedJson("/api/v1/user/order/cancel", authData, requestBody)
}
