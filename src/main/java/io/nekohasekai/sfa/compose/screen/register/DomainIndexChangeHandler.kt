/*
 * An (Int) -> Unit that passes each index to onDomainIndexChange unchanged.
 */
package io.nekohasekai.sfa.compose.screen.register

class DomainIndexChangeHandler(
    private val viewModel: RegisterViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.onDomainIndexChange(index)
    }
}
