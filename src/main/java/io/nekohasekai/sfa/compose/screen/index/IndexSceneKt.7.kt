package io.nekohasekai.sfa.compose.screen.index

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.AppLoadingIndicator
import io.nekohasekai.sfa.compose.screen.traffic.formatTrafficAmountParts
import io.nekohasekai.sfa.compose.screen.traffic.formatTrafficNumericInUnit
import io.nekohasekai.sfa.compose.screen.traffic.trafficRemainingProgressFraction
import io.nekohasekai.sfa.compose.util.rememberAnimatedLongValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * These are fixed colours, not taken from MaterialTheme, so the card looks the same under any
 * theme.
 */
private val IndexCardBackground = Color.White

private val IndexAccent = Color(0xFF3366FF)

private val IndexPrimaryText = Color(0xFF1B1F2A)

internal val IndexSecondaryText = Color(0xFF6B7280)

private val IndexTrafficLowRemaining = Color(0xFFFF2C2C)

@Composable
private fun TrafficCard(
    onClick: () -> Unit,
    showReset: Boolean,
    onReset: () -> Unit,
    loading: Boolean,
    upload: Long?,
    download: Long?,
    total: Long?,
    resetAt: Long?,
) {
    // This is read here because stringResource is composable and cannot be called inside the
    // semantics block below.
    val trafficCardContentDescription = stringResource(R.string.index_traffic_card_cd)
    // Remembered so the same source survives recomposition; it is used only by the reset button.
    val interactionSource = remember { MutableInteractionSource() }

    // Traffic counts as known only when upload, download and total are all present; if any one is
    // missing, every figure falls back to placeholders.
    val traffic =
        if (upload != null && download != null && total != null) {
            Triple(upload, download, total)
        } else {
            null
        }
    val hasTraffic = traffic != null
    val remaining =
        if (traffic != null) {
            // Usage can exceed the quota, so remaining is clamped at zero. For example, total 10
            // GiB with 3 GiB up and 8 GiB down gives -1 GiB, which is shown as 0 and marks the
            // card depleted.
            val calculatedRemaining = traffic.third - traffic.first - traffic.second
            if (calculatedRemaining < 0L) 0L else calculatedRemaining
        } else {
            null
        }
    val progress = if (traffic != null) {
        trafficRemainingProgressFraction(traffic.first, traffic.second, traffic.third)
    } else {
        0f
    }
    // Without data this stays null, which shows "--" and hides the unit label.
    val remainingParts = if (hasTraffic) formatTrafficAmountParts(remaining ?: 0L) else null
    // True both for an exact zero and for overuse clamped to zero. It is never true without data.
    val isDepleted = hasTraffic && remaining != null && remaining == 0L
    val remainingAnimated = rememberAnimatedLongValue(remaining ?: 0L, hasTraffic)
    val usedParts = traffic?.let { formatTrafficAmountParts(it.first + it.second) }
    val totalParts = traffic?.let { formatTrafficAmountParts(it.third) }

    // Used and total labels; both stay empty while the first load is running.
    val labels: Pair<String?, String?> =
        when {
            // This branch must stay first. During the first load the labels render as empty text,
            // and only after loading ends without data do they switch to "--".
            loading && !hasTraffic -> Pair(null, null)
            traffic == null -> Pair("--", "--")
            usedParts != null && totalParts != null -> {
                val usedLabel =
                    stringResource(R.string.index_traffic_used, usedParts.value, trafficUnitLabel(usedParts.unit))
                val totalLabel =
                    stringResource(R.string.index_traffic_total, totalParts.value, trafficUnitLabel(totalParts.unit))
                Pair(usedLabel, totalLabel)
            }
            else -> Pair("--", "--")
        }
    // resetAt is read as epoch milliseconds. Zero or negative values show the placeholder text
    // instead of a date. The date uses the device's default locale and time zone.
    val resetDateText =
        if (resetAt != null && resetAt > 0L) {
            val formattedDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(resetAt))
            stringResource(R.string.index_traffic_reset, formattedDate)
        } else {
            stringResource(R.string.index_traffic_reset_placeholder)
        }

    val cornerRadius = 18.dp
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(cornerRadius))
                .clickable(role = Role.Button, onClick = onClick)
                .semantics {
                    contentDescription = trafficCardContentDescription
                },
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = IndexCardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Column(
            modifier = Modifier.padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.index_traffic_title),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                    color = IndexPrimaryText,
                )
                if (showReset) {
                    Surface(
                        modifier =
                            Modifier.clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                role = Role.Button,
                                onClick = onReset,
                            ),
                        shape = RoundedCornerShape(20.dp),
                        color = IndexAccent,
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.Refresh,
                            contentDescription = null,
                            tint = Color.White,
                            modifier = Modifier.padding(6.dp),
                        )
                    }
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Column {
                    Text(
                        text = stringResource(R.string.index_traffic_remaining_label),
                        style = MaterialTheme.typography.bodySmall,
                        color = IndexSecondaryText,
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Bottom,
                    ) {
                        // The spinner appears only when nothing is known yet. A reload with data
                        // already present keeps showing the last number.
                        if (loading && !hasTraffic) {
                            AppLoadingIndicator()
                        } else if (remainingParts != null) {
                            Text(
                                text = formatTrafficNumericInUnit(remainingAnimated, remainingParts.unit),
                                modifier = Modifier.alignByBaseline(),
                                style = MaterialTheme.typography.displaySmall,
                                fontSize = 36.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = if (isDepleted) IndexTrafficLowRemaining else IndexPrimaryText,
                            )
                        } else {
                            Text(
                                text = "--",
                                modifier = Modifier.alignByBaseline(),
                                style = MaterialTheme.typography.displaySmall,
                                fontSize = 36.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = IndexPrimaryText,
                            )
                        }
                        if (remainingParts != null) {
                            Text(
                                text = trafficUnitLabel(remainingParts.unit),
                                modifier = Modifier.alignByBaseline(),
                                style = MaterialTheme.typography.titleMedium,
                                color = IndexSecondaryText,
                            )
                        }
                    }
                }
                Column(horizontalAlignment = Alignment.End) {
                    Text(
                        text = labels.first ?: "",
                        style = MaterialTheme.typography.bodySmall,
                        color = IndexSecondaryText,
                    )
                    Text(
                        text = labels.second ?: "",
                        style = MaterialTheme.typography.bodySmall,
                        color = IndexSecondaryText,
                    )
                }
            }

            // The low flag needs data, so the zero progress used when nothing is known never shows
            // as low.
            TrafficProgressBar(progress, hasTraffic, hasTraffic && progress < 0.2f)

            Text(
                text = resetDateText,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodySmall,
                color = IndexSecondaryText,
                textAlign = TextAlign.Center,
            )
        }
    }
}
