/*
 * Returns the account auth data from Settings; nothing in the body suspends.
 */
package io.nekohasekai.sfa.compose.screen.plan

import io.nekohasekai.sfa.database.Settings

private suspend fun requestPlaceOrderAuthData(): String {
    return Settings.accountAuthData
}
