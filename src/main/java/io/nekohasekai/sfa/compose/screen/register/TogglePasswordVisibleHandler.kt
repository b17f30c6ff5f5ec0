/*
 * A no-argument function that calls togglePasswordVisible on each invocation.
 */
package io.nekohasekai.sfa.compose.screen.register

class TogglePasswordVisibleHandler(
    private val viewModel: RegisterViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.togglePasswordVisible()
    }
}
