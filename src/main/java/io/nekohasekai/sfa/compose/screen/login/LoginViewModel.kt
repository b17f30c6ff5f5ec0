/*
 * Keeps the login form in one StateFlow of LoginUiState and checks email and password locally
 * before calling PassportApiClient.login. On success it stores the session in Settings and raises
 * loginSuccess; on failure it sets errorMessage. Each field edit clears that field's error and
 * errorMessage. The screen must call consumeError and consumeLoginSuccess once it has handled
 * those flags, or they stay set. Separately, init fetches the official site once, to fill
 * latestDomainHost and latestDomainUrl.
 */
package io.nekohasekai.sfa.compose.screen.login

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.PassportUserMessage
import io.nekohasekai.sfa.utils.PassportApiClientKt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * api defaults to a new PassportApiClient; Factory also passes one explicitly.
 */
class LoginViewModel(
    application: Application,
    private val api: PassportApiClient = PassportApiClient(),
) : AndroidViewModel(application) {

    companion object {
        private const val MIN_PASSWORD_LENGTH = 6
    }

    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    init {
        // A failed fetch leaves the banner hidden.
        viewModelScope.launch {
            // toLatestDomainDisplay's result is taken apart into host and url. The state is
            // updated only when both the fetch and that mapping give a non-null value.
            api.fetchOfficialSite()
                .getOrNull()
                ?.let(PassportApiClientKt::toLatestDomainDisplay)
                ?.let { (host, url) ->
                    _uiState.update { it.copy(latestDomainHost = host, latestDomainUrl = url) }
                }
        }
    }

    /**
     * Only this field's error is cleared, so an error on the other field stays until that field is
     * edited too.
     */
    fun onEmailChange(value: String) = _uiState.update {
        it.copy(email = value, emailError = null, errorMessage = null)
    }

    fun onPasswordChange(value: String) = _uiState.update {
        it.copy(password = value, passwordError = null, errorMessage = null)
    }

    fun togglePasswordVisible() = _uiState.update { it.copy(passwordVisible = !it.passwordVisible) }

    fun consumeError() = _uiState.update { it.copy(errorMessage = null) }
    fun consumeLoginSuccess() = _uiState.update { it.copy(loginSuccess = false) }

    fun submit() {
        val state = _uiState.value
        val email = state.email.trim()
        val emailError = validateEmail(email)
        val passwordError = validatePassword(state.password)
        if (emailError != null || passwordError != null) {
            _uiState.update { it.copy(emailError = emailError, passwordError = passwordError, errorMessage = null) }
            return
        }
        // A second submit is ignored while a request is running.
        if (state.isLoading) return

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            // The password comes from the state snapshot taken when submit was called, not from
            // any later edit.
            api.login(email, state.password)
                .onSuccess { session ->
                    // The same session fields RegisterViewModel stores; the auth gate watches
                    // account_logged_in.
                    Settings.accountAuthData = session.authData
                    Settings.accountClientToken = session.token
                    Settings.accountLoggedIn = true
                    // The password is wiped only on success; a failed login keeps it so the user
                    // can retry without retyping.
                    _uiState.update { it.copy(isLoading = false, password = "", loginSuccess = true) }
                }
                .onFailure { e ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = PassportUserMessage.resolve(e, getString(R.string.login_error_network)),
                        )
                    }
                }
        }
    }

    /**
     * Strings come from the application context, because the view model holds no Activity.
     */
    private fun getString(resId: Int): String = getApplication<Application>().getString(resId)

    private fun validateEmail(email: String): Int? {
        if (email.isEmpty()) return R.string.login_error_email_empty
        // matches() requires the whole trimmed string to fit Android's built-in email pattern, so
        // partial matches fail.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) return R.string.login_error_email_invalid
        return null
    }

    private fun validatePassword(password: String): Int? {
        if (password.isEmpty()) return R.string.login_error_password_empty
        // Emptiness is checked first, so "" gets the empty error and never the short one. "12345"
        // (5 < 6) gets the short error, and "123456" passes.
        if (password.length < MIN_PASSWORD_LENGTH) return R.string.login_error_password_short
        return null
    }

    /**
     * Only builds LoginViewModel and throws for any other class.
     */
    class Factory(private val application: Application) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
            modelClass.isAssignableFrom(LoginViewModel::class.java) ->
                LoginViewModel(application, PassportApiClient()) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
