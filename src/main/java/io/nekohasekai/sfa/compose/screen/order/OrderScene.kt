package io.nekohasekai.sfa.compose.screen.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.nekohasekai.sfa.R

/**
 * TEMPORARY stand-in for the Orders tab until the orders issue writes the real scene: its title and
 * the empty-list text.
 */
@Composable
fun OrderScene(modifier: Modifier = Modifier, onBack: () -> Unit = {}, onOpenDetail: () -> Unit = {}) {
    Column(modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.order_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.order_empty))
    }
}
