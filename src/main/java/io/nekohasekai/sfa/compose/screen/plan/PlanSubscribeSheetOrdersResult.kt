/*
 * Fetches orders through the given client with the given auth data, returning its Result
 * unchanged.
 */
package io.nekohasekai.sfa.compose.screen.plan

import io.nekohasekai.sfa.utils.PassportApiClient

private suspend fun ordersResult(
    api: PassportApiClient,
    authData: String
): Result<List<io.nekohasekai.sfa.utils.UserOrder>> {
    return api.fetchUserOrders(authData)
}
