package io.nekohasekai.sfa.compose.screen.login

/**
 * Every field is a val, so updates go through copy(). loginSuccess and errorMessage are one-shot
 * events that the screen consumes.
 */
data class LoginUiState(
    val email: String = "",
    val password: String = "",
    val passwordVisible: Boolean = false,
    val isLoading: Boolean = false,
    val emailError: Int? = null,
    val passwordError: Int? = null,
    val errorMessage: String? = null,
    val loginSuccess: Boolean = false,
    val latestDomainHost: String = "",
    val latestDomainUrl: String = "",
)
