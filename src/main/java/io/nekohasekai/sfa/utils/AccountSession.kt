/*
 * Stops the standalone VPN if it is running, then, on the IO dispatcher, blanks the stored auth
 * data, client token and selected-server JSON and marks the account as logged out.
 */
package io.nekohasekai.sfa.utils

import android.app.Application
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stop VPN and clear locally cached account credentials. */
suspend fun clearAccountSession(application: Application) {
    if (StandaloneSingBoxVpn.isRunning()) {
        StandaloneSingBoxVpn.stop(application)
    }
    withContext(Dispatchers.IO) {
        Settings.accountAuthData = ""
        Settings.accountClientToken = ""
        Settings.accountLoggedIn = false
        Settings.boardSelectedUserServerJson = ""
    }
}
