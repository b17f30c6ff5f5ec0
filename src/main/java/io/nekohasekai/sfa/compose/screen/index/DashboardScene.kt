/*
 * Lays out a title, the line name and a start/stop button in a centred column inside
 * ApiEndpointDebugEntry. The entry hands back the modifier that makes only the title
 * long-pressable.
 */
package io.nekohasekai.sfa.compose.screen.index

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.screen.debug.ApiEndpointDebugEntry

/**
 * The Dashboard tab: the selected line and the VPN button. A long press on the title opens the API
 * endpoint debug screen once ApiEndpointDebugEntry accepts the debug password.
 */
@Composable
fun DashboardScene(
    modifier: Modifier = Modifier,
    isRunning: Boolean,
    lineName: String?,
    onVpnPrimary: () -> Unit,
    onOpenDebug: () -> Unit,
) = ApiEndpointDebugEntry(onOpenDebug) { titleModifier ->
    Column(
        modifier = modifier.padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The gesture modifier goes on the title alone, so presses elsewhere do nothing.
        Text(
            text = stringResource(R.string.title_dashboard),
            modifier = titleModifier,
            style = MaterialTheme.typography.titleLarge,
        )
        // A null lineName falls back to the empty-line title string.
        Text(text = lineName ?: stringResource(R.string.index_line_empty_title))
        Button(onClick = onVpnPrimary) {
            // The label follows isRunning, but every click calls onVpnPrimary, and the caller
            // decides whether to start or stop.
            Text(stringResource(if (isRunning) R.string.stop else R.string.start))
        }
    }
}
