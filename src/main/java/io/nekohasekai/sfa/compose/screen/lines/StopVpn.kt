package io.nekohasekai.sfa.compose.screen.lines

import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpn

private suspend fun LinesViewModel.stopVpn() {
    // Guard makes this a no-op when nothing is running.
    if (StandaloneSingBoxVpn.isRunning()) {
        StandaloneSingBoxVpn.stop(getApplication())
    }
}
