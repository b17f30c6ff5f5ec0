/*
 * Passes a client token rather than authData to api.fetchAppVersion and returns its result; it
 * suspends, so call it from a coroutine.
 */
package io.nekohasekai.sfa.compose.screen.index

internal suspend fun UserProfileViewModel.loadVersion(clientToken: String) = api.fetchAppVersion(clientToken)
