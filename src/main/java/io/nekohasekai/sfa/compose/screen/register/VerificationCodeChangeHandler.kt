/*
 * A (String) -> Unit that passes each verification code value to onVerificationCodeChange
 * unchanged.
 */
package io.nekohasekai.sfa.compose.screen.register

class VerificationCodeChangeHandler(
    private val viewModel: RegisterViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onVerificationCodeChange(value)
    }
}
