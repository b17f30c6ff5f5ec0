/*
 * Fetches the user's ticket list from the view model's api using the given auth data.
 */
package io.nekohasekai.sfa.compose.screen.index

import io.nekohasekai.sfa.utils.UserTicket

internal suspend fun UserProfileViewModel.refreshTicketBadgeTicketResult(
    authData: String
): Result<List<UserTicket>> {
    return api.fetchUserTickets(authData)
}
