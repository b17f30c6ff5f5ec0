package io.nekohasekai.sfa.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The border, clip and background all share this radius, so their edges line up.
 */
private val SubscriptionCardShape = RoundedCornerShape(12.dp)

/**
 * The stop offsets must rise from 0 to 1. Changing one stop shifts the gradient band between its
 * neighbours.
 */
private val SubscriptionCardBorderGradient = Brush.linearGradient(
    0.0f to Color(0xF2FFFFFF),
    0.3f to Color(0x4DFFFFFF),
    0.75f to Color(0x1F000000),
    1.0f to Color(0x4DFFFFFF),
)
private val SubscriptionCardBackgroundGradient = Brush.linearGradient(
    0.0f to Color(0xFFFFFFFF),
    0.12f to Color(0xFFF2F4F9),
    0.45f to Color(0xFFD5D8E6),
    1.0f to Color(0xFFC8CDDF),
)
val SubscriptionPrimaryText = Color(0xFF1B1F2A)
val SubscriptionSecondaryText = Color(0xFF6B7280)
val SubscriptionBadgeBackground = Color(0xFFE6ECFF)
val SubscriptionBadgeActiveText = Color(0xFF111111)

/**
 * A full-width card with a 1.2dp gradient border over a gradient-filled column, 18dp inside and 14dp
 * between children.
 */
@Composable
fun SubscriptionGradientCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Forces full width before the border is added, so the border spans the whole card.
    Card(
        modifier = modifier.fillMaxWidth().border(1.2.dp, SubscriptionCardBorderGradient, SubscriptionCardShape),
        shape = SubscriptionCardShape,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        // Clips to the card shape before painting the gradient, then pads by 18 inside the painted
        // area.
        Column(
            modifier = Modifier
                .clip(SubscriptionCardShape)
                .background(SubscriptionCardBackgroundGradient, SubscriptionCardShape)
                .padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            content = content,
        )
    }
}
