package io.nekohasekai.sfa.compose.screen.account

/**
 * The account email, the password-change form and its errors. errorResId and errorMessage are the
 * screen-level error; each field has its own error string id.
 */
data class AccountSettingsUiState(
    val email: String = "",
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val errorResId: Int? = null,
    val errorMessage: String? = null,
    val currentPassword: String = "",
    val newPassword: String = "",
    val confirmPassword: String = "",
    val currentPasswordError: Int? = null,
    val newPasswordError: Int? = null,
    val confirmPasswordError: Int? = null,
    val currentPasswordVisible: Boolean = false,
    val newPasswordVisible: Boolean = false,
    val confirmPasswordVisible: Boolean = false,
)
