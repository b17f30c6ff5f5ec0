/*
 * A no-argument function that calls sendVerificationCode on each invocation.
 */
package io.nekohasekai.sfa.compose.screen.register

class SendVerificationCodeHandler(
    private val viewModel: RegisterViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.sendVerificationCode()
    }
}
