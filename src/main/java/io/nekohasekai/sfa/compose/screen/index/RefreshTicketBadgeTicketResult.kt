package io.nekohasekai.sfa.compose.screen.index

/**
 * Hands back the api Result unchanged, so callers handle success and failure themselves.
 */
internal suspend fun UserProfileViewModel.refreshTicketBadgeTicketResult(
    authData: String
): Result<List<UserTicket>> {
    return api.fetchUserTickets(authData)
}
