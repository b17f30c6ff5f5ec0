/*
 * A (String) -> Unit that passes each email local value to onEmailLocalChange.
 */
package io.nekohasekai.sfa.compose.screen.register

class EmailLocalChangeHandler(
    private val viewModel: RegisterViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onEmailLocalChange(value)
    }
}
