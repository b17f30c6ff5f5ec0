/*
 * Starts payment for an order by posting its trade number and payment method id, then parses the
 * raw response into a CheckoutResult.
 */
package io.nekohasekai.sfa.utils

import org.json.JSONObject

internal suspend fun checkoutOrder(
    tradeNo: String,
    methodId: Int,
    client: PassportApiClient,
    authData: String,
): Result<CheckoutResult> = runCatching {
    val requestBody = JSONObject().apply {
        put("trade_no", tradeNo)
        put("method", methodId)
    }.toString()
    client.parseCheckout(client.postAuthorizedJsonRaw("/api/v1/user/order/checkout", authData, requestBody))
}
