package io.nekohasekai.sfa.bg

import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpn
import java.net.Socket

/** The running VPN service, for sockets of the app that must not go through the tunnel. */
object VPNService {
    /** Keeps the socket's traffic out of the tunnel; false when no VPN service runs. */
    fun protectSocket(socket: Socket): Boolean = StandaloneSingBoxVpn.service?.protect(socket) ?: false
}
