/*
 * Reads the stored account auth data on the IO dispatcher, returning it as stored, possibly null.
 */
package io.nekohasekai.sfa.compose.screen.index

import io.nekohasekai.sfa.database.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserProfileViewModel.loadAuthData(): String? = withContext(Dispatchers.IO) {
    Settings.accountAuthData
}
