/*
 * Fetches the user's orders from the view model's api with the given auth data and 0.
 */
package io.nekohasekai.sfa.compose.screen.index

import io.nekohasekai.sfa.utils.UserOrder

internal suspend fun UserProfileViewModel.refreshPendingOrderBadgeOrderResult(
    authData: String
): Result<List<UserOrder>> {
    return api.fetchUserOrders(authData, 0)
}
