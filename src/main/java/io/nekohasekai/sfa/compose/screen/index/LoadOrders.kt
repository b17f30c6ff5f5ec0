/*
 * Suspending shortcut that passes authData unchanged to api.fetchUserOrders and returns its
 * result.
 */
package io.nekohasekai.sfa.compose.screen.index

internal suspend fun UserProfileViewModel.loadOrders(authData: String) = api.fetchUserOrders(authData)
