/*
 * Reads the stored account auth data on the IO dispatcher, for the ticket badge refresh.
 */
package io.nekohasekai.sfa.compose.screen.index

import io.nekohasekai.sfa.database.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserProfileViewModel.refreshTicketBadgeAuthData(): String? {
    return withContext(Dispatchers.IO) {
        Settings.accountAuthData
    }
}
