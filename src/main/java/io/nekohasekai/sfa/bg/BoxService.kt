package io.nekohasekai.sfa.bg

import io.nekohasekai.sfa.Application
import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpn

/**
 * The VPN service as the remote-access code calls it; the service here is StandaloneSingBoxVpn.
 */
object BoxService {
    fun stop() = StandaloneSingBoxVpn.stop(Application.application)
}
