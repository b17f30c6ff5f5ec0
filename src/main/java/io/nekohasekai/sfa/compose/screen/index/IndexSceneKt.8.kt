package io.nekohasekai.sfa.compose.screen.index

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.screen.traffic.TrafficDisplayUnit
import io.nekohasekai.sfa.compose.util.rememberAnimatedProgressFraction

private val IndexAccent = Color(0xFF3366FF)

private val IndexTrafficLowRemaining = Color(0xFFFF2C2C)

private val IndexPrimaryText = Color(0xFF1B1F2A)

private val IndexTrack = Color(0xFFE8ECF2)

@Composable
private fun TrafficProgressBar(
    progress: Float,
    low: Boolean,
    highlighted: Boolean = false
) {
    val fraction = rememberAnimatedProgressFraction(progress, low)

    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        val clamped = fraction.coerceIn(0f, 1f)
        val label = stringResource(
            R.string.index_traffic_percent,
            (100f * clamped).toInt().coerceIn(0, 100)
        )
        // Color follows only highlighted. The low flag is passed only to the animation.
        val color = if (highlighted) {
            IndexTrafficLowRemaining
        } else {
            IndexAccent
        }
        // Centers the percent label over the end of the fill while keeping it inside the bar.
        val labelHalfWidth = 18.dp
        // Floored at zero because coerceIn throws when its maximum is below its minimum, which
        // happens on bars narrower than 36dp.
        val maxOffset = (maxWidth - labelHalfWidth * 2).coerceAtLeast(0.dp)
        // Example: a 200dp bar at 0.5 puts the label at 82dp. At 0 the raw -18dp is raised to 0dp,
        // and at 1 the raw 182dp is capped at 164dp.
        val labelOffset = (maxWidth * clamped - labelHalfWidth).coerceIn(0.dp, maxOffset)

        Column {
            Text(
                text = label,
                modifier = Modifier
                    .offset(x = labelOffset)
                    .padding(bottom = 4.dp),
                color = IndexPrimaryText,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelSmall
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(IndexTrack)
            ) {
                // Sits inside the clipped track, so a full-width fill keeps the track's rounded
                // ends.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(clamped)
                        .height(8.dp)
                        .background(color, RoundedCornerShape(4.dp))
                )
            }
        }
    }
}

@Composable
private fun trafficUnitLabel(unit: TrafficDisplayUnit): String = when (unit) {
    TrafficDisplayUnit.GB -> stringResource(R.string.index_traffic_unit_gb)

    TrafficDisplayUnit.MB -> stringResource(R.string.index_traffic_unit_mb)
}
