/*
 * Asks the API for an order's status by number and turns a failed Result into null.
 */
package io.nekohasekai.sfa.compose.screen.plan

import io.nekohasekai.sfa.utils.PassportApiClient

internal suspend fun checkOrderStatus(
    api: PassportApiClient,
    authData: String,
    no: String,
): Int? {
    val r =
        api.checkOrderStatus(
            authData,
            no,
        )
    return r.getOrNull()
}
