/*
 * Fetches subscription info through the client with the given auth data, returning its Result
 * unchanged.
 */
package io.nekohasekai.sfa.compose.screen.plan

import io.nekohasekai.sfa.utils.PassportApiClient

private suspend fun subscribeResult(
    api: PassportApiClient,
    authData: String
): Result<io.nekohasekai.sfa.utils.UserSubscribeInfo> {
    return api.getSubscribe(authData)
}
