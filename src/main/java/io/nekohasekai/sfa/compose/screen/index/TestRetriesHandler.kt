/*
 * Takes command client callbacks and acts only on group updates; every other callback does
 * nothing. Each update stores a copy of the groups in the shared holder and increments the
 * revision counter. Both writes happen under the shared lock, so a reader holding that lock sees a
 * list and a revision that match.
 */
package io.nekohasekai.sfa.compose.screen.index

import io.nekohasekai.libbox.ConnectionEvents
import io.nekohasekai.libbox.LogEntry
import io.nekohasekai.libbox.OutboundGroup
import io.nekohasekai.libbox.OutboundGroupItem
import io.nekohasekai.libbox.StatusMessage
import io.nekohasekai.sfa.utils.CommandClient
import kotlin.jvm.internal.Ref

// Stores the latest outbound groups and bumps the revision counter under [lock].
internal class TestRetriesHandler(
  private val lock: Any,
  private val latestGroups: Ref.ObjectRef<List<OutboundGroup>>,
  private val revision: Ref.LongRef,
) : CommandClient.Handler {
  override fun onConnected() {}

  override fun onDisconnected() {}

  override fun updateStatus(status: StatusMessage) {}

  override fun updateGroups(newGroups: List<OutboundGroup>) {
    synchronized(lock) {
      latestGroups.element = newGroups.toList()
      // Readers can compare this counter with an earlier value to tell whether a newer group list
      // has arrived.
      revision.element++
    }
  }

  override fun updateOutbounds(mode: List<OutboundGroupItem>) {}

  override fun clearLogs() {}

  override fun appendLogs(events: List<LogEntry>) {}

  override fun writeConnectionEvents(events: ConnectionEvents) {}

  override fun initializeClashMode(modeList: List<String>, currentMode: String) {}

  override fun updateClashMode(newMode: String) {}

  override fun setDefaultLogLevel(level: Int) {}
}
