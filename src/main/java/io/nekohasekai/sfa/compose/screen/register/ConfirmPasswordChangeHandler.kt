/*
 * A (String) -> Unit that passes each confirm-password value to onConfirmPasswordChange unchanged.
 */
package io.nekohasekai.sfa.compose.screen.register

class ConfirmPasswordChangeHandler(
    private val viewModel: RegisterViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onConfirmPasswordChange(value)
    }
}
