/*
 * Reads stored account auth data on the IO dispatcher, off the calling thread.
 */
package io.nekohasekai.sfa.compose.screen.order

import io.nekohasekai.sfa.database.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadAuthData(): String {
    return withContext(Dispatchers.IO) {
        Settings.accountAuthData
    }
}
