/*
 * Drives the lines screen: it loads the user's server lines and subscription status from the
 * account API into one LinesUiState flow, then fetches the subscribe config for the selected line
 * to mark IPv6 lines and read the public IP addresses. Two tests measure the lines, and only one
 * runs at a time: a URL test that runs the VPN with a test config and collects delays from group
 * updates sent to a CommandClient, and a TCP connect test against endpoints parsed from the
 * subscribe config. The selected line lives in Settings and is reread at several steps. loadJob,
 * urlTestJob and tcpTestJob order the work: a refresh cancels both tests, and the URL test waits
 * for a running load before it touches the VPN.
 */
package io.nekohasekai.sfa.compose.screen.lines

import android.app.Application
import android.os.SystemClock
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.OutboundGroup
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.model.Group
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.ktx.showTextToast
import io.nekohasekai.sfa.utils.ClientSubscribeLineResolver
import io.nekohasekai.sfa.utils.CommandClient
import io.nekohasekai.sfa.utils.LineOutboundEndpointResolver
import io.nekohasekai.sfa.utils.LineUrlTestCoordinator
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.PassportApiClientKt
import io.nekohasekai.sfa.utils.PassportApiException
import io.nekohasekai.sfa.utils.PassportUserMessage
import io.nekohasekai.sfa.utils.PublicIpAddressResolver
import io.nekohasekai.sfa.utils.TcpConnectLatency
import io.nekohasekai.sfa.utils.UserServerLine
import io.nekohasekai.sfa.utils.clearAccountSession
import io.nekohasekai.sfa.utils.migrateLegacyConfig
import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Takes the API client as a constructor parameter so another client can be passed in; Factory
 * always passes a new PassportApiClient.
 */
class LinesViewModel(
    application: Application,
    private val api: PassportApiClient = PassportApiClient(),
) : AndroidViewModel(application) {

    /**
     * The single mutable state. Every write goes through update { copy(...) }, so concurrent
     * coroutines change only the fields they name and do not overwrite each other's changes.
     */
    private val _uiState = MutableStateFlow(LinesUiState())
    val uiState: StateFlow<LinesUiState> = _uiState.asStateFlow()

    /**
     * Each job field holds the latest coroutine of its kind. load, testAllLinesWithLibbox and
     * testAllLinesTcp check isActive on these fields before they start new work.
     */
    private var loadJob: Job? = null
    private var tcpTestJob: Job? = null
    private var urlTestJob: Job? = null
    /**
     * The Groups connection of the running URL test. Any earlier client is disconnected before
     * this field is replaced, and the URL test's finally block clears it.
     */
    private var urlTestClient: CommandClient? = null
    /**
     * Guards latestGroups and the read of the URL test's baselineTimes, because CommandClient's
     * handler writes them while the test coroutine reads them.
     */
    private val groupsLock = Any()
    /**
     * Most recent outbound groups reported during a URL test. It is emptied before each test so
     * groups from the previous config never feed the baseline or the group tag choice.
     */
    private var latestGroups: List<OutboundGroup> = emptyList()

    private fun appString(@StringRes id: Int): String = getApplication<Application>().getString(id)

    /**
     * Fails at once when the client token is blank. Otherwise it fetches the client subscribe and
     * checks that the line resolves in it; inside mapCatching, a failed resolution or any parse
     * error becomes a failed Result.
     */
    private suspend fun fetchBoardSubscribeRawJson(line: UserServerLine): Result<String> = withContext(Dispatchers.IO) {
        val token = Settings.accountClientToken
        if (token.isBlank()) return@withContext Result.failure(Exception("no client token"))
        api.fetchClientSubscribe(token).mapCatching { raw ->
            val mini = ClientSubscribeLineResolver.resolve(line, raw).getOrThrow()
            // A raw body that is a JSON object is only re-indented (2 spaces). Any other body must
            // give a singBoxShareUri for the line, which Libbox decodes into a profile whose
            // config is re-indented.
            if (raw.trim().startsWith("{")) {
                JSONObject(raw).toString(2)
            } else {
                val uri = mini.optString("singBoxShareUri", "")
                if (uri.isBlank()) throw Exception("partial subscribe")
                val content = Libbox.decodeProfileContent(uri.toByteArray(Charsets.UTF_8))
                JSONObject(content.config).toString(2)
            }
        }
    }

    /** 只收录本轮测速后（测速时间晚于基线）且延迟有效的线路。 */
    private fun mergeDelayMap(
        groups: List<OutboundGroup>,
        lineNames: Set<String>,
        baselineTimes: Map<String, Long>,
    ): Map<String, Int> {
        // LinkedHashMap keeps tags in first-seen order. A tag found in several groups ends with
        // the delay from the last group that passes the check.
        val merged = LinkedHashMap<String, Int>()
        for (group in groups) {
            for (item in Group(group).items) {
                if (lineNames.contains(item.tag)) {
                    // A tag with no baseline counts as 0, so any positive test time is new. For
                    // example, baseline 1000 with urlTestTime 1500 and delay 120 gives A→120,
                    // while urlTestTime 1000 (unchanged) is skipped.
                    val baseline = baselineTimes[item.tag] ?: 0L
                    if (item.urlTestTime > baseline && item.urlTestDelay > 0) {
                        merged[item.tag] = item.urlTestDelay
                    }
                }
            }
        }
        return merged
    }

    /**
     * Chooses the stored line if it is still in servers, else the first line with a name. It uses
     * that line's subscribe config to find IPv6 line names and to build a config for restarting
     * the VPN. If the VPN was running, it is stopped while the public IP is read, then started
     * again in finally.
     */
    private suspend fun refreshLineNetworkInfo(servers: List<UserServerLine>) {
        val selected = withContext(Dispatchers.IO) { UserServerLine.fromStoredOrNull(Settings.boardSelectedUserServerJson) }
            ?.takeIf { sel -> servers.any { sel.id == it.id } }
            ?: servers.firstOrNull { it.name.isNotBlank() }

        // When no line is chosen or the fetch fails, rawJson is null: the IPv6 set is cleared and
        // no restart config exists, so the VPN is left running while the IP is read.
        val rawJson = if (selected != null) {
            withContext(Dispatchers.IO) { fetchBoardSubscribeRawJson(selected).getOrNull() }
        } else {
            null
        }

        val ipv6Names = rawJson?.let {
            LineOutboundEndpointResolver.ipv6LineNames(it, servers.map { line -> line.name })
        } ?: emptySet()
        _uiState.update { it.copy(ipv6LineNames = ipv6Names) }

        // A failure to build the config also leaves migrated null, which keeps the VPN from being
        // stopped, because it could not be restored.
        val migrated = if (selected != null && rawJson != null) {
            runCatching { migrateLegacyConfig(rawJson, selected.name) }.getOrNull()
        } else {
            null
        }

        // Captured once before any stop, so the stop step runs only for a VPN that was already up
        // when this refresh began.
        val wasRunning = StandaloneSingBoxVpn.isRunning()
        // VPN 已为测公网 IP 而停下，结束后需恢复
        var stoppedForRefresh = false

        try {
            if (wasRunning && migrated != null) {
                withContext(Dispatchers.Main) {
                    StandaloneSingBoxVpn.stop(getApplication())
                }
                // 用超时 + isRunning 轮询等待 VPN 停止
                val deadline = SystemClock.elapsedRealtime() + 20_000L
                while (StandaloneSingBoxVpn.isRunning() && SystemClock.elapsedRealtime() < deadline) {
                    delay(100L)
                }
                // Set only if the stop completed within the 20 s deadline. If the VPN is still
                // running, the IP is read through it and finally does not start it a second time.
                stoppedForRefresh = !StandaloneSingBoxVpn.isRunning()
                if (stoppedForRefresh) {
                    // 略停一下再测公网 IP
                    delay(350L)
                }
            }
            // If this throws, finally still restores the VPN and clears isPublicIpLoading, and the
            // exception then ends the load.
            val addresses = PublicIpAddressResolver.fetch()
            _uiState.update {
                it.copy(
                    publicIpv4 = addresses.ipv4,
                    publicIpv6 = addresses.ipv6,
                    networkHasIpv6 = when {
                        // The network has IPv6 when an IPv6 address resolves; IPv4 alone
                        // means it has none.
                        addresses.ipv6 != null -> true
                        // When neither address resolves, networkHasIpv6 stays null rather than
                        // false.
                        addresses.ipv4 != null -> false
                        else -> null
                    },
                )
            }
        } finally {
            if (stoppedForRefresh && migrated != null) {
                // NonCancellable lets the restore finish even when a refresh cancels this load.
                // The new load joins this job, so it sees the VPN only after the restore.
                withContext(NonCancellable) {
                    // Starts the VPN with the selected line's config and polls every 100 ms for up
                    // to 20 s. A timeout throws and is caught by runCatching, so startedByUser is
                    // set only after the VPN is confirmed running.
                    val restarted = runCatching {
                        withContext(Dispatchers.Main) {
                            StandaloneSingBoxVpn.start(getApplication(), migrated)
                        }
                        val deadline = SystemClock.elapsedRealtime() + 20_000L
                        while (!StandaloneSingBoxVpn.isRunning() && SystemClock.elapsedRealtime() < deadline) {
                            delay(100L)
                        }
                        if (!StandaloneSingBoxVpn.isRunning()) {
                            throw IllegalStateException("VPN restore timed out")
                        }
                        withContext(Dispatchers.IO) { Settings.startedByUser = true }
                    }
                    if (restarted.isFailure) {
                        toastMain(R.string.lines_public_ip_restore_failed)
                    }
                }
            }
            // Runs on every exit path, success, exception or cancellation, so the public IP
            // spinner always stops.
            _uiState.update { it.copy(isPublicIpLoading = false) }
        }
    }

    /**
     * True only for a PassportApiException with HTTP 401 or 403. A success, another exception type
     * or a missing code all give false.
     */
    private fun unauthorizedHttp(result: Result<*>): Boolean {
        val httpCode = (result.exceptionOrNull() as? PassportApiException)?.httpCode ?: return false
        return httpCode == 401 || httpCode == 403
    }

    /** Stores the line where Home reads it, then reports true (a line was chosen) to onBack. */
    fun persistSelectedLineAndClose(line: UserServerLine, onBack: (Boolean) -> Unit) {
        // Cancels a running load so it cannot later set selectedLineId from a stored id it read
        // before this write.
        loadJob?.cancel()
        viewModelScope.launch {
            withContext(Dispatchers.IO) { Settings.boardSelectedUserServerJson = line.toStoredJson() }
            _uiState.update { it.copy(selectedLineId = line.id) }
            // onBack runs only after the line is written to Settings, so the screen reading it
            // next finds the new value.
            withContext(Dispatchers.Main) {
                onBack(true)
            }
        }
    }

    fun load(refreshing: Boolean = false) {
        // 主动刷新（下拉/重试）不能被「上一次仍在跑的 load」挡住
        if (!refreshing && (loadJob?.isActive == true)) return
        // A refresh first cancels any running URL or TCP test. Their finally blocks reset
        // isUrlTesting and isTcpTesting.
        if (refreshing) {
            cancelUrlTestIfRunning()
            cancelTcpTestIfRunning()
        }
        // The old job is cancelled even for a non-refresh call. That call reaches this point only
        // when no load is active, so the cancel has no effect then.
        val previousJob = loadJob
        previousJob?.cancel()
        loadJob = viewModelScope.launch {
            // Wait for the cancelled load to finish before starting, so its finally block (VPN
            // restore, isPublicIpLoading reset) does not interleave with this run's state updates or
            // VPN stop.
            previousJob?.join()
            // Clears any old error and shows both spinners before the network calls begin.
            _uiState.update {
                it.copy(
                    isLoading = true,
                    errorRes = null,
                    errorMessage = null,
                    isPublicIpLoading = true,
                )
            }
            // Read on IO because Settings is stored data. A missing or unreadable stored line
            // gives null.
            val persistedLineId = withContext(Dispatchers.IO) {
                UserServerLine.fromStoredOrNull(Settings.boardSelectedUserServerJson)?.id
            }
            val currentServers = _uiState.value.servers
            // The persisted line is kept while no servers are known yet
            val nextSelectedLineId = persistedLineId?.takeIf { id ->
                currentServers.isEmpty() || currentServers.any { it.id == id }
            }
            // Shows the stored selection right away, before the server list arrives.
            _uiState.update { it.copy(selectedLineId = nextSelectedLineId) }
            val authData = withContext(Dispatchers.IO) { Settings.accountAuthData }
            // A blank auth token clears the list and selection and stops the public IP spinner,
            // since no request can succeed.
            if (authData.isBlank()) {
                _uiState.update {
                    it.copy(
                        servers = emptyList(),
                        isLoading = false,
                        errorRes = R.string.user_info_no_auth,
                        errorMessage = null,
                        selectedLineId = null,
                        emptyKind = LinesEmptyKind.None,
                        renewPlanId = 0,
                        renewPeriodKey = null,
                        canRenewPlan = false,
                        isPublicIpLoading = false,
                    )
                }
                return@launch
            }
            // Servers and subscription info are fetched in parallel; each gives a Result, so one
            // failing does not cancel the other.
            val (serversResult, userInfoResult) = coroutineScope {
                val serversDeferred = async(Dispatchers.IO) { api.fetchUserServers(authData) }
                val userInfoDeferred = async(Dispatchers.IO) { api.getSubscribe(authData) }
                serversDeferred.await() to userInfoDeferred.await()
            }
            // A failed server fetch keeps the old servers list. 401 or 403 shows the no-auth
            // message; any other failure shows the API's message, falling back to the generic load
            // error.
            val serversError = serversResult.exceptionOrNull()
            if (serversError != null) {
                val unauthorized = unauthorizedHttp(serversResult)
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorRes = if (unauthorized) R.string.user_info_no_auth else R.string.lines_load_error,
                        errorMessage = if (unauthorized) null else PassportUserMessage.resolve(serversError, appString(R.string.lines_load_error)),
                        emptyKind = LinesEmptyKind.None,
                        renewPlanId = 0,
                        renewPeriodKey = null,
                        canRenewPlan = false,
                        isPublicIpLoading = false,
                    )
                }
                return@launch
            }
            val servers = serversResult.getOrThrow()
            var selectedTag = _uiState.value.selectedTag
            // Example: line tags [b, a] and [a] give [a, b]. A selected tag c that no longer
            // exists is reset to null, meaning no filter.
            val availableTags = servers.flatMap { it.tags }.distinct().sorted()
            if (selectedTag != null && selectedTag !in availableTags) {
                selectedTag = null
            }
            // The stored id is read again after the fetch and kept only if a returned line has it.
            // Unlike the earlier check, an empty list drops it.
            val storedLineId = withContext(Dispatchers.IO) {
                UserServerLine.fromStoredOrNull(Settings.boardSelectedUserServerJson)?.id
            }
            val finalLineId = storedLineId?.takeIf { id -> servers.any { it.id == id } }
            var emptyKind = LinesEmptyKind.None
            var renewPlanId = 0
            var renewPeriodKey: String? = null
            var canRenew = false
            // The kind of empty list depends on the subscription. If getSubscribe failed,
            // onSuccess is skipped and emptyKind stays Unknown. An active plan gives
            // ActiveNoServers, a planId above 0 gives Expired, and anything else gives
            // NoSubscription.
            if (servers.isEmpty()) {
                emptyKind = LinesEmptyKind.Unknown
                userInfoResult.onSuccess { info ->
                    if (info.isActive) {
                        emptyKind = LinesEmptyKind.ActiveNoServers
                    } else if (info.planId > 0) {
                        emptyKind = LinesEmptyKind.Expired
                        // Plans and orders are fetched together. Either failure becomes an empty
                        // list, which canRenewPlan and resolveRenewPeriod then receive.
                        val (plans, orders) = coroutineScope {
                            val plansDeferred = async(Dispatchers.IO) { api.fetchUserPlans(authData).getOrElse { emptyList() } }
                            val ordersDeferred = async(Dispatchers.IO) { api.fetchUserOrders(authData).getOrElse { emptyList() } }
                            plansDeferred.await() to ordersDeferred.await()
                        }
                        canRenew = PassportApiClientKt.canRenewPlan(info.planId, plans)
                        // renewPlanId stays 0 and renewPeriodKey stays null unless the plan can be
                        // renewed.
                        if (canRenew) {
                            renewPlanId = info.planId
                            renewPeriodKey = PassportApiClientKt.resolveRenewPeriod(info.planId, orders)
                        }
                    } else {
                        emptyKind = LinesEmptyKind.NoSubscription
                    }
                }
            }
            // The delay maps and IPv6 set are reset because their names may not match the new
            // server list.
            _uiState.update {
                it.copy(
                    servers = servers,
                    isLoading = false,
                    errorRes = null,
                    errorMessage = null,
                    selectedTag = selectedTag,
                    selectedLineId = finalLineId,
                    delayMsByLineName = emptyMap(),
                    ipv6LineNames = emptySet(),
                    emptyKind = emptyKind,
                    renewPlanId = renewPlanId,
                    renewPeriodKey = renewPeriodKey,
                    canRenewPlan = canRenew,
                )
            }
            // With no lines there is nothing to resolve, so only the spinner is stopped.
            if (servers.isEmpty()) {
                _uiState.update { it.copy(isPublicIpLoading = false) }
                return@launch
            }
            // Runs inside loadJob, so cancelling the load also runs refreshLineNetworkInfo's
            // finally block and its VPN restore.
            refreshLineNetworkInfo(servers)
        }
    }

    fun goToLogin() {
        // Runs in viewModelScope, so the session is cleared only while this ViewModel is alive;
        // the call returns before the clearing finishes.
        viewModelScope.launch { clearAccountSession(getApplication()) }
    }

    fun selectTag(tag: String?) {
        _uiState.update { it.copy(selectedTag = tag) }
    }

    private fun toastMain(message: String) {
        // Always shows the toast on Main, so it can be called from IO work or from a finally
        // block. The caller does not wait for the toast.
        viewModelScope.launch(Dispatchers.Main) {
            getApplication<Application>().showTextToast(message)
        }
    }

    private fun toastMain(@StringRes id: Int) {
        toastMain(appString(id))
    }

    /**
     * Works on a copy of latestGroups taken under the lock. Only selector and urltest groups
     * (compared in lowercase) with at least two items qualify. The first pass keeps those that
     * contain a line; if none do, every qualifying group is returned.
     */
    private fun resolveGroupTagsForUrlTest(lines: Set<String>): List<String> {
        val groups = synchronized(groupsLock) { latestGroups.toList() }
        val outs = ArrayList<String>()
        for (g in groups) {
            val type = Group(g).type.lowercase()
            if (type != "selector" && type != "urltest") continue
            val typedGroup = Group(g)
            // Example: selector proxy [A, B] is kept, and urltest auto [A] is skipped for having
            // one item.
            if (typedGroup.items.size < 2) continue
            val containsLine = typedGroup.items.any { lines.contains(it.tag) }
            if (containsLine) {
                outs.add(typedGroup.tag)
            }
        }
        if (outs.isNotEmpty()) return outs.distinct()
        val fallback = ArrayList<String>()
        for (g in groups) {
            val type = Group(g).type.lowercase()
            if (type != "selector" && type != "urltest") continue
            val typedGroup = Group(g)
            if (typedGroup.items.size < 2) continue
            fallback.add(typedGroup.tag)
        }
        return fallback.distinct()
    }

    /**
     * @param awaitVpnPrepare VPN 未运行时，在用测速配置启动 VPN 前等待授权，返回是否已授权。
     */
    fun testAllLinesWithLibbox(awaitVpnPrepare: suspend () -> Boolean) {
        // A URL test is refused while either test is running, and the TCP test checks both the
        // same way, so the two never overlap.
        if (urlTestJob?.isActive == true) return
        if (tcpTestJob?.isActive == true) return
        urlTestJob = viewModelScope.launch {
            // Let a running load finish stopping and restoring the VPN before reading its state.
            loadJob?.join()
            // Set before the try and cleared in finally, so every exit path resets the flag.
            LineUrlTestCoordinator.setBulkTestRunning(true)
            var subscribeRawJson: String? = null
            // A VPN that was already running is restarted in place with the test config and put back
            // on the selected line afterwards. Only a VPN started for this test is stopped in finally.
            val needRestoreVpn = StandaloneSingBoxVpn.isRunning()
            var vpnStartedForTest = false
            // Stays null until the pre-test times are recorded. Until then the handler only stores
            // groups.
            var baselineTimes: Map<String, Long>? = null
            try {
                // Uses the servers from the last successful load; the list is not fetched again.
                val servers = _uiState.value.servers
                val selected = withContext(Dispatchers.IO) { UserServerLine.fromStoredOrNull(Settings.boardSelectedUserServerJson) }
                    ?.takeIf { sel -> servers.any { sel.id == it.id } }
                    ?: servers.firstOrNull { it.name.isNotBlank() }
                // A return inside try still runs finally. With vpnStartedForTest false and
                // subscribeRawJson null, finally only disconnects the client and clears the flags.
                if (selected == null) {
                    toastMain(R.string.lines_test_need_line)
                    return@launch
                }
                val rawJsonResult = withContext(Dispatchers.IO) { fetchBoardSubscribeRawJson(selected) }
                val rawJson = rawJsonResult.getOrElse { e ->
                    toastMain(PassportUserMessage.resolve(e, appString(R.string.lines_test_subscribe_failed)))
                    return@launch
                }
                // From here on, finally puts a VPN that is still running back on the selected
                // line's config.
                subscribeRawJson = rawJson
                // A Set, so duplicate names are counted once in the wait loop and the -1 marking.
                val lineNames = servers.map { it.name }.filter { it.isNotBlank() }.toSet()
                if (lineNames.isEmpty()) {
                    toastMain(R.string.lines_empty)
                    return@launch
                }
                _uiState.update {
                    it.copy(
                        delayMsByLineName = emptyMap(),
                        isUrlTesting = true,
                        tcpDelayMsByLineName = emptyMap(),
                    )
                }
                synchronized(groupsLock) { latestGroups = emptyList() }
                // The test config is built with a null line name, unlike the restore config, which
                // uses the selected line.
                val testConfig = migrateLegacyConfig(rawJson, null)
                if (needRestoreVpn) {
                    // A VPN that is already running is restarted with the test config, then given
                    // a fixed 750 ms with no check that it is up.
                    withContext(Dispatchers.Main) { StandaloneSingBoxVpn.restart(getApplication(), testConfig) }
                    delay(750L)
                } else {
                    // Only a VPN that was not running needs the caller to get permission. A
                    // refusal returns before anything starts.
                    if (!awaitVpnPrepare()) {
                        toastMain(R.string.lines_test_vpn_denied)
                        return@launch
                    }
                    // Set before start so that a cancellation during start or the wait still stops
                    // the VPN in finally.
                    vpnStartedForTest = true
                    withContext(Dispatchers.Main) { StandaloneSingBoxVpn.start(getApplication(), testConfig) }
                    val deadline = SystemClock.elapsedRealtime() + 20_000L
                    // Poll every 200 ms for up to 20 s. On timeout, vpnStartedForTest is reset to
                    // false, so finally does not stop the VPN a second time.
                    while (!StandaloneSingBoxVpn.isRunning()) {
                        if (SystemClock.elapsedRealtime() >= deadline) {
                            withContext(Dispatchers.Main) { StandaloneSingBoxVpn.stop(getApplication()) }
                            vpnStartedForTest = false
                            toastMain(R.string.lines_test_start_timeout)
                            return@launch
                        }
                        delay(200L)
                    }
                    vpnStartedForTest = true
                }
                val handler = object : CommandClient.Handler {
                    override fun updateGroups(newGroups: MutableList<OutboundGroup>) {
                        // Groups are always recorded under the lock. Until the baseline is
                        // recorded, updates only refresh latestGroups and merge no delays.
                        val baseline = synchronized(groupsLock) {
                            latestGroups = newGroups.toList()
                            baselineTimes
                        } ?: return
                        // Merges only results newer than the baseline. A newer delay for a line
                        // replaces the stored one, and other lines keep their delays.
                        val merged = mergeDelayMap(newGroups, lineNames, baseline)
                        if (merged.isNotEmpty()) {
                            _uiState.update { it.copy(delayMsByLineName = it.delayMsByLineName + merged) }
                        }
                    }
                }
                val myClient = CommandClient(
                    viewModelScope,
                    CommandClient.ConnectionType.Groups,
                    handler,
                )
                // Only one Groups connection stays open: any earlier client is disconnected first.
                urlTestClient?.disconnect()
                urlTestClient = myClient
                myClient.connect()
                // A fixed 600 ms for the first group update to fill latestGroups. If none arrives,
                // no group tags are found and the no-group toast is shown.
                delay(600L)
                val groupTags = resolveGroupTagsForUrlTest(lineNames)
                // 记录测速前各线路的测速时间，之后只采用更新的结果
                synchronized(groupsLock) {
                    // Example: line A last tested at time 5000 gets baseline 5000; only an update
                    // with urlTestTime above 5000 and a positive delay counts for A.
                    baselineTimes = latestGroups
                        .flatMap { Group(it).items }
                        .filter { lineNames.contains(it.tag) }
                        .associate { it.tag to it.urlTestTime }
                }
                // Clears the delays again, because the handler may have merged some before the
                // baseline existed.
                _uiState.update { it.copy(delayMsByLineName = emptyMap()) }
                if (groupTags.isEmpty()) {
                    toastMain(R.string.lines_test_no_group)
                } else {
                    // At most four group URL tests run at once, each through a new standalone
                    // command client on IO.
                    val semaphore = Semaphore(4)
                    coroutineScope {
                        groupTags.map { tag ->
                            async {
                                semaphore.withPermit {
                                    withContext(Dispatchers.IO) {
                                        // A failed call leaves its group without results; the
                                        // other groups are still tested.
                                        runCatching { Libbox.newStandaloneCommandClient().urlTest(tag) }
                                    }
                                }
                            }
                        }.awaitAll()
                    }
                    // 等待所有线路都有延迟结果，或超时
                    val deadline = SystemClock.elapsedRealtime() + 20_000L
                    while (true) {
                        val delays = _uiState.value.delayMsByLineName
                        // Example: lines {A, B} with delays {A: 80} keep waiting; the loop polls
                        // every 400 ms until B reports or the 20 s deadline passes.
                        if (lineNames.all { (delays[it] ?: 0) > 0 }) break
                        if (SystemClock.elapsedRealtime() >= deadline) break
                        delay(400L)
                    }
                }
                // 仍无结果的线路标记为 -1
                _uiState.update { state ->
                    val merged = LinkedHashMap(state.delayMsByLineName)
                    for (name in lineNames) {
                        // A missing or non-positive delay becomes -1, so after the test every line
                        // shows a result or the -1 failure value.
                        if ((merged[name] ?: 0) <= 0) {
                            merged[name] = -1
                        }
                    }
                    state.copy(delayMsByLineName = merged)
                }
            } finally {
                // NonCancellable lets the cleanup and VPN restore finish even when a refresh or
                // onCleared cancels the test.
                withContext(NonCancellable) {
                    urlTestClient?.disconnect()
                    urlTestClient = null
                    val raw = subscribeRawJson
                    // A VPN started only for the test is stopped, and the code waits up to 20 s
                    // for it to go down.
                    if (vpnStartedForTest) {
                        withContext(Dispatchers.Main) { StandaloneSingBoxVpn.stop(getApplication()) }
                        val deadline = SystemClock.elapsedRealtime() + 20_000L
                        while (StandaloneSingBoxVpn.isRunning() && SystemClock.elapsedRealtime() < deadline) {
                            delay(100L)
                        }
                    } else if (raw != null && StandaloneSingBoxVpn.isRunning()) {
                        // The VPN that ran before goes back to the selected line, in the stored
                        // clash mode.
                        val selName = withContext(Dispatchers.IO) {
                            UserServerLine.fromStoredOrNull(Settings.boardSelectedUserServerJson)?.name
                        }
                        withContext(Dispatchers.Main) {
                            StandaloneSingBoxVpn.reload(getApplication(), migrateLegacyConfig(raw, selName))
                        }
                        delay(400L)
                        withContext(Dispatchers.IO) {
                            if (StandaloneSingBoxVpn.isRunning()) {
                                // Chooses global or rule clash mode from the stored flag. A
                                // failure to set it is ignored.
                                val mode = if (Settings.boardClashGlobal) "global" else "rule"
                                runCatching { Libbox.newStandaloneCommandClient().setClashMode(mode) }
                            }
                        }
                    }
                    LineUrlTestCoordinator.setBulkTestRunning(false)
                    // The last step, so the UI shows the test as running until the VPN state has
                    // been restored.
                    _uiState.update { it.copy(isUrlTesting = false) }
                }
            }
        }
    }

    fun testAllLinesTcp() {
        // Refused while either test is running, the same rule as the URL test.
        if (tcpTestJob?.isActive == true) return
        if (urlTestJob?.isActive == true) return
        tcpTestJob = viewModelScope.launch {
            try {
                val servers = _uiState.value.servers
                // The line is chosen the same way as in the URL test: the stored line if it is
                // still listed, else the first line with a name.
                val persisted = withContext(Dispatchers.IO) { UserServerLine.fromStoredOrNull(Settings.boardSelectedUserServerJson) }
                val selected = persisted
                    ?.takeIf { sel -> servers.any { sel.id == it.id } }
                    ?: servers.firstOrNull { it.name.isNotBlank() }
                if (selected == null) {
                    toastMain(R.string.lines_test_need_line)
                    return@launch
                }
                val rawJsonResult = withContext(Dispatchers.IO) {
                    fetchBoardSubscribeRawJson(selected)
                }
                val rawJson = rawJsonResult.getOrElse { e ->
                    toastMain(PassportUserMessage.resolve(e, appString(R.string.lines_test_subscribe_failed)))
                    return@launch
                }
                val lineNames = servers.map { it.name }.filter { it.isNotBlank() }
                if (lineNames.isEmpty()) {
                    toastMain(R.string.lines_empty)
                    return@launch
                }
                // Lines without a resolved endpoint get -1 below.
                val endpoints = LineOutboundEndpointResolver.endpointsByLineName(rawJson, lineNames)
                // Without any endpoint no line can be measured, so the test stops before changing
                // any state.
                if (endpoints.isEmpty()) {
                    toastMain(R.string.lines_test_tcp_no_endpoint)
                    return@launch
                }
                // Clears both delay maps and isUrlTesting, so old URL results do not mix with the
                // TCP results.
                _uiState.update {
                    it.copy(
                        delayMsByLineName = emptyMap(),
                        isUrlTesting = false,
                        tcpDelayMsByLineName = emptyMap(),
                        isTcpTesting = true,
                    )
                }
                // At most eight connects run at once. Names with no endpoint finish at once as -1
                // and do not wait for a permit.
                val semaphore = Semaphore(8)
                coroutineScope {
                    lineNames.map { name ->
                        async {
                            // Names with no endpoint record -1 without taking a permit. The connect
                            // gives up after 5 s; any failure records -1.
                            val delayMs = endpoints[name]?.let { endpoint ->
                                semaphore.withPermit {
                                    withContext(Dispatchers.IO) {
                                        TcpConnectLatency.INSTANCE.measureConnectMs(endpoint.host, endpoint.port, 5_000)
                                    }
                                }
                            } ?: -1
                            // Each line's result is published as soon as it finishes, so the list
                            // fills in while the test runs.
                            _uiState.update {
                                it.copy(tcpDelayMsByLineName = it.tcpDelayMsByLineName + (name to delayMs))
                            }
                        }
                    }.awaitAll()
                }
            } finally {
                // Runs on success, early return, failure or cancellation, so isTcpTesting never
                // stays set.
                _uiState.update { it.copy(isTcpTesting = false) }
            }
        }
    }

    override fun onCleared() {
        // Cancellation only signals the tests; their finally blocks do the cleanup. loadJob is
        // left to viewModelScope, which the framework cancels when the ViewModel is cleared.
        cancelUrlTestIfRunning()
        cancelTcpTestIfRunning()
        super.onCleared()
    }

    fun cancelTcpTestIfRunning() {
        // cancel returns at once; the job's finally block clears isTcpTesting when it ends.
        tcpTestJob?.cancel()
    }

    fun cancelUrlTestIfRunning() {
        // cancel returns at once; the VPN stop or reload runs in the job's NonCancellable finally
        // block, and the cancel does not wait for it.
        urlTestJob?.cancel()
    }

    class Factory(
        private val application: Application,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds LinesViewModel, or any supertype of it that is requested, with a new API
            // client. Any other class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(LinesViewModel::class.java)) {
                return LinesViewModel(application, PassportApiClient()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
        }
    }
}
