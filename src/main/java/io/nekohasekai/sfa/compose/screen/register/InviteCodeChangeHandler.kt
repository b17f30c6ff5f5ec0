/*
 * A (String) -> Unit that passes each invite code value to onInviteCodeChange.
 */
package io.nekohasekai.sfa.compose.screen.register

class InviteCodeChangeHandler(
    private val viewModel: RegisterViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onInviteCodeChange(value)
    }
}
