package io.nekohasekai.sfa.compose.screen.lines

import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpn

/**
 * Passes uncollapsed unchanged to the standalone VPN start.
 */
private suspend fun LinesViewModel.startVpn(uncollapsed: String) {
    StandaloneSingBoxVpn.start(getApplication(), uncollapsed)
}
