/*
 * A no-argument function that calls toggleConfirmPasswordVisible on the view model each time.
 */
package io.nekohasekai.sfa.compose.screen.register

class ToggleConfirmPasswordVisibleHandler(
    private val viewModel: RegisterViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleConfirmPasswordVisible()
    }
}
