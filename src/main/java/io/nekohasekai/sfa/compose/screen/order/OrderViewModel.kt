/*
 * Loads the signed-in account's orders and a single order's detail from the passport API, and
 * publishes each as a StateFlow for the order screens. Every request first reads the stored auth
 * data on the IO dispatcher. Blank auth data, or a failure that unauthorizedHttp accepts, becomes
 * the no-auth message instead of a generic load error. The list state keeps the full sorted list
 * next to a filtered copy, and both load and selectStatusFilter rebuild that copy from the
 * selected filter. A successful cancel clears the detail state and forces a fresh list load.
 */
package io.nekohasekai.sfa.compose.screen.order

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.PassportUserMessage
import io.nekohasekai.sfa.utils.clearAccountSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class OrderViewModel(
    application: Application,
    private val api: PassportApiClient = PassportApiClient(),
) : AndroidViewModel(application) {
    /**
     * List screen state; only this class writes it, and observers see it read-only through
     * uiState.
     */
    private val _uiState = MutableStateFlow(OrderUiState())
    val uiState: StateFlow<OrderUiState> = _uiState.asStateFlow()

    /**
     * Detail screen state, kept apart from the list so opening or clearing a detail never touches
     * the loaded orders.
     */
    private val _detailState = MutableStateFlow(OrderDetailUiState())
    internal val detailState: StateFlow<OrderDetailUiState> = _detailState.asStateFlow()

    /**
     * The running list load is kept so a non-forced call can be dropped while it is active, and
     * the running detail load so a new request can cancel the old one.
     */
    private var loadJob: Job? = null
    private var detailJob: Job? = null

    fun load(force: Boolean = false) {
        // Example: a second load() while one is running returns here, while load(force = true)
        // goes on and cancels the running job.
        if (!force && loadJob?.isActive == true) return
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Only the loading flag and the errors are reset, so the previous orders stay visible
            // during a refresh.
            _uiState.update { it.copy(isLoading = true, errorRes = null, errorMessage = null) }
            val authData = withContext(Dispatchers.IO) { Settings.accountAuthData }
            // With no auth data both lists are emptied, so orders from an earlier session are not
            // left on screen.
            if (authData.isBlank()) {
                _uiState.update {
                    it.copy(
                        orders = emptyList(),
                        filteredOrders = emptyList(),
                        isLoading = false,
                        errorRes = R.string.user_info_no_auth,
                        errorMessage = null,
                    )
                }
                return@launch
            }
            val result = withContext(Dispatchers.IO) { api.fetchUserOrders(authData) }
            result
                .onSuccess { orders ->
                    val sortedOrders = orders.sortedByDescending { it.createdAtMillis }
                    // The filter is read from the state at update time, so a filter picked while
                    // the request was running is still applied to the new list.
                    _uiState.update { current ->
                        current.copy(
                            isLoading = false,
                            orders = sortedOrders,
                            filteredOrders = if (current.selectedStatusFilter == null) {
                                sortedOrders
                            } else {
                                sortedOrders.filter {
                                    it.status.toOrderUiStatus() == current.selectedStatusFilter
                                }
                            },
                            errorRes = null,
                            errorMessage = null,
                        )
                    }
                }
                .onFailure { error ->
                    if (OrderViewModelKt.unauthorizedHttp(result.exceptionOrNull())) {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorRes = R.string.user_info_no_auth,
                                errorMessage = null,
                            )
                        }
                    } else {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorRes = R.string.order_load_error,
                                errorMessage = PassportUserMessage.resolve(
                                    error,
                                    getApplication<Application>().getString(R.string.order_load_error),
                                ),
                            )
                        }
                    }
                }
        }
    }

    fun loadDetail(tradeNo: String) {
        if (tradeNo.isBlank()) return
        detailJob?.cancel()
        detailJob = viewModelScope.launch {
            // A status taken from the already loaded list gives the screen something to show
            // before the detail arrives. An unknown tradeNo gives status 0.
            val cached = _uiState.value.orders.firstOrNull { it.tradeNo == tradeNo }
            // The whole state is replaced rather than copied, so the detail and errors of a
            // previously opened order do not carry over.
            _detailState.update {
                OrderDetailUiState(
                    tradeNo = tradeNo,
                    status = cached?.status ?: 0,
                    isLoading = true,
                )
            }
            val authData = withContext(Dispatchers.IO) { Settings.accountAuthData }
            if (authData.isBlank()) {
                _detailState.update {
                    it.copy(isLoading = false, errorRes = R.string.user_info_no_auth, errorMessage = null)
                }
                return@launch
            }
            val result = withContext(Dispatchers.IO) { api.fetchOrderDetail(authData, tradeNo) }
            result
                .onSuccess { detail ->
                    _detailState.update {
                        it.copy(
                            isLoading = false,
                            detail = detail,
                            status = if (detail.status != 0) detail.status else (cached?.status ?: 0),
                            errorRes = null,
                            errorMessage = null,
                        )
                    }
                }
                .onFailure { error ->
                    if (OrderViewModelKt.unauthorizedHttp(result.exceptionOrNull())) {
                        _detailState.update {
                            it.copy(isLoading = false, errorRes = R.string.user_info_no_auth, errorMessage = null)
                        }
                    } else {
                        _detailState.update {
                            it.copy(
                                isLoading = false,
                                errorRes = R.string.order_detail_load_error,
                                errorMessage = PassportUserMessage.resolve(
                                    error,
                                    getApplication<Application>().getString(R.string.order_detail_load_error),
                                ),
                            )
                        }
                    }
                }
        }
    }

    /**
     * Cancelling the detail job first keeps a late response from filling the state again after it
     * is reset.
     */
    fun clearDetail() {
        detailJob?.cancel()
        _detailState.value = OrderDetailUiState()
    }

    /**
     * This coroutine is not stored in any job, so clearDetail and load do not cancel it. Only the
     * isCanceling flag on the detail state tracks it.
     */
    fun cancelOrder(tradeNo: String, onDone: (Boolean, String?) -> Unit) {
        viewModelScope.launch {
            _detailState.update { it.copy(isCanceling = true) }
            val authData = withContext(Dispatchers.IO) { Settings.accountAuthData }
            if (authData.isBlank()) {
                _detailState.update { it.copy(isCanceling = false) }
                onDone(false, getApplication<Application>().getString(R.string.user_info_no_auth))
                return@launch
            }
            // The also step resets isCanceling whether the call succeeded or failed, before either
            // callback runs.
            withContext(Dispatchers.IO) { api.cancelOrder(authData, tradeNo) }
                .also { _detailState.update { state -> state.copy(isCanceling = false) } }
                .onSuccess {
                    clearDetail()
                    // The reload is forced so the cancelled order shows up even if a load was
                    // already running. clearDetail has already reset isCanceling along with the
                    // rest of the detail state.
                    load(force = true)
                    // onDone runs once the reload has been launched, not after it finishes, so the
                    // list may still be loading at that point.
                    onDone(true, null)
                }
                .onFailure { error ->
                    onDone(
                        false,
                        PassportUserMessage.resolve(
                            error,
                            getApplication<Application>().getString(R.string.order_cancel_error),
                        ),
                    )
                }
        }
    }

    /**
     * Filtering works on the orders already loaded and makes no request. A null status shows every
     * order.
     */
    fun selectStatusFilter(status: OrderPreviewStatus?) {
        _uiState.update { current ->
            current.copy(
                selectedStatusFilter = status,
                filteredOrders = if (status == null) {
                    current.orders
                } else {
                    current.orders.filter { it.status.toOrderUiStatus() == status }
                },
            )
        }
    }

    /**
     * Session clearing runs in viewModelScope. No UI state here is reset by it.
     */
    fun goToLogin() {
        viewModelScope.launch {
            clearAccountSession(getApplication())
        }
    }

    /**
     * A factory is required because the constructor needs the Application. The API client uses its
     * default value.
     */
    class Factory(
        private val application: Application,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(OrderViewModel::class.java)) {
                return OrderViewModel(application) as T
            }
            // Any class that OrderViewModel cannot be assigned to is rejected with this exception.
            throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
        }
    }
}
