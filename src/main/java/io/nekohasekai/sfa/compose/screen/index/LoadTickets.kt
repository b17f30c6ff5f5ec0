/*
 * Forwards authData to api.fetchUserTickets and returns its result; it suspends, so call it from a
 * coroutine.
 */
package io.nekohasekai.sfa.compose.screen.index

internal suspend fun UserProfileViewModel.loadTickets(authData: String) = api.fetchUserTickets(authData)
