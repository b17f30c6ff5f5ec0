/*
 * Asks the API client to cancel the order for tradeNumber and returns its Result unchanged.
 */
package io.nekohasekai.sfa.compose.screen.plan

import io.nekohasekai.sfa.utils.PassportApiClient

internal suspend fun cancelOrderResult(
    api: PassportApiClient,
    authData: String,
    tradeNumber: String,
): Result<Unit> = api.cancelOrder(authData, tradeNumber)
