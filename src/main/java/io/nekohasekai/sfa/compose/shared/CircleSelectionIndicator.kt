/*
 * Both branches are 22dp, so toggling the marker never shifts the layout around it. The color
 * parameter tints only the selected state.
 */
package io.nekohasekai.sfa.compose.shared

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A filled circle with a check when selected, an empty ring otherwise. */
@Composable
fun CircleSelectionIndicator(
    selected: Boolean,
    modifier: Modifier = Modifier,
    color: Color,
    contentDescription: String? = null,
) {
    // Only the selected branch carries contentDescription; the ring is drawn without one.
    if (selected) {
        Surface(modifier = modifier.size(22.dp), shape = CircleShape, color = color) {
            Box(contentAlignment = Alignment.Center) {
                Icon(Icons.Default.Check, contentDescription, Modifier.size(14.dp), tint = Color.White)
            }
        }
    } else {
        // The ring keeps its own fixed 1.5dp border color, whatever color is passed in.
        Box(modifier.size(22.dp).border(1.5.dp, Color(0xFFD0D5DD), CircleShape))
    }
}
