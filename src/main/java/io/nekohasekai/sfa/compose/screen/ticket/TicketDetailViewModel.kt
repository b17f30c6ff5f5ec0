/*
 * Drives a ticket detail screen by loading one ticket, posting replies and closing it through a
 * Passport API client, and exposes progress and errors in a single state flow. Each action first
 * reads the stored account auth data on the IO dispatcher and stops with a no-auth error if it is
 * blank. Replies and closes report their outcome through a callback instead of state, then force a
 * reload so the shown detail follows the change. The nested factory passes the ticket id in at
 * creation.
 */
package io.nekohasekai.sfa.compose.screen.ticket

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
import io.nekohasekai.sfa.utils.clearAccountSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ticketId is fixed for the life of the view model, and every request below uses it.
 */
class TicketDetailViewModel(
    application: Application,
    private val ticketId: Int,
    private val api: PassportApiClient = PassportApiClient(),
) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(TicketDetailUiState())
    val uiState: StateFlow<TicketDetailUiState> = _uiState.asStateFlow()

    /**
     * Holds the latest load coroutine so a repeated call can be skipped or replaced.
     */
    private var loadJob: Job? = null

    fun load(forceReload: Boolean = false) {
        // A plain call made while a load is running does nothing, which avoids duplicate requests.
        // A forced call cancels the running load, so its older result cannot overwrite the newer
        // one.
        if (!forceReload && loadJob?.isActive == true) return
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Both error fields are cleared when a retry starts, but detail is kept, so earlier
            // content stays visible while loading.
            _uiState.update {
                it.copy(
                    isLoading = true,
                    errorRes = null,
                    errorMessage = null,
                )
            }

            val authData = withContext(Dispatchers.IO) { Settings.accountAuthData }
            // Empty or whitespace-only auth data counts as logged out, and no request is sent.
            if (authData.isBlank()) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorRes = R.string.user_info_no_auth,
                        errorMessage = null,
                    )
                }
                return@launch
            }

            val result = withContext(Dispatchers.IO) {
                api.fetchUserTicketDetail(authData, ticketId)
            }
            result
                .onSuccess { detail ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            detail = detail,
                            errorRes = null,
                            errorMessage = null,
                        )
                    }
                }
                .onFailure { error ->
                    if (result.unauthorizedHttp()) {
                        // An unauthorized HTTP failure maps to the same no-auth message as missing
                        // auth data. Detail is left as it was.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorRes = R.string.user_info_no_auth,
                                errorMessage = null,
                            )
                        }
                    } else {
                        _uiState.update {
                            // errorMessage is the resolved message, falling back to the same
                            // load-error string. errorRes is still set, so an error is
                            // flagged even if the text is ignored.
                            it.copy(
                                isLoading = false,
                                errorRes = R.string.ticket_detail_load_error,
                                errorMessage = PassportUserMessage.resolve(
                                    error,
                                    getApplication<Application>().getString(R.string.ticket_detail_load_error),
                                ),
                            )
                        }
                    }
                }
        }
    }

    fun sendReply(message: String, onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launch {
            // The flag is raised before the auth check, and every exit path below lowers it again.
            _uiState.update { it.copy(isSending = true) }

            val authData = withContext(Dispatchers.IO) { Settings.accountAuthData }
            if (authData.isBlank()) {
                _uiState.update { it.copy(isSending = false) }
                onResult(false, getApplication<Application>().getString(R.string.user_info_no_auth))
                return@launch
            }

            withContext(Dispatchers.IO) {
                // The message is trimmed before sending. An empty message is not rejected here.
                api.replyTicket(authData, ticketId, message.trim())
            }
                .onSuccess {
                    // load launches its own coroutine and returns at once, so isSending is cleared
                    // and the callback fires before the refreshed detail arrives.
                    load(forceReload = true)
                    _uiState.update { it.copy(isSending = false) }
                    onResult(true, null)
                }
                .onFailure { error ->
                    _uiState.update { it.copy(isSending = false) }
                    // A failure reaches only the callback. The state's error fields are not
                    // touched, so the loaded detail stays on screen.
                    onResult(
                        false,
                        PassportUserMessage.resolve(
                            error,
                            getApplication<Application>().getString(R.string.ticket_detail_reply_error),
                        ),
                    )
                }
        }
    }

    /**
     * Works like sendReply, but with its own isClosing flag and close error string.
     */
    fun closeTicket(onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launch {
            _uiState.update { it.copy(isClosing = true) }

            val authData = withContext(Dispatchers.IO) { Settings.accountAuthData }
            if (authData.isBlank()) {
                _uiState.update { it.copy(isClosing = false) }
                onResult(false, getApplication<Application>().getString(R.string.user_info_no_auth))
                return@launch
            }

            withContext(Dispatchers.IO) {
                api.closeTicket(authData, ticketId)
            }
                .onSuccess {
                    load(forceReload = true)
                    _uiState.update { it.copy(isClosing = false) }
                    onResult(true, null)
                }
                .onFailure { error ->
                    _uiState.update { it.copy(isClosing = false) }
                    onResult(
                        false,
                        PassportUserMessage.resolve(
                            error,
                            getApplication<Application>().getString(R.string.ticket_detail_close_error),
                        ),
                    )
                }
        }
    }

    /**
     * Clearing runs in viewModelScope, so this returns at once and the work is cancelled if the
     * view model is cleared first.
     */
    fun goToLogin() {
        viewModelScope.launch {
            clearAccountSession(getApplication<Application>())
        }
    }

    /**
     * Needed because ticketId cannot be supplied through a no-argument constructor. It always
     * builds a fresh PassportApiClient.
     */
    class Factory(
        private val application: Application,
        private val ticketId: Int,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This accepts TicketDetailViewModel or any supertype asked for, such as ViewModel.
            // Any other class throws.
            if (modelClass.isAssignableFrom(TicketDetailViewModel::class.java)) {
                return TicketDetailViewModel(application, ticketId, PassportApiClient()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
        }
    }
}
