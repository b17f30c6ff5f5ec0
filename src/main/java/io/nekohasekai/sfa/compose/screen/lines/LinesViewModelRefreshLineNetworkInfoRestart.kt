package io.nekohasekai.sfa.compose.screen.lines

import android.app.Application
import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpn

/**
 * restoreConfig may be null. The VPN is started with the application context.
 */
private fun LinesViewModel.refreshLineNetworkInfo(restoreConfig: String?) {
    StandaloneSingBoxVpn.start(getApplication<Application>(), restoreConfig)
}
