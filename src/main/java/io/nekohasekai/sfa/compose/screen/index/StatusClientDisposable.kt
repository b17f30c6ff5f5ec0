/*
 * Disconnects the held command client when the owning Compose effect is disposed, ending its
 * connection.
 */
package io.nekohasekai.sfa.compose.screen.index

import androidx.compose.runtime.DisposableEffectResult
import io.nekohasekai.sfa.utils.CommandClient

internal class StatusClientDisposable(
    private val statusClient: CommandClient,
) : DisposableEffectResult {

    override fun dispose() {
        statusClient.disconnect()
    }
}
