/*
 * A (String) -> Unit that passes each password value to onPasswordChange unchanged.
 */
package io.nekohasekai.sfa.compose.screen.register

class PasswordChangeHandler(
    private val viewModel: RegisterViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onPasswordChange(value)
    }
}
