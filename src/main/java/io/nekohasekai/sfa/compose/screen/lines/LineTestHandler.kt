package io.nekohasekai.sfa.compose.screen.lines

import io.nekohasekai.libbox.ConnectionEvents
import io.nekohasekai.libbox.LogEntry
import io.nekohasekai.libbox.OutboundGroup
import io.nekohasekai.libbox.OutboundGroupItem
import io.nekohasekai.libbox.StatusMessage
import io.nekohasekai.sfa.utils.CommandClient

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.update

internal class LineTestHandler(
    private val model: LinesViewModel,
    private val serverNames: Set<String>,
    private val urlTestBaselineByLineName: Ref.ObjectRef<Map<String, Int>?>,
) : CommandClient.Handler {
    override fun clearLogs() {}

    override fun setDefaultLogLevel(level: Int) {}

    override fun initializeClashMode(modeList: List<String>, currentMode: String) {}

    override fun onDisconnected() {}

    override fun onConnected() {}

    override fun appendLogs(messages: List<LogEntry>) {}

    override fun updateGroups(newGroups: List<OutboundGroup>) {
        // Groups are always recorded under the lock; without a URL-test baseline nothing is merged
        // into the delays.
        val baseline =
            synchronized(model.groupsLock) {
                model.latestGroups = newGroups.toList()
                urlTestBaselineByLineName.element
            } ?: return
        val merged = model.mergeDelayMap(newGroups, serverNames, baseline)
        // Starts from the existing delays, so lines missing from this update keep their previous
        // value.
        model._uiState.update { old ->
            val nextDelays = old.delayMsByLineName.toMutableMap()
            for ((key, delay) in merged) {
                // Only positive delays are copied, so zero or negative values never overwrite a
                // delay already shown.
                if (delay > 0) {
                    nextDelays[key] = delay
                }
            }
            old.copy(delayMsByLineName = nextDelays)
        }
    }

    override fun updateClashMode(newMode: String) {}

    override fun updateStatus(status: StatusMessage) {}

    override fun updateOutbounds(outbounds: List<OutboundGroupItem>) {}

    override fun writeConnectionEvents(events: ConnectionEvents) {}
}
