/*
 * Drives the invite screen's state. Every public action launches a coroutine in viewModelScope
 * that reads the stored account auth on the IO dispatcher, calls PassportApiClient, and folds the
 * outcome into one immutable InviteUiState held in a StateFlow that the UI observes. load fetches
 * user info, invite info and the first commission log page together and replaces the screen data,
 * while loadMoreCommissionLogs appends later pages onto it. obtainInviteLink and
 * transferCommission change server state and then refresh, and each uses its own busy flag to
 * ignore repeat calls. Error and toast fields stay set until the UI calls clearError or
 * clearToast.
 */
package io.nekohasekai.sfa.compose.screen.invite

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.InviteCommissionLog
import io.nekohasekai.sfa.utils.InviteCommissionPage
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.PassportApiException
import io.nekohasekai.sfa.utils.PassportUserMessage
import io.nekohasekai.sfa.utils.UserInfo
import io.nekohasekai.sfa.utils.UserInviteInfo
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
 * api defaults to a fresh PassportApiClient; passing a different client swaps the network layer
 * without touching the state logic.
 */
class InviteViewModel(
    application: Application,
    private val api: PassportApiClient = PassportApiClient(),
) : AndroidViewModel(application) {

    /**
     * Every write goes through update with copy, which applies each change to the latest value
     * rather than to an older snapshot.
     */
    private val _uiState = MutableStateFlow(InviteUiState())
    val uiState: StateFlow<InviteUiState> = _uiState.asStateFlow()

    /**
     * Tracks only the coroutine started by load, so a forced load can cancel an earlier one; the
     * other actions launch coroutines that are never stored here.
     */
    private var loadJob: Job? = null

    fun clearToast() {
        _uiState.update { it.copy(toastRes = null) }
    }

    fun clearError() {
        _uiState.update { it.copy(errorRes = null, errorMessage = null) }
    }

    /**
     * Clears the session in a coroutine and leaves uiState unchanged.
     */
    fun goToLogin() {
        viewModelScope.launch {
            clearAccountSession(getApplication())
        }
    }

    /**
     * Replaces all screen data with fresh server data and resets commission paging to page 1.
     */
    fun load(force: Boolean = false) {
        // Without force, a call made while a load is still running is dropped, so repeated
        // triggers collapse into one request set; with force, the old job is cancelled next and a
        // new one starts.
        if (!force && loadJob?.isActive == true) return
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Old errors are cleared before loading, so a stale message cannot outlive a
            // successful reload.
            _uiState.update { it.copy(isLoading = true, errorRes = null, errorMessage = null) }
            val auth = withContext(Dispatchers.IO) { Settings.accountAuthData }
            // With no stored auth, no request is sent and the screen shows the not-signed-in error
            // instead.
            if (auth.isBlank()) {
                _uiState.update {
                    it.copy(isLoading = false, errorRes = R.string.user_info_no_auth, errorMessage = null)
                }
                return@launch
            }

            // The three requests run in parallel; a failed commission log page does not fail the whole load.
            val (infoResult, inviteResult, logsResult) = coroutineScope {
                val infoD = async(Dispatchers.IO) { api.getUserInfo(auth) }
                val inviteD = async(Dispatchers.IO) { api.fetchInvite(auth) }
                val logsD = async(Dispatchers.IO) {
                    api.fetchInviteCommissionLogs(auth = auth, page = 1, size = 10)
                }
                Triple(infoD.await(), inviteD.await(), logsD.await())
            }

            // A 401 or 403 from any of the three calls, even the optional log page, wins over all
            // other results and is shown as not signed in.
            if (unauthorizedHttp(infoResult) ||
                unauthorizedHttp(inviteResult) ||
                unauthorizedHttp(logsResult)
            ) {
                _uiState.update {
                    it.copy(isLoading = false, errorRes = R.string.user_info_no_auth, errorMessage = null)
                }
                return@launch
            }

            val userInfo = infoResult.getOrNull()
            val inviteInfo = inviteResult.getOrNull()
            // User info and invite info are both required; if either failed, the whole load fails
            // while earlier data in the state is left as it was.
            if (userInfo == null || inviteInfo == null) {
                // The user info error is reported first; the invite error is used only when user
                // info succeeded.
                val error = infoResult.exceptionOrNull() ?: inviteResult.exceptionOrNull()!!
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorRes = R.string.invite_load_error,
                        errorMessage = PassportUserMessage.resolve(
                            error,
                            getApplication<Application>().getString(R.string.invite_load_error),
                        ),
                    )
                }
                return@launch
            }

            // A failed log page becomes an empty page with total 0, so the rest of the screen
            // still loads.
            val logsPage = logsResult.getOrElse {
                InviteCommissionPage(emptyList(), 0)
            }
            // Passing page 1 here is what loadMoreCommissionLogs counts from.
            applyLoadedData(
                userInfo = userInfo,
                inviteInfo = inviteInfo,
                logs = logsPage.items,
                total = logsPage.total,
                page = 1,
            )
        }
    }

    fun loadMoreCommissionLogs() {
        val state = _uiState.value
        // Skips when a page is already in flight or the state says no more logs remain, so pages
        // are never fetched twice at once.
        if (state.isLoadingMore || !state.hasMoreCommissionLogs) return
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingMore = true) }
            val auth = withContext(Dispatchers.IO) { Settings.accountAuthData }
            if (auth.isBlank()) {
                _uiState.update { it.copy(isLoadingMore = false) }
                return@launch
            }
            // Computed from the state read before launch: with commissionPage 1, page 2 is
            // requested and stored only on success.
            val nextPage = state.commissionPage + 1
            val result = withContext(Dispatchers.IO) {
                api.fetchInviteCommissionLogs(
                    auth = auth,
                    page = nextPage,
                    size = 10,
                )
            }
            result.onSuccess { pageData ->
                _uiState.update {
                    // New items are appended to the list already shown, and the total is taken
                    // from the newest page.
                    it.copy(
                        isLoadingMore = false,
                        commissionLogs = it.commissionLogs + pageData.items,
                        commissionTotal = pageData.total,
                        commissionPage = nextPage,
                    )
                }
            }.onFailure { error ->
                _uiState.update {
                    // On failure the list and page number stay unchanged, so the next call asks
                    // for the same page again.
                    it.copy(
                        isLoadingMore = false,
                        errorRes = R.string.invite_load_error,
                        errorMessage = PassportUserMessage.resolve(
                            error,
                            getApplication<Application>().getString(R.string.invite_load_error),
                        ),
                    )
                }
            }
        }
    }

    fun obtainInviteLink() {
        // Runs only when no shareable code is known yet and no request is in flight.
        if (_uiState.value.isObtainingLink || _uiState.value.inviteCode.isNotBlank()) return
        viewModelScope.launch {
            _uiState.update { it.copy(isObtainingLink = true, errorRes = null, errorMessage = null) }
            val auth = withContext(Dispatchers.IO) { Settings.accountAuthData }
            if (auth.isBlank()) {
                _uiState.update {
                    it.copy(isObtainingLink = false, errorRes = R.string.user_info_no_auth)
                }
                return@launch
            }
            // Creates the code on the server first; the code to show is then read from a fresh
            // fetchInvite rather than from this result.
            val saveResult = withContext(Dispatchers.IO) { api.createInviteCode(auth) }
            saveResult.onFailure { error ->
                _uiState.update {
                    it.copy(
                        isObtainingLink = false,
                        errorRes = R.string.invite_generate_failed,
                        errorMessage = PassportUserMessage.resolve(
                            error,
                            getApplication<Application>().getString(R.string.invite_generate_failed),
                        ),
                    )
                }
                return@launch
            }
            val refresh = withContext(Dispatchers.IO) { api.fetchInvite(auth) }
            // The busy flag is cleared before the refresh result is handled, so it resets on both
            // outcomes.
            _uiState.update { it.copy(isObtainingLink = false) }
            refresh.onSuccess { info ->
                val code = InviteMappingKt.pickShareableInviteCode(info.codes).orEmpty()
                _uiState.update {
                    it.copy(
                        errorRes = if (code.isBlank()) R.string.invite_generate_failed else null,
                        inviteCode = code,
                        pendingCommissionCents = info.pendingCommissionCents,
                        totalCommissionCents = info.totalCommissionCents,
                        registeredCount = info.registeredCount,
                        commissionRatePercent = info.commissionRatePercent,
                    )
                }
            }.onFailure { error ->
                _uiState.update {
                    it.copy(
                        errorRes = R.string.invite_load_error,
                        errorMessage = PassportUserMessage.resolve(
                            error,
                            getApplication<Application>().getString(R.string.invite_load_error),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Moves commission balance, in cents, through the API and then reloads all data.
     */
    fun transferCommission(amountCents: Long) {
        val available = _uiState.value.commissionBalanceCents
        // Amounts must lie in 1..balance: with a balance of 500, amounts 0 and 501 are ignored
        // while 500 is sent.
        if (amountCents < 1 || amountCents > available || _uiState.value.isTransferring) return
        viewModelScope.launch {
            _uiState.update { it.copy(isTransferring = true, errorRes = null, errorMessage = null) }
            val auth = withContext(Dispatchers.IO) { Settings.accountAuthData }
            if (auth.isBlank()) {
                _uiState.update {
                    it.copy(isTransferring = false, errorRes = R.string.user_info_no_auth)
                }
                return@launch
            }
            val result = withContext(Dispatchers.IO) {
                api.transferCommission(auth, amountCents)
            }
            // Busy flag cleared before branching, so it never stays set after the call returns.
            _uiState.update { it.copy(isTransferring = false) }
            result.onSuccess {
                _uiState.update { it.copy(toastRes = R.string.invite_transfer_success) }
                // Forced, so it cancels any load in progress and fetches the balance again after
                // the transfer.
                load(force = true)
            }.onFailure { error ->
                _uiState.update {
                    it.copy(
                        errorRes = R.string.invite_transfer_failed,
                        errorMessage = PassportUserMessage.resolve(
                            error,
                            getApplication<Application>().getString(R.string.invite_transfer_failed),
                        ),
                    )
                }
            }
        }
    }

    /**
     * True only when the result holds a PassportApiException whose HTTP code is 401 or 403 (the
     * helper of InviteViewModelKt.java, which Java cannot build: it opens a kotlin.Result).
     */
    private fun unauthorizedHttp(result: Result<*>): Boolean {
        // A successful result, any other exception type, or a null httpCode all yield false; for
        // example, a PassportApiException with httpCode 403 yields true.
        val httpCode = (result.exceptionOrNull() as? PassportApiException)?.httpCode ?: return false
        return httpCode == 401 || httpCode == 403
    }

    /**
     * Overwrites every data field at once and clears errors, so the list, total and page always
     * come from the same load.
     */
    private fun applyLoadedData(
        userInfo: UserInfo,
        inviteInfo: UserInviteInfo,
        logs: List<InviteCommissionLog>,
        total: Int,
        page: Int,
    ) {
        // A missing shareable code becomes an empty string, which obtainInviteLink treats as no
        // code yet.
        val code = InviteMappingKt.pickShareableInviteCode(inviteInfo.codes).orEmpty()
        _uiState.update {
            it.copy(
                isLoading = false,
                errorRes = null,
                errorMessage = null,
                commissionBalanceCents = userInfo.commissionBalanceCents,
                totalCommissionCents = inviteInfo.totalCommissionCents,
                pendingCommissionCents = inviteInfo.pendingCommissionCents,
                registeredCount = inviteInfo.registeredCount,
                commissionRatePercent = inviteInfo.commissionRatePercent,
                inviteCode = code,
                commissionLogs = logs,
                commissionTotal = total,
                commissionPage = page,
            )
        }
    }

    /**
     * Builds InviteViewModel with its application and a new PassportApiClient for
     * ViewModelProvider.
     */
    class Factory(
        private val application: Application,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class this view model cannot be cast to is rejected with
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(InviteViewModel::class.java)) {
                return InviteViewModel(application, PassportApiClient()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
        }
    }
}
