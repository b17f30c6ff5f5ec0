/*
 * Fetches the first pending order for the given auth data and yields null if the call fails.
 */
package io.nekohasekai.sfa.compose.screen.plan

import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.UserOrder

internal suspend fun fetchFirstPendingOrder(
    api: PassportApiClient,
    authData: String,
): UserOrder? = api.fetchFirstPendingOrder(authData).getOrNull()
