/*
 * Suspending shortcut on UserProfileViewModel that passes authData to api.getUserInfo and returns
 * its result as is.
 */
package io.nekohasekai.sfa.compose.screen.index

internal suspend fun UserProfileViewModel.loadInfo(authData: String) = api.getUserInfo(authData)
