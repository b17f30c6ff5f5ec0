package io.nekohasekai.sfa.compose.screen.lines

import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.PassportUserMessage
import io.nekohasekai.sfa.utils.UserServerLine
import io.nekohasekai.sfa.utils.UserSubscribeInfo
import io.nekohasekai.sfa.utils.canRenewPlan
import io.nekohasekai.sfa.utils.resolveRenewPeriod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Waits for any earlier load to finish first, so two loads never interleave their state updates.
 */
private suspend fun LinesViewModel.loadPass(previousLoad: Job?) {
    previousLoad?.join()
    _uiState.update {
        it.copy(
            isLoading = true,
            errorMessage = null,
            errorDetail = null,
            networkInfoError = null,
            networkInfoErrorDetail = null,
            isRefreshingNetworkInfo = true,
            networkInfoStatus = null,
            refreshedLineIds = emptySet(),
        )
    }
    val persistedLineId = withContext(Dispatchers.IO) {
        Settings.getBoardSelectedUserServer()?.lineId
    }
    val currentServers = _uiState.value.servers
    // The persisted line is kept while no servers are known yet
    val nextSelectedLineId = persistedLineId?.takeIf { id ->
        currentServers.isEmpty() || currentServers.any { it.id == id }
    }
    _uiState.update { it.copy(selectedLineId = nextSelectedLineId) }
    val authData = withContext(Dispatchers.IO) {
        Settings.getBoardRemoteAuthData().orEmpty()
    }
    // A blank auth token clears the list and selection and stops the network-info spinner, since
    // no request can succeed.
    if (authData.isBlank()) {
        _uiState.update {
            it.copy(
                servers = emptyList(),
                isLoading = false,
                errorMessage = R.string.user_info_no_auth,
                errorDetail = null,
                selectedLineId = null,
                emptyKind = LinesEmptyKind.None,
                renewPlanId = 0,
                renewPeriod = null,
                canRenew = false,
                isRefreshingNetworkInfo = false,
            )
        }
        return
    }
    val serversResult: Result<List<UserServerLine>>
    val userInfoResult: Result<UserSubscribeInfo>
    // Servers and subscription info are fetched in parallel
    coroutineScope {
        // Each fetch is wrapped in runCatching so that one failing records a Result instead of
        // cancelling its sibling inside coroutineScope.
        val serversDeferred = async { runCatching { fetchServers(authData) } }
        val userInfoDeferred = async { runCatching { fetchUserSubscribeInfo(authData) } }
        serversResult = serversDeferred.await()
        userInfoResult = userInfoDeferred.await()
    }
    if (serversResult.exceptionOrNull() != null) {
        // An unauthorized reply shows the no-auth message but, unlike the blank-token case, keeps
        // the current servers list.
        if (unauthorizedHttp(serversResult)) {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = R.string.user_info_no_auth,
                    errorDetail = null,
                    emptyKind = LinesEmptyKind.None,
                    renewPlanId = 0,
                    renewPeriod = null,
                    canRenew = false,
                    isRefreshingNetworkInfo = false,
                )
            }
            return
        }
        _uiState.update {
            it.copy(
                isLoading = false,
                errorMessage = R.string.lines_load_error,
                errorDetail = PassportUserMessage.resolve(
                    serversResult.exceptionOrNull()!!,
                    appString(R.string.lines_load_error),
                ),
                emptyKind = LinesEmptyKind.None,
                renewPlanId = 0,
                renewPeriod = null,
                canRenew = false,
                isRefreshingNetworkInfo = false,
            )
        }
        return
    }
    val servers = serversResult.getOrThrow()
    var selectedTag = _uiState.value.selectedTag
    // Tags are deduplicated and sorted. A previously chosen tag that is no longer offered is
    // dropped.
    val availableTags = servers.flatMap { it.tags }.distinct().sorted()
    if (selectedTag != null && selectedTag !in availableTags) {
        selectedTag = null
    }
    // The setting is read again after the network calls. The stored line is kept only if the fresh
    // list still contains it; otherwise no line is selected.
    val storedLineId = withContext(Dispatchers.IO) {
        Settings.getBoardSelectedUserServer()?.lineId
    }
    val finalLineId = storedLineId?.takeIf { id -> servers.any { it.id == id } }
    // Latency and network-info maps are cleared because they belonged to the previous list.
    if (servers.isNotEmpty()) {
        _uiState.update {
            it.copy(
                servers = servers,
                isLoading = false,
                errorMessage = null,
                errorDetail = null,
                selectedTag = selectedTag,
                selectedLineId = finalLineId,
                lineLatencies = emptyMap(),
                lineNetworkInfo = emptyMap(),
                emptyKind = LinesEmptyKind.None,
                renewPlanId = 0,
                renewPeriod = null,
                canRenew = false,
            )
        }
    } else {
        // Subscription info only matters when no servers came back. A failed info fetch leaves the
        // kind Unknown.
        var emptyKind = LinesEmptyKind.Unknown
        var renewPlanId = 0
        var renewPeriod: String? = null
        var canRenew = false
        userInfoResult.fold(
            onSuccess = { info ->
                if (info.isActive) {
                    emptyKind = LinesEmptyKind.ActiveNoServers
                } else if (info.planId > 0) {
                    emptyKind = LinesEmptyKind.Expired
                    val (plans, orders) = coroutineScope {
                        val plansDeferred = async { fetchPlans(authData) }
                        val ordersDeferred = async { fetchOrders(authData) }
                        plansDeferred.await() to ordersDeferred.await()
                    }
                    canRenew = canRenewPlan(info.planId, plans)
                    // renewPlanId stays 0 and renewPeriod stays null unless the plan can be
                    // renewed.
                    if (canRenew) {
                        renewPlanId = info.planId
                        renewPeriod = resolveRenewPeriod(info.planId, orders)
                    }
                } else {
                    emptyKind = LinesEmptyKind.NoSubscription
                }
            },
            onFailure = {
                emptyKind = LinesEmptyKind.Unknown
            },
        )
        _uiState.update {
            it.copy(
                servers = servers,
                isLoading = false,
                errorMessage = null,
                errorDetail = null,
                selectedTag = selectedTag,
                selectedLineId = finalLineId,
                lineLatencies = emptyMap(),
                lineNetworkInfo = emptyMap(),
                emptyKind = emptyKind,
                renewPlanId = renewPlanId,
                renewPeriod = renewPeriod,
                canRenew = canRenew,
            )
        }
    }
    // Network info is refreshed only for a non-empty list. Otherwise the spinner flag is cleared
    // here.
    if (servers.isEmpty()) {
        _uiState.update { it.copy(isRefreshingNetworkInfo = false) }
        return
    }
    refreshLineNetworkInfo(servers)
}
