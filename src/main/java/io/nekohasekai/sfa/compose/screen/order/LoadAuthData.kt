/*
 * Reads the stored account auth data on the caller's current dispatcher.
 */
package io.nekohasekai.sfa.compose.screen.order

import io.nekohasekai.sfa.database.Settings

private suspend fun loadAuthData(): String {
    return Settings.accountAuthData
}
