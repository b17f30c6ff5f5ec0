/*
 * Backs an account settings screen that loads the signed-in user's email and changes their
 * password through a PassportApiClient. All screen state lives in one MutableStateFlow of
 * AccountSettingsUiState, and every handler replaces it through update with copy. The stored auth
 * data and the API calls run on Dispatchers.IO inside viewModelScope. Their results become either
 * new field values or an error message and resource id. Each input handler clears its own field
 * error and the general error, so stale messages go away as the user types.
 */
package io.nekohasekai.sfa.compose.screen.account

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.screen.account.AccountSettingsViewModelKt.MIN_NEW_PASSWORD_LENGTH
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.PassportUserMessage
import io.nekohasekai.sfa.utils.changePassword
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The client defaults to a fresh PassportApiClient, which is what Factory relies on; a different
 * client can be passed through the constructor.
 */
class AccountSettingsViewModel(
    application: Application,
    private val api: PassportApiClient = PassportApiClient(),
) : AndroidViewModel(application) {
    /**
     * This is the single mutable copy of the state, and the UI only sees the read-only view
     * exposed below.
     */
    private val _uiState = MutableStateFlow(AccountSettingsUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Clears only the general error pair and leaves the per-field validation errors as they are.
     */
    fun clearError() {
        _uiState.update {
            it.copy(
                errorResId = null,
                errorMessage = null,
            )
        }
    }

    /**
     * Marks loading and clears the general errors before reading settings, so an old error is not
     * shown while the request runs.
     */
    fun loadEmail() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoading = true,
                    errorMessage = null,
                    errorResId = null,
                )
            }

            val authData = withContext(Dispatchers.IO) {
                Settings.accountAuthData
            }
            // Blank auth data, meaning empty or whitespace only, stops here with no network call
            // and reports only a resource id.
            if (authData.isBlank()) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = null,
                        errorResId = R.string.user_info_no_auth,
                    )
                }
                return@launch
            }

            val result = withContext(Dispatchers.IO) {
                api.getUserInfo(authData)
            }
            result
                .onSuccess {
                    _uiState.update { state ->
                        state.copy(
                            email = it.email,
                            isLoading = false,
                        )
                    }
                }
                .onFailure { throwable ->
                    val fallbackMessage = getApplication<Application>().getString(R.string.user_info_load_error)
                    // Both errorMessage and errorResId are set: the message is resolved from the
                    // throwable, falling back to the load-error text.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = PassportUserMessage.resolve(throwable, fallbackMessage),
                            errorResId = R.string.user_info_load_error,
                        )
                    }
                }
        }
    }

    /**
     * Editing the confirm field clears its mismatch error and the general error.
     */
    fun onConfirmPasswordChange(value: String) {
        _uiState.update {
            it.copy(
                confirmPassword = value,
                confirmPasswordError = null,
                errorResId = null,
                errorMessage = null,
            )
        }
    }

    fun onCurrentPasswordChange(value: String) {
        _uiState.update {
            it.copy(
                currentPassword = value,
                currentPasswordError = null,
                errorResId = null,
                errorMessage = null,
            )
        }
    }

    /**
     * The confirm error is cleared here as well, because a mismatch depends on both the new and
     * the confirm values.
     */
    fun onNewPasswordChange(value: String) {
        _uiState.update {
            it.copy(
                newPassword = value,
                newPasswordError = null,
                confirmPasswordError = null,
                errorResId = null,
                errorMessage = null,
            )
        }
    }

    /**
     * Returns early while a submit is already in flight, so repeated taps do not start parallel
     * requests.
     */
    fun submit(onSuccess: () -> Unit) {
        if (_uiState.value.isSubmitting) return

        // All three validators run before any result is checked, so every failing field is flagged
        // at once. For example, an empty current password and a mismatched confirm are both shown
        // together.
        val currentPasswordError = validateCurrentPassword(_uiState.value.currentPassword)
        val newPasswordError = validateNewPassword(_uiState.value.newPassword, _uiState.value.currentPassword)
        val confirmPasswordError = validateConfirmPassword(_uiState.value.newPassword, _uiState.value.confirmPassword)
        // When validation fails, only the field errors are written; no coroutine starts and
        // isSubmitting is left unchanged.
        if (currentPasswordError != null || newPasswordError != null || confirmPasswordError != null) {
            _uiState.update {
                it.copy(
                    currentPasswordError = currentPasswordError,
                    newPasswordError = newPasswordError,
                    confirmPasswordError = confirmPasswordError,
                )
            }
            return
        }

        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isSubmitting = true,
                    errorMessage = null,
                    errorResId = null,
                )
            }

            val authData = withContext(Dispatchers.IO) {
                Settings.accountAuthData
            }
            // Same no-auth handling as loadEmail, but it resets isSubmitting so the submit guard
            // opens again.
            if (authData.isBlank()) {
                _uiState.update {
                    it.copy(
                        isSubmitting = false,
                        errorMessage = null,
                        errorResId = R.string.user_info_no_auth,
                    )
                }
                return@launch
            }

            val currentState = _uiState.value
            val result = withContext(Dispatchers.IO) {
                api.changePassword(authData, currentState.currentPassword, currentState.newPassword)
            }
            result
                .onSuccess {
                    // A successful change empties all three password fields before the caller's
                    // onSuccess callback runs.
                    _uiState.update {
                        it.copy(
                            isSubmitting = false,
                            currentPassword = "",
                            newPassword = "",
                            confirmPassword = "",
                        )
                    }
                    onSuccess()
                }
                .onFailure { throwable ->
                    val fallbackMessage = getApplication<Application>().getString(R.string.user_info_load_error)
                    // Here errorResId is set to null, so only the resolved message carries the
                    // failure.
                    _uiState.update {
                        it.copy(
                            isSubmitting = false,
                            errorMessage = PassportUserMessage.resolve(throwable, fallbackMessage),
                            errorResId = null,
                        )
                    }
                }
        }
    }

    /**
     * Each toggle flips one visibility flag and leaves the other two fields untouched.
     */
    fun toggleConfirmPasswordVisible() {
        _uiState.update { it.copy(confirmPasswordVisible = !it.confirmPasswordVisible) }
    }

    fun toggleCurrentPasswordVisible() {
        _uiState.update { it.copy(currentPasswordVisible = !it.currentPasswordVisible) }
    }

    fun toggleNewPasswordVisible() {
        _uiState.update { it.copy(newPasswordVisible = !it.newPasswordVisible) }
    }

    /**
     * Uses an exact string comparison. An empty confirm value passes when the new password is also
     * empty, but validateNewPassword reports that case.
     */
    private fun validateConfirmPassword(newPassword: String, confirmPassword: String): Int? {
        return if (confirmPassword != newPassword) R.string.account_settings_error_confirm_mismatch else null
    }

    private fun validateCurrentPassword(currentPassword: String): Int? {
        return if (currentPassword.isEmpty()) R.string.account_settings_error_current_empty else null
    }

    /**
     * Checks run in order and the first failure wins. An empty value gives new_empty rather than
     * new_short. A value shorter than the minimum that also equals the current password gives
     * new_short.
     */
    private fun validateNewPassword(newPassword: String, currentPassword: String): Int? {
        if (newPassword.isEmpty()) {
            return R.string.account_settings_error_new_empty
        }
        if (newPassword.length < MIN_NEW_PASSWORD_LENGTH) {
            return R.string.account_settings_error_new_short
        }
        if (newPassword == currentPassword) {
            return R.string.account_settings_error_new_same_as_current
        }
        return null
    }

    /**
     * Builds only AccountSettingsViewModel, always with the default API client.
     */
    class Factory(
        private val application: Application,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts requests for a supertype of the view model; any other
            // class reaches error, which throws IllegalStateException.
            if (modelClass.isAssignableFrom(AccountSettingsViewModel::class.java)) {
                return AccountSettingsViewModel(application) as T
            }
            error("Unknown ViewModel class")
        }
    }
}
