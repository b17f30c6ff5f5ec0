/*
 * Asks the passport API for an order's status by polling number, turning any failure into null.
 */
package io.nekohasekai.sfa.compose.screen.order

import io.nekohasekai.sfa.utils.PassportApiClient

private suspend fun checkOrderStatus(
    api: PassportApiClient,
    authData: String,
    pollingNo: String,
): Int? {
    return api.checkOrderStatus(authData, pollingNo).getOrNull()
}
