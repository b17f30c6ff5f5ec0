/*
 * Forwards authData unchanged to api.fetchUserPlans from a coroutine and returns its result.
 */
package io.nekohasekai.sfa.compose.screen.index

internal suspend fun UserProfileViewModel.loadPlans(authData: String) = api.fetchUserPlans(authData)
