/*
 * Loads a signed-in account's subscription, traffic log and email, reduces the log to totals and
 * daily rows for the current billing cycle, and publishes everything as one immutable
 * TrafficUiState through a StateFlow. load runs the three requests in parallel, stops at the first
 * auth or fetch failure with an error in the state, and otherwise hands off to applyLoadedData.
 * createResetOrder relies on canReset and planId, which only a successful load sets. When order
 * creation fails and a pending order exists, the stored trade number lets
 * cancelPendingOrderAndRetry cancel that order and try again.
 */
package io.nekohasekai.sfa.compose.screen.traffic

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.screen.plan.unauthorizedHttp
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.PassportUserMessage
import io.nekohasekai.sfa.utils.TrafficLogEntry
import io.nekohasekai.sfa.utils.UserSubscribeInfo
import io.nekohasekai.sfa.utils.clearAccountSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The api parameter has a default, so callers can pass their own PassportApiClient. Every network
 * call runs on Dispatchers.IO, and state changes go through _uiState.update.
 */
class TrafficViewModel(
    application: Application,
    private val api: PassportApiClient = PassportApiClient(),
) : AndroidViewModel(application) {

    /**
     * Keeps the running load so a second non-forced load is ignored while the first is active, and
     * a forced one can cancel it.
     */
    private var loadJob: Job? = null
    private val _uiState = MutableStateFlow(TrafficUiState())
    val uiState: StateFlow<TrafficUiState> = _uiState.asStateFlow()

    /**
     * Turns fetched data into screen state. Only log entries inside the billing cycle built from
     * resetDay and nextResetAtMillis count toward any total or daily row.
     */
    private fun applyLoadedData(info: UserSubscribeInfo, logEntries: List<TrafficLogEntry>, email: String) {
        val cycle = TrafficMappingKt.buildBillingCycle(info.resetDay, info.nextResetAtMillis)
        val cycleEntries = TrafficMappingKt.filterLogsInCycle(logEntries, cycle.startSec, cycle.endExclusiveSec)
        val dailyRows = TrafficMappingKt.aggregateDailyRows(cycleEntries)
        // Upload and download are raw sums, while the billed total is rate-weighted. For example,
        // 100 bytes down and 50 up at rate 1.5 bill 225 bytes, not 150.
        val uploadBytes = cycleEntries.sumOf { it.uploadBytes }
        val downloadBytes = cycleEntries.sumOf { it.downloadBytes }
        // Each entry's traffic is weighted by its server rate and truncated per entry
        val totalBytes = cycleEntries.sumOf { ((it.downloadBytes + it.uploadBytes).toDouble() * it.serverRate).toLong() }
        // All three conditions must hold. createResetOrder refuses to start an order while this is
        // false.
        val canResetTraffic = info.planId > 0 && info.isActive && info.resetPriceCents > 0L
        // Paging starts at 10 rows. With only 3 daily rows, visibleCount becomes 3.
        val firstPageSize = 10
        _uiState.update {
            it.copy(
                isLoading = false,
                errorRes = null,
                errorMessage = null,
                cycleRangeText = cycle.rangeText,
                closingDayLabel = cycle.closingDayLabel,
                nextClosingDayLabel = cycle.nextClosingDayLabel,
                totalUploadBytes = uploadBytes,
                totalDownloadBytes = downloadBytes,
                totalBilledBytes = totalBytes,
                dailyRows = dailyRows,
                planId = info.planId,
                visibleCount = minOf(dailyRows.size, firstPageSize),
                planName = info.planName,
                canReset = canResetTraffic,
                userEmail = email,
            )
        }
    }

    /**
     * Reads the trade number saved by a failed createResetOrder. If both that number and the auth
     * data are present, it cancels the order first, then retries the reset order.
     */
    fun cancelPendingOrderAndRetry(onCreated: (String) -> Unit) {
        viewModelScope.launch {
            val tradeNo = _uiState.value.pendingOrderTradeNo
            val authData = withContext(Dispatchers.IO) { Settings.accountAuthData }
            _uiState.update { it.copy(isCancelingPendingOrder = true) }
            // If either value is missing, cancellation is skipped and the retry still happens.
            if (!authData.isNullOrBlank() && !tradeNo.isNullOrBlank()) {
                val cancelResult = withContext(Dispatchers.IO) { api.cancelOrder(authData, tradeNo) }
                // A failed cancel closes the dialog and shows an error but keeps
                // pendingOrderTradeNo. No retry is made in this case.
                if (cancelResult.isFailure) {
                    _uiState.update {
                        it.copy(
                            resetOrderError = getApplication<Application>().getString(R.string.plan_sheet_cancel_pending_order_failed),
                            showPendingOrderDialog = false,
                            isCancelingPendingOrder = false,
                        )
                    }
                    return@launch
                }
            }
            _uiState.update {
                it.copy(
                    showPendingOrderDialog = false,
                    pendingOrderTradeNo = null,
                    isCancelingPendingOrder = false,
                )
            }
            // Runs createResetOrder's own guards again, against the state just updated.
            createResetOrder(onCreated)
        }
    }

    fun clearResetOrderError() {
        _uiState.update { it.copy(resetOrderError = null) }
    }

    /**
     * Creates a "reset_price" order for the loaded plan and passes the trade number to onCreated
     * on success. The guards below run synchronously, before any coroutine starts.
     */
    fun createResetOrder(onCreated: (String) -> Unit) {
        val snapshot = _uiState.value
        // A repeat tap while an order is being created does nothing.
        if (snapshot.isCreatingResetOrder) {
            return
        }
        // Reports unavailability without any network call.
        if (!snapshot.canReset) {
            _uiState.update {
                it.copy(
                    resetOrderError = getApplication<Application>().getString(R.string.traffic_reset_unavailable),
                )
            }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isCreatingResetOrder = true, resetOrderError = null) }
            val authData = withContext(Dispatchers.IO) { Settings.accountAuthData }
            if (authData.isNullOrBlank()) {
                _uiState.update {
                    it.copy(
                        isCreatingResetOrder = false,
                        resetOrderError = getApplication<Application>().getString(R.string.user_info_no_auth),
                    )
                }
                return@launch
            }

            val orderResult = withContext(Dispatchers.IO) {
                // Uses planId from the snapshot taken when the method was called.
                api.createOrder(authData, snapshot.planId, "reset_price")
            }
            // On failure, it asks for the first pending order. If one with a trade number exists,
            // the pending-order dialog opens alongside the error. Otherwise only the error is
            // shown.
            orderResult.fold(
                onSuccess = { tradeNo ->
                    _uiState.update { it.copy(isCreatingResetOrder = false) }
                    onCreated(tradeNo)
                },
                onFailure = { error ->
                    val msg = PassportUserMessage.resolve(
                        error,
                        getApplication<Application>().getString(R.string.plan_sheet_order_save_error),
                    )
                    val pendingRes = withContext(Dispatchers.IO) { api.fetchFirstPendingOrder(authData) }
                    val pendingOrder = pendingRes.getOrNull()
                    if (pendingOrder != null && !pendingOrder.tradeNo.isNullOrBlank()) {
                        _uiState.update {
                            it.copy(
                                isCreatingResetOrder = false,
                                resetOrderError = msg,
                                showPendingOrderDialog = true,
                                pendingOrderTradeNo = pendingOrder.tradeNo,
                            )
                        }
                    } else {
                        _uiState.update {
                            it.copy(
                                isCreatingResetOrder = false,
                                resetOrderError = msg,
                            )
                        }
                    }
                },
            )
        }
    }

    /**
     * Clears the dialog, its trade number and the error together, so a later cancel-and-retry has
     * nothing stale to act on.
     */
    fun dismissPendingOrderDialog() {
        _uiState.update {
            it.copy(
                showPendingOrderDialog = false,
                pendingOrderTradeNo = null,
                resetOrderError = null,
            )
        }
    }

    /**
     * Only clears the stored session. Moving to a login screen happens elsewhere, presumably by
     * reacting to the cleared session.
     */
    fun goToLogin() {
        viewModelScope.launch {
            clearAccountSession(getApplication())
        }
    }

    /**
     * force = true restarts a load that is already running. Without force, a running load wins.
     */
    fun load(force: Boolean = false) {
        if (!force && loadJob?.isActive == true) {
            return
        }
        // Stops the older load so it cannot overwrite state after the new one starts.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoading = true,
                    errorRes = null,
                    errorMessage = null,
                )
            }

            val authData = withContext(Dispatchers.IO) { Settings.accountAuthData }
            if (authData.isNullOrBlank()) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorRes = R.string.user_info_no_auth,
                        errorMessage = null,
                    )
                }
                return@launch
            }

            // The three requests run concurrently and all are awaited. A failed user-info request
            // does not stop the load; it only leaves the email empty.
            val (infoResult, logsResult, userEmail) = coroutineScope {
                val subDeferred = async(Dispatchers.IO) { api.getSubscribe(authData) }
                val logsDeferred = async(Dispatchers.IO) { api.fetchTrafficLog(authData) }
                val userDeferred = async(Dispatchers.IO) { api.getUserInfo(authData) }
                Triple(
                    subDeferred.await(),
                    logsDeferred.await(),
                    userDeferred.await().getOrNull()?.email.orEmpty(),
                )
            }

            // An unauthorized response from either the subscription or the log request shows the
            // no-auth message. User info is not checked here.
            if (infoResult.unauthorizedHttp() || logsResult.unauthorizedHttp()) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorRes = R.string.user_info_no_auth,
                        errorMessage = null,
                    )
                }
                return@launch
            }

            val info = infoResult.getOrNull()
            // Without a subscription nothing can be computed. errorMessage falls back to an empty
            // string when no exception is available.
            if (info == null) {
                val error = infoResult.exceptionOrNull()
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorRes = R.string.traffic_load_error,
                        errorMessage = error?.let { ex ->
                            PassportUserMessage.resolve(
                                ex,
                                getApplication<Application>().getString(R.string.traffic_load_error),
                            )
                        }.orEmpty(),
                    )
                }
                return@launch
            }

            // A failed log fetch aborts the load. The return exits the launched coroutine from
            // inside the inline getOrElse lambda.
            val logEntries = logsResult.getOrElse { error ->
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorRes = R.string.traffic_load_error,
                        errorMessage = PassportUserMessage.resolve(
                            error,
                            getApplication<Application>().getString(R.string.traffic_load_error),
                        ),
                    )
                }
                return@launch
            }

            applyLoadedData(info, logEntries, userEmail)
        }
    }

    /**
     * Shows 10 more daily rows, capped at the row count. With 25 rows and 20 visible, visibleCount
     * becomes 25.
     */
    fun loadMore() {
        _uiState.update { current ->
            val maxVisible = current.dailyRows.size
            val novisibleNext = (current.visibleCount + 10).coerceAtMost(maxVisible)
            current.copy(visibleCount = novisibleNext)
        }
    }

    /**
     * Builds a TrafficViewModel with a fresh PassportApiClient for ViewModelProvider.
     */
    class Factory(
        private val application: Application,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                // Matches any requested class that TrafficViewModel can be assigned to, which
                // includes TrafficViewModel and its supertypes.
                modelClass.isAssignableFrom(TrafficViewModel::class.java) -> {
                    TrafficViewModel(
                        application = application,
                        api = PassportApiClient(),
                    ) as T
                }

                else -> {
                    // Any other class fails fast rather than returning a wrong type.
                    throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
                }
            }
        }
    }
}
