package io.nekohasekai.sfa.compose.screen.debug

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * TEMPORARY stand-in until the API endpoint debug issue writes the real entry (its password dialog
 * on the avatar): shows the content with a plain avatar modifier.
 */
@Composable
fun ApiEndpointDebugEntry(onApiEndpointChanged: () -> Unit, content: @Composable (Modifier) -> Unit) {
    content(Modifier)
}
