package io.nekohasekai.sfa.compose.screen.index

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.nekohasekai.libbox.OutboundGroup
import io.nekohasekai.libbox.OutboundGroupItem
import io.nekohasekai.sfa.compose.model.Group
import io.nekohasekai.sfa.utils.CommandClient
import io.nekohasekai.sfa.utils.HOME_SELECTED_LINE_URL_TEST_GROUP_TAG
import io.nekohasekai.sfa.utils.UserServerLine
import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpn
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * URL test of Home's selected line. While the VPN runs, HomeStateCollector has the line tested
 * when Home opens it, on each new connection and every 5 minutes; the result shows beside the line.
 */
class SelectedLineUrlTestViewModel(application: Application) : AndroidViewModel(application) {

    /** What Home passes in: its selected line and whether a connect is in progress. */
    data class HomeState(
        val line: UserServerLine? = null,
        val connectionInProgress: Boolean = false,
    )

    /** The VPN's running flag; generation counts its starts. */
    data class VpnConnectionState(
        val running: Boolean = false,
        val generation: Long = 0L,
    )

    data class TestConditions(
        val line: UserServerLine?,
        val connection: VpnConnectionState,
        val bulkTestRunning: Boolean,
        val connectionInProgress: Boolean,
    )

    /** The group to test and the line's item in it, with the item's test time before the test. */
    data class TargetBaseline(
        val groupTag: String,
        val itemTag: String,
        val urlTestTime: Long,
    )

    private val _uiState = MutableStateFlow(SelectedLineUrlTestUiState())
    val uiState: StateFlow<SelectedLineUrlTestUiState> = _uiState.asStateFlow()

    private val _homeState = MutableStateFlow(HomeState())
    internal val homeState: StateFlow<HomeState> = _homeState.asStateFlow()

    internal val vpnConnectionState: StateFlow<VpnConnectionState> =
        StandaloneSingBoxVpn.runningFlow
            .scan(VpnConnectionState(), VpnConnectionStateTransform())
            .stateIn(viewModelScope, SharingStarted.Eagerly, VpnConnectionState())

    /** Line id -> the connection generation of its last test. */
    internal val lastTestedConnectionByLineId = ConcurrentHashMap<Long, Long>()
    private val lastTestedAtByLineId = ConcurrentHashMap<Long, Long>()
    private var lastCompleted = SelectedLineUrlTestUiState()

    init {
        // The tests wait and poll, off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            with(HomeStateCollector(this@SelectedLineUrlTestViewModel)) { collectTestConditions() }
        }
    }

    fun onHomeOpened(line: UserServerLine?, isConnecting: Boolean) {
        _homeState.value = HomeState(line, isConnecting)
    }

    /** Time left until the line's next periodic test; 0 when it is due or was never tested. */
    internal fun remainingIntervalMs(lineId: Long): Long {
        val testedAt = lastTestedAtByLineId[lineId] ?: return 0L
        val elapsed = SystemClock.elapsedRealtime() - testedAt
        return (SelectedLineUrlTestViewModelKt.SELECTED_LINE_TEST_INTERVAL_MS - elapsed).coerceAtLeast(0L)
    }

    /** Shows the last finished result; for another line than its own, no result. */
    internal fun restoreLastCompleted(line: UserServerLine?) {
        _uiState.value = lastCompleted.takeIf { line == null || it.lineId == line.id }
            ?: SelectedLineUrlTestUiState(lineId = line?.id)
    }

    internal fun showTesting(line: UserServerLine) {
        _uiState.value = SelectedLineUrlTestUiState(line.id, SelectedLineUrlTestStatus.Testing)
    }

    /**
     * Tests the line, showing Testing for at least 800 ms: Available when a test gives a delay,
     * else Uncertain. When the core reports no group holding the line within 1.8 s, nothing is
     * recorded, and the collector tries again.
     */
    internal suspend fun runSelectedLineTest(line: UserServerLine) {
        val generation = vpnConnectionState.value.generation
        showTesting(line)
        val startedAt = SystemClock.elapsedRealtime()
        val available = testLine(line.name)
        if (available == null) {
            restoreLastCompleted(line)
            return
        }
        val shown = SystemClock.elapsedRealtime() - startedAt
        if (shown < SelectedLineUrlTestViewModelKt.SELECTED_LINE_TEST_MIN_VISIBLE_MS) {
            delay(SelectedLineUrlTestViewModelKt.SELECTED_LINE_TEST_MIN_VISIBLE_MS - shown)
        }
        val status = if (available) SelectedLineUrlTestStatus.Available else SelectedLineUrlTestStatus.Uncertain
        lastCompleted = SelectedLineUrlTestUiState(line.id, status)
        lastTestedConnectionByLineId[line.id] = generation
        lastTestedAtByLineId[line.id] = SystemClock.elapsedRealtime()
        _uiState.value = lastCompleted
    }

    /**
     * Up to 3 URL tests of the line's group, each waiting up to 5 s for a newer result of the line;
     * true on the first with a delay. Null when no group holds the line.
     */
    private suspend fun testLine(lineName: String): Boolean? {
        val lock = Any()
        val latestGroups = Ref.ObjectRef<List<OutboundGroup>>().apply { element = emptyList() }
        val revision = Ref.LongRef()
        val client = CommandClient(
            viewModelScope,
            CommandClient.ConnectionType.Groups,
            TestRetriesHandler(lock, latestGroups, revision),
        )
        client.connect()
        try {
            val groups = { synchronized(lock) { latestGroups.element } }
            var target = withTimeoutOrNull(SelectedLineUrlTestViewModelKt.GROUPS_INITIALIZATION_TIMEOUT_MS) {
                var found = findTarget(lineName, groups())
                while (found == null) {
                    delay(SelectedLineUrlTestViewModelKt.GROUPS_POLL_INTERVAL_MS)
                    found = findTarget(lineName, groups())
                }
                found
            } ?: return null
            repeat(SelectedLineUrlTestViewModelKt.SELECTED_LINE_TEST_ATTEMPTS) {
                val baseline = target
                if (coroutineScope { with(InvokedUrlTest(baseline)) { invokeUrlTest() } }) {
                    val tested = withTimeoutOrNull(SelectedLineUrlTestViewModelKt.SELECTED_LINE_TEST_TIMEOUT_MS) {
                        var item = currentItem(baseline, groups())
                        while (item == null || item.urlTestTime <= baseline.urlTestTime) {
                            delay(SelectedLineUrlTestViewModelKt.GROUPS_POLL_INTERVAL_MS)
                            item = currentItem(baseline, groups())
                        }
                        item
                    }
                    if (tested != null) {
                        if (tested.urlTestDelay > 0) return true
                        // The next attempt waits for a result newer than this failed one.
                        target = baseline.copy(urlTestTime = tested.urlTestTime)
                    }
                }
            }
            return false
        } finally {
            client.disconnect()
        }
    }

    private fun findTarget(lineName: String, groups: List<OutboundGroup>): TargetBaseline? {
        // The group the config migration adds for this test comes first.
        val (group, item) = groups.map { Group(it) }
            .sortedByDescending { it.tag == HOME_SELECTED_LINE_URL_TEST_GROUP_TAG }
            .firstNotNullOfOrNull(FindTargetLineFinder(lineName)) ?: return null
        return TargetBaseline(group.tag, item.tag, item.urlTestTime)
    }

    private fun currentItem(target: TargetBaseline, groups: List<OutboundGroup>): OutboundGroupItem? =
        groups.map { Group(it) }.firstOrNull { it.tag == target.groupTag }
            ?.items?.firstOrNull { it.tag == target.itemTag }

    companion object {
        /** The group and the item in it named like the line (trimmed, ignoring case). */
        fun findTargetFindIn(lineName: String, group: Group): Pair<OutboundGroup, OutboundGroupItem>? {
            val item = group.items.firstOrNull { it.tag.trim().equals(lineName.trim(), ignoreCase = true) }
                ?: return null
            return group.outboundGroup to item
        }
    }

    class Factory(
        private val application: Application,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SelectedLineUrlTestViewModel::class.java)) {
                return SelectedLineUrlTestViewModel(application) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
        }
    }
}
