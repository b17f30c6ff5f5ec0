/*
 * Starts checkout of the order for tradeNumber with the chosen payment method id and returns the
 * client's CheckoutResult Result unchanged.
 */
package io.nekohasekai.sfa.compose.screen.plan

import io.nekohasekai.sfa.utils.CheckoutResult
import io.nekohasekai.sfa.utils.PassportApiClient

internal suspend fun checkoutOrderResult(
    api: PassportApiClient,
    authData: String,
    tradeNumber: String,
    methodId: Int,
): Result<CheckoutResult> = api.checkoutOrder(authData, tradeNumber, methodId)
