package io.nekohasekai.sfa.compose.screen.index

import io.nekohasekai.libbox.Libbox
import io.nekohasekai.sfa.compose.screen.index.SelectedLineUrlTestViewModel.TargetBaseline
import kotlinx.coroutines.CoroutineScope

/**
 * Starts a URL test for the baseline's group; returns whether the request succeeded.
 */
internal class InvokedUrlTest(private val baseline: TargetBaseline) {
    /**
     * Any Throwable from creating the client or the call gives false; true only means the request
     * did not throw.
     */
    suspend fun CoroutineScope.invokeUrlTest(): Boolean =
        try {
            Libbox.newStandaloneCommandClient().urlTest(baseline.groupTag)
            true
        } catch (t: Throwable) {
            false
        }
}
