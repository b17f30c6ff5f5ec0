package io.nekohasekai.sfa.compose.screen.lines

import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpn

private suspend fun LinesViewModel.reloadVpn(uncollapsed: String) {
    // Passes uncollapsed unchanged to the standalone VPN reload.
    StandaloneSingBoxVpn.reload(getApplication(), uncollapsed)
}
