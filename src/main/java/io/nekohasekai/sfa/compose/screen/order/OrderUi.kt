package io.nekohasekai.sfa.compose.screen.order

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.nekohasekai.sfa.R

// Colors and small shared composables for the order screens (the Kotlin source of OrderUiKt.java).
val orderTitleColor = Color(0xFF0F172A)
val orderSecondaryColor = Color(0xFF475569)
val orderMutedColor = Color(0xFF94A3B8)
val orderBackBorder = Color(0xFFF1F5F9)
private val orderBackIconColor = Color(0xFF111111)
val orderSheetBorder = Color(0xFFE2E8F0)
private val orderStatusCompletedFg = Color(0xFF16A34A)
private val orderStatusPendingFg = Color(0xFFD97706)
// Neutral status text uses the same value as the secondary color.
private val orderStatusNeutralFg = orderSecondaryColor

/**
 * Circular back button: a 36dp circle with a 1dp orderBackBorder outline and a 22dp icon tinted
 * orderBackIconColor.
 */
@Composable
fun OrderCircleBackButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(36.dp)
            .clip(CircleShape)
            .border(1.dp, orderBackBorder, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.plan_back_cd),
            modifier = Modifier.size(22.dp),
            tint = orderBackIconColor,
        )
    }
}

/**
 * The localized label for status in 11sp text, colored per status. Cancelled and Refunded share
 * the neutral color but keep separate labels.
 */
@Composable
fun OrderStatusChip(status: OrderPreviewStatus, modifier: Modifier = Modifier) {
    val (textColor, labelRes) = when (status) {
        OrderPreviewStatus.Completed -> orderStatusCompletedFg to R.string.order_status_completed
        OrderPreviewStatus.Pending -> orderStatusPendingFg to R.string.order_status_pending
        OrderPreviewStatus.Cancelled -> orderStatusNeutralFg to R.string.order_status_cancelled
        OrderPreviewStatus.Refunded -> orderStatusNeutralFg to R.string.order_status_refunded
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(stringResource(labelRes), color = textColor, fontSize = 11.sp, fontWeight = FontWeight.Medium)
    }
}
