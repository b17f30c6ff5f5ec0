/*
 * A no-argument function that calls submitRegister on each invocation.
 */
package io.nekohasekai.sfa.compose.screen.register

class SubmitRegisterHandler(
    private val viewModel: RegisterViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.submitRegister()
    }
}
