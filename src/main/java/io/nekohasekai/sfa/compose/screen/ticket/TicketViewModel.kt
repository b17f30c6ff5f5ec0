/*
 * Loads the signed-in account's support tickets and submits new ones, publishing list, loading and
 * error data through one StateFlow of TicketUiState. load reads the stored auth data on the IO
 * dispatcher, calls the client, and folds success or failure into the state; an unauthorized HTTP
 * result maps to the same no-auth message as a missing session. createTicket reports through a
 * callback instead of the state, and on success forces a reload so the list shows the new ticket.
 * Factory builds the model with a new client.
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The client can be passed in; when omitted a new PassportApiClient is created.
 */
class TicketViewModel(
    application: Application,
    private val api: PassportApiClient = PassportApiClient(),
) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(TicketUiState())
    val uiState: StateFlow<TicketUiState> = _uiState.asStateFlow()

    /**
     * Holds the most recent load coroutine so repeated calls can be skipped or replaced.
     */
    private var loadJob: Job? = null

    fun load(force: Boolean = false) {
        // Without force, a call made while a load is still running is ignored; with force, the
        // running load is cancelled below and a new one starts, so only the latest fetch writes
        // the state.
        if (!force && loadJob?.isActive == true) {
            return
        }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Both error fields are cleared at the start so an earlier error is not shown while
            // the new load runs.
            _uiState.update { it.copy(isLoading = true, errorRes = null, errorMessage = null) }
            val authData = withContext(Dispatchers.IO) { Settings.accountAuthData }
            // With no stored auth data the list is emptied and no network call is made.
            if (authData.isBlank()) {
                _uiState.update {
                    it.copy(
                        tickets = emptyList(),
                        isLoading = false,
                        errorRes = R.string.user_info_no_auth,
                        errorMessage = null,
                    )
                }
                return@launch
            }
            val result = withContext(Dispatchers.IO) { api.fetchUserTickets(authData) }
            result.fold(
                onSuccess = { tickets ->
                    _uiState.update {
                        it.copy(
                            tickets = tickets,
                            isLoading = false,
                            errorRes = null,
                            errorMessage = null,
                        )
                    }
                },
                onFailure = { throwable ->
                    val isSessionInvalid = result.unauthorizedHttp()
                    if (isSessionInvalid) {
                        // Unlike the blank-auth path, this keeps the previously loaded tickets and
                        // only sets the no-auth error.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorRes = R.string.user_info_no_auth,
                                errorMessage = null,
                            )
                        }
                    } else {
                        _uiState.update {
                            // errorRes stays as the generic message, while errorMessage holds the
                            // resolved text, with that same generic string passed to resolve as
                            // its fallback.
                            it.copy(
                                isLoading = false,
                                errorRes = R.string.ticket_load_error,
                                errorMessage = PassportUserMessage.resolve(
                                    throwable,
                                    getApplication<Application>().getString(R.string.ticket_load_error),
                                ),
                            )
                        }
                    }
                },
            )
        }
    }

    fun createTicket(
        subject: String,
        message: String,
        onResult: (Boolean, String?) -> Unit,
    ) {
        viewModelScope.launch {
            try {
                val authData = withContext(Dispatchers.IO) { Settings.accountAuthData }
                // The callback gets the no-auth text and no request is sent.
                if (authData.isBlank()) {
                    onResult(false, getApplication<Application>().getString(R.string.user_info_no_auth))
                    return@launch
                }
                val createResult = withContext(Dispatchers.IO) {
                    api.createTicket(authData, subject.trim(), message.trim(), 1)
                }
                // On success the reload is forced, so it replaces any load still in progress, and
                // the callback then reports success with no message.
                createResult.fold(
                    onSuccess = {
                        load(force = true)
                        onResult(true, null)
                    },
                    onFailure = { throwable ->
                        onResult(
                            false,
                            PassportUserMessage.resolve(
                                throwable,
                                getApplication<Application>().getString(R.string.ticket_create_error),
                            ),
                        )
                    },
                )
            } catch (throwable: Throwable) {
                // Handles exceptions thrown outside the Result, such as from reading settings; a
                // null or blank message falls back to the generic create-error string.
                onResult(
                    false,
                    throwable.message?.takeIf { it.isNotBlank() }
                        ?: getApplication<Application>().getString(R.string.ticket_create_error),
                )
            }
        }
    }

    /**
     * Only clears the stored session; no ticket state is changed here.
     */
    fun goToLogin() {
        viewModelScope.launch {
            clearAccountSession(getApplication<Application>())
        }
    }

    class Factory(
        private val application: Application,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts a request for TicketViewModel or any of its supertypes; any
            // other class throws.
            if (modelClass.isAssignableFrom(TicketViewModel::class.java)) {
                return TicketViewModel(application, PassportApiClient()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
        }
    }
}
