package io.nekohasekai.sfa.compose.screen.index

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.StatusMessage
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.utils.CommandClient

import kotlinx.coroutines.launch

private val IndexUploadGreen = Color(0xFF34C759)
private val IndexDownloadBlue = Color(0xFF3366FF)
private val IndexSpeedText = Color(0xFF9CA3AF)

@Composable
private fun ConnectSection(
    coreRunning: Boolean,
    connecting: Boolean,
    onConnect: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    var uploadSpeed by remember { mutableStateOf("0 B/s") }
    var downloadSpeed by remember { mutableStateOf("0 B/s") }
    var sweepAngle by remember { mutableStateOf(0f) }
    val buttonScale = remember { Animatable(1f) }
    val iconScale = remember { Animatable(1f) }
    val sweepProgress = remember { Animatable(0f) }
    // Keyed on coreRunning: a status client exists only while the core runs. It is disconnected
    // when the flag flips or this section leaves composition.
    DisposableEffect(coreRunning) {
        if (coreRunning) {
            val statusClient = CommandClient(
                scope,
                CommandClient.ConnectionType.Status,
                object : CommandClient.Handler {
                    override fun connected() {}
                    // Resets to the same text as the initial state, so speeds from a dropped
                    // connection do not stay on screen.
                    override fun disconnected(message: String?) {
                        uploadSpeed = "0 B/s"
                        downloadSpeed = "0 B/s"
                    }

                    override fun writeLogs(messageList: MutableList<String>?) {}
                    override fun clearLogs() {}
                    override fun initializeClashModes(
                        modeList: MutableList<String>?,
                        currentMode: String?,
                    ) {
                    }

                    override fun updateClashMode(newMode: String?) {}
                    override fun writeStatus(message: StatusMessage) {
                        uploadSpeed = Libbox.formatBytes(message.uplinkTotal) + "/s"
                        downloadSpeed = Libbox.formatBytes(message.downlinkTotal) + "/s"
                    }

                    override fun writeGroups(message: io.nekohasekai.libbox.OutboundGroupIterator?) {}
                },
            )
            statusClient.connect()
            onDispose { statusClient.disconnect() }
        } else {
            // DisposableEffect must end with onDispose, even when nothing was started.
            onDispose { }
        }
    }

    val description = stringResource(if (coreRunning) R.string.stop else R.string.start)
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.graphicsLayer {
                scaleX = buttonScale.value
                scaleY = buttonScale.value
            },
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier.size(52.dp).clip(
                    CircleShape,
                ).drawWithContent {
                    drawContent()
                    // Read in the draw phase, so sweep frames only redraw.
                    if (connecting) {
                        // A light band sweeps across the button while connecting
                        val width = size.width
                        val bandWidth = 2f * width
                        // The band spans center-width to center+width, twice the button width.
                        // With width 100, progress 0 puts it at -200..0 and progress 1 at
                        // 100..300, so it starts and ends fully outside the button.
                        val center = sweepProgress.value * (width + bandWidth) - width
                        rotate(sweepAngle) {
                            val brush = Brush.linearGradient(
                                listOf(
                                    Color.Transparent,
                                    Color.White.copy(alpha = 0.08f),
                                    Color.White.copy(alpha = 0.5f),
                                    Color.White.copy(alpha = 0.08f),
                                    Color.Transparent,
                                ),
                                start = Offset(center - width, 0f),
                                end = Offset(center + width, 0f),
                            )
                            // The rect reaches 0.45 of the height above and below the button, so a
                            // band tilted by sweepAngle still spans the circle. The clip above
                            // hides whatever falls outside.
                            drawRect(
                                brush,
                                topLeft = Offset(center - width, -size.height * 0.45f),
                                size = Size(bandWidth, size.height * 1.9f),
                            )
                        }
                    }
                }.clickable(
                    interactionSource =
                        remember {
                            MutableInteractionSource()
                        },
                    indication = null,
                ) {
                    scope.launch {
                        // Both steps run in one coroutine, so the button shrinks and then returns
                        // to full size.
                        buttonScale.animateTo(0.9f)
                        buttonScale.animateTo(1f)
                    }
                    // The sweep plays only on a start tap, not on a stop tap.
                    if (!coreRunning) {
                        scope.launch {
                            // Snapping to 0 restarts the sweep from the left edge on every tap
                            // that starts the core.
                            sweepProgress.snapTo(0f)
                            sweepProgress.animateTo(1f)
                        }
                    }
                    // Called right away; neither animation is awaited first.
                    onConnect()
                }.semantics {
                    contentDescription = description
                },
                contentAlignment = Alignment.Center,
            ) {
                FlashingLightningIcon(
                    1f,
                    Modifier.size(26.dp).graphicsLayer {
                        val scale = iconScale.value
                        scaleX = scale
                        scaleY = scale
                    },
                )
            }
        }
        ConnectSpeedLabel(
            uploadSpeed,
            true,
        )
        ConnectSpeedLabel(
            downloadSpeed,
            false,
        )
    }
}

@Composable
private fun ConnectSpeedLabel(speed: String, isUpload: Boolean) {
    Row(
        modifier = Modifier.size(width = 96.dp, height = 78.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 18dp spacer mirrors the icon on the other side, keeping the text centered in the
        // 96dp row.
        if (isUpload) {
            MinimalTransferIcon(
                true,
                stringResource(R.string.upload),
                IndexUploadGreen,
                Modifier.size(18.dp),
            )
        } else {
            Spacer(
                Modifier.size(18.dp),
            )
        }
        Text(
            speed,
            color = IndexSpeedText,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
        )
        if (!isUpload) {
            MinimalTransferIcon(
                false,
                stringResource(R.string.download),
                IndexDownloadBlue,
                Modifier.size(18.dp),
            )
        } else {
            Spacer(
                Modifier.size(18.dp),
            )
        }
    }
}

@Composable
private fun FlashingLightningIcon(alpha: Float, modifier: Modifier = Modifier) {
    // A non-positive alpha skips drawing entirely.
    if (alpha <= 0f) {
        return
    }
    Canvas(modifier) {
        val path = Path().apply {
            moveTo(13.5f, 2f)
            lineTo(3f, 13.5f)
            lineTo(11.5f, 13.5f)
            lineTo(10.5f, 22f)
            lineTo(21f, 10.5f)
            lineTo(12.5f, 10.5f)
            close()
        }
        // The path is laid out on a 24x24 grid
        scale(scaleX = size.width / 24f, scaleY = size.height / 24f, pivot = Offset.Zero) {
            // The gradient runs from y=2 to y=22, the bolt's top and bottom on the grid, so it
            // spans the whole shape.
            drawPath(
                path,
                Brush.linearGradient(
                    listOf(
                        Color(0xFF2A46FF),
                        Color(0xFF00C8FF),
                        Color(0xFFF1F1F1),
                    ),
                    start = Offset(0f, 2f),
                    end = Offset(0f, 22f),
                ),
                alpha = alpha,
            )
        }
    }
}
