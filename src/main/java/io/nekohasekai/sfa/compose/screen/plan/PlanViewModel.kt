/*
 * Loads the signed-in user's plans for a plan screen and exposes them as one read-only state
 * stream. load reads the stored auth data off the main thread, fetches plans through the API
 * client, and folds the result into state: plans and a default period on success, or an error on
 * failure. Every change goes through _uiState.update, which copies the previous state.
 */
package io.nekohasekai.sfa.compose.screen.plan

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.PassportUserMessage
import io.nekohasekai.sfa.utils.UserPlan
import io.nekohasekai.sfa.utils.clearAccountSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class PlanViewModel(
    application: Application,
    private val api: PassportApiClient = PassportApiClient(),
) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(PlanUiState())
    val uiState: StateFlow<PlanUiState> = _uiState.asStateFlow()

    /**
     * Holds the latest load coroutine so that repeated calls can be skipped or replaced.
     */
    private var loadJob: Job? = null

    fun load(force: Boolean = false) {
        // Without force, a call made while a load is running is ignored. With force, the running
        // load is cancelled, so only the newest result writes state.
        if (!force && loadJob?.isActive == true) return

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Clears earlier errors first so that stale messages do not show during a reload.
            _uiState.update { it.copy(isLoading = true, errorRes = null, errorMessage = null) }

            val authData = withContext(Dispatchers.IO) { Settings.accountAuthData }
            // Blank auth data means there is no session, so plans and selection are cleared with
            // no network call.
            if (authData.isBlank()) {
                _uiState.update {
                    it.copy(
                        plans = emptyList(),
                        isLoading = false,
                        errorRes = R.string.user_info_no_auth,
                        errorMessage = null,
                        selectedPeriodKey = null,
                    )
                }
                return@launch
            }

            val plansResult = withContext(Dispatchers.IO) { api.fetchUserPlans(authData) }
            plansResult.fold(
                onSuccess = { plans ->
                    val selected = defaultPeriodKey(plans)
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            plans = plans,
                            errorRes = null,
                            errorMessage = null,
                            selectedPeriodKey = selected,
                        )
                    }
                },
                onFailure = { error ->
                    _uiState.update {
                        when {
                            // An unauthorized failure keeps plans and selection from a previous
                            // load, because only the error fields and isLoading change.
                            plansResult.unauthorizedHttp() -> it.copy(
                                isLoading = false,
                                errorRes = R.string.user_info_no_auth,
                                errorMessage = null,
                            )

                            else -> it.copy(
                                isLoading = false,
                                errorRes = R.string.plan_load_error,
                                errorMessage = PassportUserMessage.resolve(
                                    error,
                                    getApplication<Application>().getString(R.string.plan_load_error),
                                ),
                            )
                        }
                    }
                },
            )
        }
    }

    fun selectPeriod(key: String) {
        _uiState.update { it.copy(selectedPeriodKey = key) }
    }

    fun goToLogin() {
        viewModelScope.launch {
            // Only clears the stored session and leaves uiState unchanged.
            clearAccountSession(getApplication())
        }
    }

    private fun defaultPeriodKey(plans: List<UserPlan>): String? {
        // Returns null when availablePeriods yields nothing for these plans.
        val first = availablePeriods(plans).firstOrNull() ?: return null
        return first.key
    }

    class Factory(
        private val application: Application,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts PlanViewModel or any supertype of it. Any other class throws.
            if (modelClass.isAssignableFrom(PlanViewModel::class.java)) {
                return PlanViewModel(application, PassportApiClient()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
        }
    }
}
