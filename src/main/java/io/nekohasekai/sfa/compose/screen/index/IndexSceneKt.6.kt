package io.nekohasekai.sfa.compose.screen.index

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Public
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.AppLoadingIndicator
import io.nekohasekai.sfa.compose.util.horizontalNudgeOffset
import io.nekohasekai.sfa.utils.UserServerLine

/**
 * All index colours are fixed ARGB values and ignore the Material theme, including dark mode.
 */
private val IndexAccent = Color(0xFF3366FF)

/** 固定色，不随主题变化。 */
private val IndexConnectedText = Color(0xFF34C759)
private val IndexUncertainYellow = Color(0xFFD99000)
private val IndexPrimaryText = Color(0xFF1B1F2A)
internal val IndexSecondaryText = Color(0xFF6B7280)
private val IndexDivider = Color(0xFFE5E7EB)
private val IndexChipBackground = Color(0xFFF0F2F7)

/** § 线空态行的配色 */
private val IndexLineEmptyRowBackground = IndexAccent
private val IndexLineEmptyRowForeground = AnnouncementGradientEnd
/**
 * The icon ring uses the empty-row foreground colour at half opacity, so it stays visible against
 * the accent background.
 */
private val IndexLineEmptyRowIconBorder = IndexLineEmptyRowForeground.copy(alpha = 0.5f)

@Composable
private fun ColumnScope.serverAndModeCardContent(
    hasLineEmptyHighlight: Boolean,
    onServerRowClick: () -> Unit,
    connected: Boolean,
    line: UserServerLine,
    serverName: String,
    lineEmptyLabel: String,
    modeLabel: String,
    urlTestStatus: SelectedLineUrlTestStatus,
    urlTestFailureMessage: String?,
    globalMode: Boolean,
    onToggleMode: (Boolean) -> Unit,
) {
    Column {
        // clip comes before background so the highlight fill takes the rounded shape, and
        // clickable comes after clip so its ripple is clipped to the same shape. Without the
        // highlight the row and its ripple stay rectangular.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (hasLineEmptyHighlight) {
                        Modifier
                            .clip(RoundedCornerShape(18.dp))
                            .background(IndexLineEmptyRowBackground)
                    } else {
                        Modifier
                    }
                )
                .clickable(role = Role.Button, onClick = onServerRowClick),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The circle is clipped before the border is drawn, so the 1dp ring follows the
                // same circle as the content.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .border(
                            1.dp,
                            if (hasLineEmptyHighlight) IndexLineEmptyRowIconBorder else IndexDivider,
                            CircleShape,
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // When not connected, the globe icon labelled with lineEmptyLabel is always
                    // shown, even if the line has an emoji; serverName is only used for
                    // accessibility while connected.
                    if (connected) {
                        val emoji = line.lineIconEmoji
                        if (emoji != null) {
                            // The explicit content description makes screen readers announce the
                            // server name instead of reading out the emoji glyph.
                            Text(
                                text = emoji,
                                modifier = Modifier
                                    .padding(4.dp)
                                    .semantics { contentDescription = serverName },
                                style = MaterialTheme.typography.headlineSmall,
                            )
                        } else {
                            Icon(
                                imageVector = Icons.Default.Public,
                                contentDescription = serverName,
                                modifier = Modifier.size(28.dp),
                                tint = IndexSecondaryText
                            )
                        }
                    } else {
                        Icon(
                            imageVector = Icons.Default.Public,
                            contentDescription = lineEmptyLabel,
                            modifier = Modifier.size(28.dp),
                            tint = IndexLineEmptyRowForeground
                        )
                    }
                }

                Column(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    // The mode label switches to the empty-row foreground colour and normal weight
                    // while not connected, matching the icon beside it.
                    Text(
                        text = modeLabel,
                        style = MaterialTheme.typography.titleLarge,
                        color = if (connected) IndexPrimaryText else IndexLineEmptyRowForeground,
                        fontWeight = if (connected) FontWeight.SemiBold else FontWeight.Normal,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                    // The status row appears when there is a test state or a failure message. A
                    // failure message with status None is therefore shown on its own, without a
                    // state label.
                    if (urlTestStatus != SelectedLineUrlTestStatus.None || urlTestFailureMessage != null) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            when (urlTestStatus) {
                                SelectedLineUrlTestStatus.Testing -> {
                                    AppLoadingIndicator(
                                        size = 13.dp,
                                        strokeWidth = 1.4f.dp
                                    )
                                    Text(
                                        text = stringResource(R.string.index_line_test_testing),
                                        style = MaterialTheme.typography.bodySmall,
                                        color = IndexSecondaryText,
                                        fontSize = 12.sp
                                    )
                                }

                                SelectedLineUrlTestStatus.Available -> {
                                    Text(
                                        text = stringResource(R.string.lines_test_available),
                                        style = MaterialTheme.typography.bodySmall,
                                        color = IndexConnectedText,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                }

                                SelectedLineUrlTestStatus.Uncertain -> {
                                    Text(
                                        text = stringResource(R.string.lines_test_uncertain),
                                        style = MaterialTheme.typography.bodySmall,
                                        color = IndexUncertainYellow,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                }

                                // This branch keeps the when exhaustive over the enum. It also
                                // covers the case where only a failure message is present.
                                SelectedLineUrlTestStatus.None -> {}
                            }

                            if (urlTestFailureMessage != null) {
                                Text(
                                    text = urlTestFailureMessage,
                                    modifier = Modifier.weight(1f, fill = false),
                                    style = MaterialTheme.typography.bodySmall,
                                    color = IndexSecondaryText,
                                    fontSize = 13.sp,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }
                }

                // The arrow's offset and tint depend only on the highlight flag, not on connection
                // state.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = stringResource(R.string.index_server_row_cd),
                    modifier = Modifier
                        .horizontalNudgeOffset(hasLineEmptyHighlight),
                    tint = if (hasLineEmptyHighlight) IndexLineEmptyRowForeground else IndexAccent,
                )
            }
        }
        // The divider is drawn only when connected. In the empty state the highlighted rounded row
        // already separates itself from the mode row.
        if (connected) {
            HorizontalDivider(thickness = 1.dp, color = IndexDivider)
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 14.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight keeps the text column from pushing the switch off screen; long descriptions
            // wrap instead.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.index_global_mode),
                        style = MaterialTheme.typography.titleSmall,
                        color = IndexPrimaryText,
                        fontWeight = FontWeight.SemiBold
                    )
                    Surface(
                        shape = RoundedCornerShape(4.dp),
                        color = IndexChipBackground,
                    ) {
                        // The icon is decorative, because the "global mode" text beside it already
                        // names the setting.
                        Icon(
                            imageVector = Icons.Default.Public,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(4.dp)
                                .size(12.dp),
                            tint = IndexAccent
                        )
                    }
                }
                Text(
                    text = stringResource(R.string.index_global_mode_desc),
                    style = MaterialTheme.typography.bodySmall,
                    color = IndexSecondaryText,
                    lineHeight = 18.sp
                )
            }

            // The switch can only be toggled while connected. When disabled and checked, the
            // border stays transparent like the enabled states; the disabled unchecked border
            // keeps the default colour.
            Switch(
                checked = globalMode,
                onCheckedChange = onToggleMode,
                enabled = connected,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = IndexAccent,
                    checkedBorderColor = Color.Transparent,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = IndexDivider,
                    uncheckedBorderColor = Color.Transparent,
                    disabledCheckedBorderColor = Color.Transparent,
                )
            )
        }
    }
}
