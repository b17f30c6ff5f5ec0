/*
 * Suspending wrapper that passes authData to api.getSubscribe and returns its result unchanged.
 */
package io.nekohasekai.sfa.compose.screen.index

internal suspend fun UserProfileViewModel.loadSubscribe(authData: String) = api.getSubscribe(authData)
