/*
 * Receives command-client callbacks and turns only status messages into formatted upload and
 * download rates held in Compose state; every other callback is a no-op.
 */
package io.nekohasekai.sfa.compose.screen.index

import androidx.compose.runtime.MutableState
import io.nekohasekai.libbox.ConnectionEvents
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.LogEntry
import io.nekohasekai.libbox.OutboundGroup
import io.nekohasekai.libbox.OutboundGroupItem
import io.nekohasekai.libbox.StatusMessage
import io.nekohasekai.sfa.utils.CommandClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * statusScope runs the state writes; uplinkSpeed and downlinkSpeed belong to the caller, which
 * reads them to render the speed text.
 */
internal class ConnectSectionStatusHandler(
    private val statusScope: CoroutineScope,
    private val uplinkSpeed: MutableState<String>,
    private val downlinkSpeed: MutableState<String>,
) : CommandClient.Handler {

    override fun onConnected() = Unit

    override fun onDisconnected() = Unit

    override fun clearLogs() = Unit

    override fun appendLogs(message: MutableList<LogEntry>) = Unit

    override fun updateStatus(status: StatusMessage) {
        // Switches to the main dispatcher, running at once if already there, so Compose state is
        // written from the main thread; each rate is the Libbox.formatBytes result with "/s"
        // appended.
        statusScope.launch(Dispatchers.Main.immediate) {
            uplinkSpeed.value = Libbox.formatBytes(status.uplink) + "/s"
            downlinkSpeed.value = Libbox.formatBytes(status.downlink) + "/s"
        }
    }

    override fun updateGroups(newGroups: MutableList<OutboundGroup>) = Unit

    override fun initializeClashMode(modeList: MutableList<String>, currentMode: String) = Unit

    override fun updateClashMode(newMode: String) = Unit

    override fun writeConnectionEvents(events: ConnectionEvents) = Unit

    override fun setDefaultLogLevel(level: Int) = Unit

    override fun updateOutbounds(newOutbounds: MutableList<OutboundGroupItem>) = Unit
}
