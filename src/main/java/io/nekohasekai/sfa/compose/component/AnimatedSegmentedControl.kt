/*
 * Draws a row of equal-width segments over a track, with one pill behind the selected segment that
 * animates its x offset when the selection changes. The selected index comes from indexOf, so -1
 * hides the pill and dims every label. Taps report the option itself, not its index, which leaves
 * the selection state with the caller.
 */
package io.nekohasekai.sfa.compose.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Equal-width segments on a grey track; a white pill slides under the selected one. A selected
 * value that is not among the options leaves no segment highlighted.
 */
@Composable
fun <T> AnimatedSegmentedControl(
    options: List<T>,
    selected: T?,
    onSelect: (T) -> Unit,
    label: @Composable (T) -> String,
    modifier: Modifier = Modifier,
) {
    // With no options there is nothing to draw, and the width division below never sees zero.
    if (options.isEmpty()) return
    // indexOf uses equals and returns the first match, so among duplicate options only the first
    // is highlighted.
    val selectedIndex = options.indexOf(selected)
    BoxWithConstraints(
        modifier
            .height(40.dp)
            .background(Color(0xFFEDEFF3), RoundedCornerShape(10.dp))
            .padding(3.dp),
    ) {
        // maxWidth is measured inside the 3 dp padding; for example, 300 dp across three options
        // gives 100 dp per segment.
        val segmentWidth = maxWidth / options.size
        // Coerced to 0 when nothing matches, so the animation target stays valid; for index 2 at
        // 100 dp the pill slides to 200 dp.
        val indicatorOffset by animateDpAsState(segmentWidth * selectedIndex.coerceAtLeast(0), label = "segment")
        if (selectedIndex >= 0) {
            Box(
                Modifier
                    .offset(x = indicatorOffset)
                    .width(segmentWidth)
                    .fillMaxHeight()
                    .background(Color.White, RoundedCornerShape(8.dp)),
            )
        }
        Row {
            options.forEachIndexed { index, option ->
                Box(
                    modifier = Modifier
                        .width(segmentWidth)
                        .fillMaxHeight()
                        .clickable { onSelect(option) },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = label(option),
                        color = if (index == selectedIndex) Color(0xFF111111) else Color(0xFF757575),
                        fontWeight = if (index == selectedIndex) FontWeight.SemiBold else FontWeight.Medium,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
