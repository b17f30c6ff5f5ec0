/*
 * Cancels the view model's URL test, then its TCP test, whenever Compose disposes this effect
 * result.
 */
package io.nekohasekai.sfa.compose.screen.lines

import androidx.compose.runtime.DisposableEffectResult

class CancelTestsOnDispose(
    private val viewModel: LinesViewModel
) : DisposableEffectResult {

    override fun dispose() {
        viewModel.cancelUrlTestIfRunning()
        viewModel.cancelTcpTestIfRunning()
    }
}
