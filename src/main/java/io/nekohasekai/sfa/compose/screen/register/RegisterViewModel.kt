/*
 * Runs a sign-up form whose whole state lives in one MutableStateFlow of RegisterUiState; every
 * handler copies in a new value, and the UI reads the read-only uiState. At construction it tries
 * to fetch an email domain whitelist to replace the default domains. sendVerificationCode checks
 * the assembled address, asks the API for a code and starts a cooldown job that blocks resending.
 * submitRegister checks every field, calls register, stores the returned session in Settings and
 * resets the state to a success flag. The UI must clear codeSent, registerSuccess and errorMessage
 * through the consume methods after acting on them.
 */
package io.nekohasekai.sfa.compose.screen.register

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
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * api has a default so another client can be passed in; Factory passes a new PassportApiClient
 * itself.
 */
class RegisterViewModel(
    application: Application,
    private val api: PassportApiClient = PassportApiClient(),
) : AndroidViewModel(application) {

    companion object {
        /**
         * startCountdown sets sendCodeCountdown to this value and lowers it by one each second, so
         * a resend is blocked for about 60 seconds.
         */
        private const val SEND_CODE_COOLDOWN_SEC = 60
        /**
         * Used by validatePassword: a 5-character password gets register_error_password_short,
         * while a 6-character one passes.
         */
        private const val MIN_PASSWORD_LENGTH = 6
    }

    private val _uiState = MutableStateFlow(RegisterUiState())
    val uiState: StateFlow<RegisterUiState> = _uiState.asStateFlow()

    /**
     * Kept so that a new countdown, a successful registration or onCleared can cancel the running
     * timer.
     */
    private var countdownJob: Job? = null

    init {
        // 拉取邮箱域名白名单并应用。失败保留本地兜底默认。
        viewModelScope.launch {
            // A failed call or a null config returns early, which leaves the default domains from
            // RegisterUiState in place.
            val config = api.fetchGuestCommConfig().getOrNull() ?: return@launch
            val whitelist = config.emailWhitelistSuffix.orEmpty()
            if (whitelist.isNotEmpty()) {
                // The chosen index is clamped into the new list, so index 3 with a 2-entry
                // whitelist becomes 1.
                _uiState.update {
                    it.copy(
                        emailDomains = whitelist,
                        domainIndex = it.domainIndex.coerceIn(0, whitelist.size - 1),
                    )
                }
            }
        }
    }

    fun onEmailLocalChange(value: String) = _uiState.update {
        it.copy(
            emailLocal = value, emailError = null, errorMessage = null
        )
    }

    /**
     * The index is not range-checked here; buildEmail clamps it when the address is built.
     */
    fun onDomainIndexChange(index: Int) = _uiState.update {
        it.copy(domainIndex = index, emailError = null, errorMessage = null)
    }

    fun onExpandedDomainChange(expanded: Boolean) = _uiState.update { it.copy(expandedDomain = expanded) }

    fun onVerificationCodeChange(value: String) = _uiState.update {
        it.copy(
            verificationCode = value, verificationCodeError = null, errorMessage = null
        )
    }

    /**
     * confirmPasswordError is cleared too, because a mismatch depends on both fields.
     */
    fun onPasswordChange(value: String) = _uiState.update {
        it.copy(
            password = value, passwordError = null, confirmPasswordError = null, errorMessage = null
        )
    }

    fun onConfirmPasswordChange(value: String) = _uiState.update {
        it.copy(
            confirmPassword = value, confirmPasswordError = null, errorMessage = null
        )
    }

    fun onInviteCodeChange(value: String) = _uiState.update { it.copy(inviteCode = value, errorMessage = null) }

    fun togglePasswordVisible() = _uiState.update {
        it.copy(
            passwordVisible = !it.passwordVisible
        )
    }

    fun toggleConfirmPasswordVisible() = _uiState.update {
        it.copy(
            confirmPasswordVisible = !it.confirmPasswordVisible
        )
    }

    fun consumeError() = _uiState.update { it.copy(errorMessage = null) }
    /**
     * registerSuccess and codeSent are one-shot events. The UI resets them once it has acted on them.
     */
    fun consumeSuccess() = _uiState.update { it.copy(registerSuccess = false) }
    fun consumeCodeSent() = _uiState.update { it.copy(codeSent = false) }

    fun sendVerificationCode() {
        val email = buildEmail()
        val emailError = validateEmail(email)
        // An invalid address sets only the field error and sends no request.
        if (emailError != null) { _uiState.update { it.copy(emailError = emailError, errorMessage = null) }; return }
        val state = _uiState.value
        // Drops the call while a send is in progress or while the cooldown is above zero, so
        // repeated taps do not send again.
        if (state.isSendingCode || state.sendCodeCountdown > 0) return

        viewModelScope.launch {
            _uiState.update { it.copy(isSendingCode = true, emailError = null, errorMessage = null) }
            api.sendEmailVerify(email)
                .onSuccess {
                    // codeSent stays true until consumeCodeSent, and the countdown starts only
                    // after the server accepts the request.
                    _uiState.update { state -> state.copy(isSendingCode = false, codeSent = true) }
                    startCountdown()
                }
                .onFailure { e ->
                    _uiState.update {
                        // The message comes from the exception, with the network-error string as
                        // the fallback.
                        it.copy(
                            isSendingCode = false,
                            emailError = null,
                            errorMessage = PassportUserMessage.resolve(e, getString(R.string.register_error_network))
                        )
                    }
                }
        }
    }

    fun submitRegister() {
        val email = buildEmail()
        val emailError = validateEmail(email)
        val codeError = validateVerificationCode(_uiState.value.verificationCode)
        val passwordError = validatePassword(_uiState.value.password)
        val confirmError = validateConfirmPassword(_uiState.value.password, _uiState.value.confirmPassword)
        // All four checks run before this test, so every invalid field shows its error at the same
        // time.
        if (emailError != null || codeError != null || passwordError != null || confirmError != null) {
            _uiState.update {
                it.copy(
                    errorMessage = null,
                    emailError = emailError,
                    verificationCodeError = codeError,
                    passwordError = passwordError,
                    confirmPasswordError = confirmError,
                )
            }
            return
        }
        // Blocks a second submit while a registration request is still running.
        if (_uiState.value.isLoading) return

        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoading = true,
                    errorMessage = null,
                    emailError = null,
                    verificationCodeError = null,
                    passwordError = null,
                    confirmPasswordError = null,
                )
            }
            val current = _uiState.value
            // A blank invite code is sent as null, and the verification code is trimmed before
            // sending.
            val invite = current.inviteCode.trim().takeIf { it.isNotBlank() }
            api.register(email, current.password, invite, current.verificationCode.trim())
                .onSuccess { session ->
                    Settings.accountAuthData = session.authData
                    Settings.accountClientToken = session.token
                    Settings.accountLoggedIn = true
                    // The state is replaced as a whole below, so the countdown is stopped first;
                    // otherwise it would keep writing to the new state.
                    countdownJob?.cancel()
                    // 重置为干净的成功状态。
                    _uiState.value = RegisterUiState(registerSuccess = true)
                }
                .onFailure { e ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = PassportUserMessage.resolve(e, getString(R.string.register_error_network)),
                            emailError = null,
                            verificationCodeError = null,
                            passwordError = null,
                            confirmPasswordError = null,
                        )
                    }
                }
        }
    }

    private fun buildEmail(): String {
        val s = _uiState.value
        // The index is clamped to the list, so index 5 with 3 domains picks the entry at index 2.
        val domain = s.emailDomains[s.domainIndex.coerceIn(0, s.emailDomains.lastIndex)]
        return "${s.emailLocal.trim()}@$domain"
    }

    private fun startCountdown() {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            _uiState.update { it.copy(sendCodeCountdown = SEND_CODE_COOLDOWN_SEC) }
            // Each tick reads the current value again, and coerceAtLeast keeps it from going below
            // zero, so the loop ends after 60 one-second steps.
            while (_uiState.value.sendCodeCountdown > 0) {
                delay(1_000)
                _uiState.update { it.copy(sendCodeCountdown = (it.sendCodeCountdown - 1).coerceAtLeast(0)) }
            }
        }
    }

    override fun onCleared() {
        // Stops the timer when the ViewModel is cleared.
        countdownJob?.cancel()
        super.onCleared()
    }

    /**
     * Reads the string through the application context, so messages can be built without an
     * Activity.
     */
    private fun getString(resId: Int): String = getApplication<Application>().getString(resId)

    private fun validateEmail(email: String): Int? {
        val normalized = email.trim()
        // The local part is checked on its own, because the built address "@domain" is never empty
        // even when nothing was typed.
        if (normalized.isEmpty() || _uiState.value.emailLocal.isBlank()) {
            return R.string.register_error_email_empty
        }
        // Uses the Android platform email pattern for the format check.
        if (!Patterns.EMAIL_ADDRESS.matcher(normalized).matches()) {
            return R.string.register_error_email_invalid
        }
        return null
    }

    private fun validateVerificationCode(code: String): Int? {
        // A code made only of spaces counts as empty.
        if (code.trim().isEmpty()) {
            return R.string.register_error_code_empty
        }
        return null
    }

    private fun validatePassword(password: String): Int? {
        // The password is not trimmed, so spaces count toward the length.
        if (password.isEmpty()) {
            return R.string.register_error_password_empty
        }
        if (password.length < MIN_PASSWORD_LENGTH) {
            return R.string.register_error_password_short
        }
        return null
    }

    private fun validateConfirmPassword(password: String, confirmPassword: String): Int? {
        // This is an exact comparison; if both fields are empty this passes, but validatePassword
        // still reports the empty password.
        if (confirmPassword != password) {
            return R.string.register_error_password_mismatch
        }
        return null
    }

    /**
     * Builds RegisterViewModel with the Application, which the default ViewModelProvider cannot
     * supply to this constructor.
     */
    class Factory(private val application: Application) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
            // isAssignableFrom also accepts a request for a supertype such as ViewModel and
            // returns a RegisterViewModel; any other class throws IllegalArgumentException.
            modelClass.isAssignableFrom(RegisterViewModel::class.java) ->
                RegisterViewModel(application, PassportApiClient()) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
