/*
 * A (Boolean) -> Unit that passes each expanded flag to onExpandedDomainChange unchanged.
 */
package io.nekohasekai.sfa.compose.screen.register

class ExpandedDomainChangeHandler(
    private val viewModel: RegisterViewModel,
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        viewModel.onExpandedDomainChange(expanded)
    }
}
