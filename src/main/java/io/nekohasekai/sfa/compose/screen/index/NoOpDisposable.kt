/*
 * Effect result for cases that need no cleanup; disposing it does nothing.
 */
package io.nekohasekai.sfa.compose.screen.index

import androidx.compose.runtime.DisposableEffectResult

internal class NoOpDisposable : DisposableEffectResult {

    override fun dispose() = Unit
}
