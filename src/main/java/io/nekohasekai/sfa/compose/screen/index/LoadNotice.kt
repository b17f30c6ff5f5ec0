/*
 * Suspending shortcut that hands authData straight to api.fetchNotices and returns its result.
 */
package io.nekohasekai.sfa.compose.screen.index

internal suspend fun UserProfileViewModel.loadNotice(authData: String) = api.fetchNotices(authData)
