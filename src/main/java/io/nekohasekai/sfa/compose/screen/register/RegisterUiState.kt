/*
 * Holds the registration form's text inputs, visibility toggles, progress flags, countdown and
 * error values as one immutable data class, with a default for every property.
 */
package io.nekohasekai.sfa.compose.screen.register

import io.nekohasekai.sfa.compose.screen.register.RegisterViewModelKt.FALLBACK_EMAIL_DOMAINS

/**
 * domainIndex picks one entry of emailDomains, which starts as FALLBACK_EMAIL_DOMAINS with index
 * 0. Any replacement list needs an index still in range.
 */
data class RegisterUiState(
    val emailLocal: String = "",
    val emailDomains: List<String> = FALLBACK_EMAIL_DOMAINS,
    val domainIndex: Int = 0,
    val expandedDomain: Boolean = false,
    val verificationCode: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val inviteCode: String = "",
    val passwordVisible: Boolean = false,
    val confirmPasswordVisible: Boolean = false,
    val isLoading: Boolean = false,
    val isSendingCode: Boolean = false,
    val sendCodeCountdown: Int = 0,
    val errorMessage: String? = null,
    val emailError: Int? = null,
    val verificationCodeError: Int? = null,
    val passwordError: Int? = null,
    val confirmPasswordError: Int? = null,
    val registerSuccess: Boolean = false,
    val codeSent: Boolean = false,
)
