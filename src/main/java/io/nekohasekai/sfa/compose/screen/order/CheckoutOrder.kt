/*
 * Checks out an order by trade number and payment method id, returning the API's Result unchanged
 * so callers handle failure.
 */
package io.nekohasekai.sfa.compose.screen.order

import io.nekohasekai.sfa.utils.CheckoutResult
import io.nekohasekai.sfa.utils.PassportApiClient

private suspend fun checkoutOrder(
    api: PassportApiClient,
    authData: String,
    tradeNo: String,
    methodId: Int,
): Result<CheckoutResult> {
    return api.checkoutOrder(
        authData,
        tradeNo,
        methodId,
    )
}
