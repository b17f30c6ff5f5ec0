package io.nekohasekai.sfa.utils

import android.app.Application
import io.nekohasekai.sfa.database.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Build bridge of the plan branch only: AccountSession.kt (which also stops the VPN) joins the
// build with the VPN work. Delete this file when both are merged.
@Suppress("UNUSED_PARAMETER")
suspend fun clearAccountSession(application: Application) {
    withContext(Dispatchers.IO) {
        Settings.accountAuthData = ""
        Settings.accountClientToken = ""
        Settings.accountLoggedIn = false
        Settings.boardSelectedUserServerJson = ""
    }
}
