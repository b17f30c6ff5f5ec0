/*
 * Builds the home tab of the index screen and its bottom navigation bar with Jetpack Compose.
 * IndexHomeContent takes a UserProfileUiState and callbacks and lays out a pull-to-refresh
 * scrolling column of notice cards, the line and global-mode card, the traffic card, the connect
 * button with live speeds, and an optional domain banner. It works out once whether the traffic
 * quota is used up and uses that in two places: to show the traffic card's round button and to
 * refuse a start tap. ConnectSection opens a status CommandClient only while the core runs and
 * writes the formatted speeds into its own state. confirmGlobalMode updates the setting and the
 * switch state first, then hands the core call to toggleClashMode on the IO dispatcher.
 */
package io.nekohasekai.sfa.compose.screen.index

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.Dashboard
import androidx.compose.material.icons.outlined.ReceiptLong
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.StatusMessage
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.AppLoadingIndicator
import io.nekohasekai.sfa.compose.component.LatestDomainBanner
import io.nekohasekai.sfa.compose.screen.traffic.TrafficDisplayUnit
import io.nekohasekai.sfa.compose.screen.traffic.TrafficMappingKt
import io.nekohasekai.sfa.compose.util.horizontalNudgeOffset
import io.nekohasekai.sfa.compose.util.rememberAnimatedLongValue
import io.nekohasekai.sfa.compose.util.rememberAnimatedProgressFraction
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.ktx.showTextToast
import io.nekohasekai.sfa.utils.CommandClient
import io.nekohasekai.sfa.utils.UserServerLine
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Screen palette. These colours are passed in directly rather than read from MaterialTheme's
 * colour scheme, so changing the theme's colours does not change them.
 */
private val IndexBackground = Color(0xFFF5F7FA)
private val IndexCardBackground = Color.White
private val AnnouncementGradientStart = Color(0xFFCAF4FF)
/**
 * The middle and end stops both equal the card background. With three evenly spaced stops, the
 * start colour fades into the card background over the first half of the gradient, and the second
 * half is plain background.
 */
private val AnnouncementGradientMid = IndexCardBackground
private val AnnouncementGradientEnd = AnnouncementGradientMid
private val IndexAccent = Color(0xFF3366FF)
private val IndexUploadGreen = Color(0xFF34C759)
private val IndexDownloadBlue = Color(0xFF3366FF)
private val IndexSpeedText = Color(0xFF9CA3AF)
private val IndexConnectedText = Color(0xFF34C759)
private val IndexUncertainYellow = Color(0xFFD99000)
private val IndexTrafficLowRemaining = Color(0xFFFF2C2C)
private val IndexNavSelected = Color(0xFF111111)
private val IndexNavUnselectedBorder = Color(0xFFE5E7EB)
private val IndexPrimaryText = Color(0xFF1B1F2A)
/**
 * Internal rather than private, so other files in the module can share this text colour.
 */
internal val IndexSecondaryText = Color(0xFF6B7280)
private val IndexMuted = Color(0xFF9CA3AF)
private val IndexDivider = Color(0xFFE5E7EB)
private val IndexTrack = Color(0xFFE8ECF2)
private val IndexChipBackground = Color(0xFFF0F2F7)
/**
 * The highlighted "no line" row reuses the accent as its fill and the card background as its text
 * and icon colour. Its icon ring is that foreground at half alpha.
 */
private val IndexLineEmptyRowBackground = IndexAccent
private val IndexLineEmptyRowForeground = AnnouncementGradientEnd
private val IndexLineEmptyRowIconBorder = IndexLineEmptyRowForeground.copy(alpha = 0.5f)
/**
 * Measured from the positive x axis. Because y grows downward on the canvas, 84 degrees points
 * almost straight down with a slight lean to the right.
 */
private const val AnnouncementGradientDegrees = 84f

/**
 * Shows one notice on a gradient card. The title and the message are each left out when blank, so
 * a notice with both blank still shows an empty padded card. Each text stays on one line and
 * scrolls as a marquee when it is too wide.
 */
@Composable
private fun AnnouncementCard(title: String, message: String) {
    // One shape serves both the clip and the Card, so the gradient painted behind the card is cut
    // to the same rounded corners.
    val shape = RoundedCornerShape(18.dp)
    // The container colour is transparent and the elevation is zero, so the gradient painted in
    // drawBehind is the only visible background.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .drawBehind {
                // Linear gradient at a fixed angle, spanning the card's diagonal through its centre
                val radians = Math.toRadians(AnnouncementGradientDegrees.toDouble())
                // For 84 degrees the unit direction is about (0.105, 0.995).
                val directionX = cos(radians).toFloat()
                val directionY = sin(radians).toFloat()
                // Half the diagonal, so the start and end points lie on a circle that encloses
                // every corner. For a 300 by 100 card the radius is about 158.1, so the gradient
                // runs from about (133.5, -107.2) to (166.5, 207.2). Both ends lie outside the
                // card.
                val radius = sqrt(size.width * size.width + size.height * size.height) / 2f
                val gradientCenter = Offset(size.width / 2f, size.height / 2f)
                // Fills the full card area before any content draws. Only the part inside the clip
                // shows.
                drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            AnnouncementGradientStart,
                            AnnouncementGradientMid,
                            AnnouncementGradientEnd,
                        ),
                        start = Offset(
                            gradientCenter.x - directionX * radius,
                            gradientCenter.y - directionY * radius,
                        ),
                        end = Offset(
                            gradientCenter.x + directionX * radius,
                            gradientCenter.y + directionY * radius,
                        ),
                    ),
                )
            },
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Column(
            modifier = Modifier.padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // A blank title takes no space, and the message moves to the top.
            if (title.isNotBlank()) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth().basicMarquee(),
                    color = IndexPrimaryText,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            if (message.isNotBlank()) {
                // Kept to one line like the title. Long messages scroll through the marquee
                // instead of wrapping.
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth().basicMarquee(),
                    color = IndexSecondaryText,
                    lineHeight = 20.sp,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Round connect button above two speed rows. coreRunning decides the button's spoken action and
 * whether a status client runs. connecting turns on the light-band overlay. Every tap plays the
 * press animation and then calls onConnect right away, without waiting for the animation to
 * finish.
 */
@Composable
private fun ConnectSection(
    coreRunning: Boolean,
    connecting: Boolean,
    onConnect: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Speeds are kept as ready-to-show strings. They start at "0 B/s" and go back to it when the
    // status client reports a disconnect.
    var uploadSpeed by remember { mutableStateOf("0 B/s") }
    var downloadSpeed by remember { mutableStateOf("0 B/s") }
    var sweepAngle by remember { mutableStateOf(0f) }
    val buttonScale = remember { Animatable(1f) }
    val iconScale = remember { Animatable(1f) }
    // Runs from 0 to 1 and moves the light band from fully left of the button to fully right. It
    // is restarted from 0 only on a start tap.
    val sweepProgress = remember { Animatable(0f) }
    // Keyed on coreRunning. Each change disposes the previous effect, which disconnects any
    // client, and runs the block again, so a status client exists only while coreRunning is true.
    // The else branch still returns onDispose because DisposableEffect must end with a dispose
    // result.
    DisposableEffect(coreRunning) {
        if (coreRunning) {
            // Uses the composition's coroutine scope and the Status connection type. Of the
            // handler's callbacks, only disconnected and writeStatus change anything here.
            val statusClient = CommandClient(
                scope,
                CommandClient.ConnectionType.Status,
                object : CommandClient.Handler {
                    override fun connected() {}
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
                        // Each status message replaces both strings. The uplink and downlink
                        // values go through Libbox.formatBytes and get a "/s" suffix.
                        uploadSpeed = Libbox.formatBytes(message.uplink) + "/s"
                        downloadSpeed = Libbox.formatBytes(message.downlink) + "/s"
                    }

                    override fun writeGroups(message: io.nekohasekai.libbox.OutboundGroupIterator?) {}
                },
            )
            // Connects right after the client is built. The dispose callback disconnects it when
            // coreRunning changes or the section leaves the composition.
            statusClient.connect()
            onDispose { statusClient.disconnect() }
        } else {
            onDispose { }
        }
    }

    // Read outside the click handler, so the accessibility description always matches the current
    // coreRunning value.
    val description = stringResource(if (coreRunning) R.string.stop else R.string.start)
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Scaling in graphicsLayer changes only how the button is drawn, not its layout, so the
        // press animation does not move the speed rows below it.
        Box(
            modifier = Modifier.graphicsLayer {
                scaleX = buttonScale.value
                scaleY = buttonScale.value
            },
            contentAlignment = Alignment.Center,
        ) {
            // The 52dp circle clip also cuts the light band. The band is drawn much larger than
            // the button, and after drawContent, so it passes over the icon.
            Box(
                modifier = Modifier.size(52.dp).clip(
                    CircleShape,
                ).drawWithContent {
                    drawContent()
                    if (connecting) {
                        // A light band sweeps across the button while connecting
                        val width = size.width
                        // Worked numbers, with w the button width: the band is 2w wide and its
                        // centre is progress times 3w minus w. At progress 0 the centre is at -w
                        // and the band spans -2w to 0, fully left of the button. At 0.5 the centre
                        // is at 0.5w, so the brightest stop crosses the middle. At 1 the centre is
                        // at 2w and the band spans w to 3w, fully past the right edge.
                        val bandWidth = 2f * width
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
                            // The band reaches 0.45 of the height above and below the button, so
                            // it still covers the button from top to bottom when rotated about the
                            // canvas centre.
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
                    // Shrinks to 0.9 and then returns to 1 in one coroutine, so the two steps run
                    // in order. Both use Animatable's default spring.
                    scope.launch {
                        buttonScale.animateTo(0.9f)
                        buttonScale.animateTo(1f)
                    }
                    // The sweep restarts only when the core is not running, which is the tap shown
                    // as start. The snapTo(0) makes a repeated tap begin again from the left edge
                    // instead of continuing from where the band was.
                    if (!coreRunning) {
                        scope.launch {
                            sweepProgress.snapTo(0f)
                            sweepProgress.animateTo(1f)
                        }
                    }
                    // Runs synchronously after the animations are launched. Whether anything
                    // starts or stops is left to the callback.
                    onConnect()
                }.semantics {
                    contentDescription = description
                },
                contentAlignment = Alignment.Center,
            ) {
                // Passing alpha 1 means the icon always draws. An alpha of 0 or below would make
                // it draw nothing.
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
        // Upload is always the first row and download the second.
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

/**
 * One speed row in a fixed 96 by 78dp box. The arrow sits left of the text for upload and right of
 * it for download, and an 18dp spacer fills the other side. That keeps the text centred in the
 * same spot in both rows. Long text stays on one line and is cut with an ellipsis.
 */
@Composable
private fun ConnectSpeedLabel(speed: String, isUpload: Boolean) {
    Row(
        modifier = Modifier.size(width = 96.dp, height = 78.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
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

/**
 * Draws a lightning bolt filled with a top-to-bottom gradient. When alpha is 0 or below it returns
 * before creating the Canvas, so nothing is drawn and the modifier's size is not applied.
 */
@Composable
private fun FlashingLightningIcon(alpha: Float, modifier: Modifier = Modifier) {
    if (alpha <= 0f) {
        return
    }
    Canvas(modifier) {
        // The path coordinates are in units of the 24-unit grid, not pixels. The scale below maps
        // them to the canvas size.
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
            // The gradient runs from y 2 to y 22, the top and bottom of the bolt, so the three
            // colours span exactly the bolt's height. Because it is drawn inside the scale block,
            // the brush coordinates are scaled along with the path.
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

/**
 * Home tab body. Except for the pull-to-refresh flag it keeps no state of its own. The values it
 * derives from state, such as the exhausted flag, are recomputed on every recomposition and passed
 * down, and all actions go out through the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun IndexHomeContent(
    modifier: Modifier = Modifier,
    line: UserServerLine?,
    urlTestStatus: SelectedLineUrlTestStatus,
    selectable: Boolean,
    onLineSelected: (Boolean) -> Unit,
    tunnelReady: Boolean,
    customExpanded: Boolean,
    onServerClick: () -> Unit,
    onResetTraffic: () -> Unit,
    onPlanSelected: (Int) -> Unit,
    onConnect: () -> Unit,
    state: UserProfileUiState,
    onRefresh: () -> Unit,
) {
    val context = LocalContext.current
    // Records that the current refresh began with a pull gesture. Because of it, loads started any
    // other way do not show the pull indicator.
    var pullRefreshing by remember { mutableStateOf(false) }
    // Clear the local pull flag once the profile stops refreshing.
    LaunchedEffect(state.isPullRefreshing) {
        if (!state.isPullRefreshing) {
            pullRefreshing = false
        }
    }
    // The indicator shows only while a pull is pending and the profile is loading or
    // pull-refreshing. Example: a pull sets the flag and the refresh keeps the indicator on; when
    // isPullRefreshing turns false, the effect above clears the flag. A background load with no
    // pull leaves the flag false, so the indicator stays hidden.
    val refreshing = pullRefreshing && (state.isLoading || state.isPullRefreshing)

    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = {
            pullRefreshing = true
            onRefresh()
        },
        modifier = modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
                .padding(top = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // One card per notice, in list order. An empty list adds nothing and no spacing.
            state.notices.forEach { notice ->
                AnnouncementCard(notice.title, notice.content)
            }

            ServerAndModeCard(
                line,
                urlTestStatus,
                selectable,
                onLineSelected,
                onServerClick,
            )

            val up = state.trafficUploadBytes
            val down = state.trafficDownloadBytes
            val total = state.trafficTransferEnableBytes
            // True only when all three values are known, the total is above 0, and upload plus
            // download has reached it. Example: 6 GB up plus 4 GB down against a 10 GB total is
            // exhausted. A total of 0, or any missing value, never counts as exhausted.
            val exhausted = up != null && down != null && total != null &&
                total > 0 && up + down >= total
            // The arguments are positional. onResetTraffic becomes the card's onClick. The plan
            // lambda becomes onReset, which handles the round button shown only when resetting is
            // allowed and the quota is exhausted.
            TrafficCard(
                onResetTraffic,
                state.canResetTraffic && exhausted,
                {
                    // A plan id of 0 or below makes the tap do nothing.
                    if (state.subscriptionPlanId > 0) {
                        onPlanSelected(state.subscriptionPlanId)
                    }
                },
                state.isLoading,
                state.trafficUploadBytes,
                state.trafficDownloadBytes,
                state.trafficTransferEnableBytes,
                state.trafficNextResetAtMillis,
            )

            // tunnelReady is passed as coreRunning and customExpanded as connecting, so
            // customExpanded is what turns on the light-band sweep.
            ConnectSection(
                tunnelReady,
                customExpanded,
                {
                    // Block connecting while the traffic quota is used up.
                    if (!tunnelReady && exhausted) {
                        // Only a start is refused. When tunnelReady is true the tap reaches
                        // onConnect even with the quota used up, so the tap the button describes
                        // as stop still goes through.
                        context.showTextToast(context.getString(R.string.index_connect_traffic_exhausted))
                    } else {
                        onConnect()
                    }
                },
            )

            // Shown only when both the host and the URL are non-empty. If either is empty, the
            // banner and its spacing are left out.
            if (state.latestDomainHost.isNotEmpty() && state.latestDomainUrl.isNotEmpty()) {
                LatestDomainBanner(
                    state.latestDomainHost,
                    state.latestDomainUrl,
                    Modifier.fillMaxWidth(),
                    Arrangement.Center,
                    1.dp,
                    12.sp,
                    IndexSecondaryText,
                    false,
                )
            }
        }
    }
}

/**
 * Two rows in one column. The upper row is the clickable line row; it gets an accent-filled
 * rounded background when highlighted. The lower row is the global-mode text with its switch. The
 * divider between them and the switch's enabled state both depend on connected.
 */
@Composable
private fun ColumnScope.serverAndModeCardContent(
    hasLineEmptyHighlight: Boolean,
    onServerRowClick: () -> Unit,
    connected: Boolean,
    line: UserServerLine?,
    serverName: String,
    lineEmptyLabel: String,
    modeLabel: String,
    urlTestStatus: SelectedLineUrlTestStatus,
    urlTestFailureMessage: String?,
    globalMode: Boolean,
    onToggleMode: (Boolean) -> Unit,
) {
    Column {
        // The clip comes before clickable, so in the highlighted case the press ripple is rounded
        // too. Without the highlight the card's own shape bounds the row.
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
                // A 48dp circular slot for the line's emoji or a globe. Its ring uses the lighter
                // highlight border on the accent background and the divider colour otherwise.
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
                    // With a line, the slot shows the line's emoji when it has one and a globe
                    // otherwise. Both are described with serverName. Without a line, a globe in
                    // the highlight foreground is described with lineEmptyLabel.
                    if (connected) {
                        val emoji = line?.lineIconEmoji
                        if (emoji != null) {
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
                    // The main label is bold in primary text colour when connected, and normal
                    // weight in the highlight foreground otherwise.
                    Text(
                        text = modeLabel,
                        style = MaterialTheme.typography.titleLarge,
                        color = if (connected) IndexPrimaryText else IndexLineEmptyRowForeground,
                        fontWeight = if (connected) FontWeight.SemiBold else FontWeight.Normal,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                    // The status row appears when there is a test status or a secondary message.
                    // Example: status None with a message shows only the message. Testing with no
                    // message shows the spinner and the testing text.
                    if (urlTestStatus != SelectedLineUrlTestStatus.None || urlTestFailureMessage != null) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Each test status has its own indicator. None adds nothing, leaving
                            // room for the message alone.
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

                                SelectedLineUrlTestStatus.None -> {}
                            }

                            if (urlTestFailureMessage != null) {
                                // weight(1f, fill = false) lets the message use the remaining
                                // width without being stretched to fill it. Anything longer is cut
                                // with an ellipsis on one line.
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

                // The trailing arrow uses the highlight foreground on the highlighted background
                // and the accent otherwise. The horizontalNudgeOffset modifier gets the highlight
                // flag.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = stringResource(R.string.index_server_row_cd),
                    modifier = Modifier
                        .horizontalNudgeOffset(hasLineEmptyHighlight),
                    tint = if (hasLineEmptyHighlight) IndexLineEmptyRowForeground else IndexAccent,
                )
            }
        }
        // The divider is drawn only when connected. The highlighted row sits directly against the
        // mode row.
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

            // The switch only shows globalMode. Nothing changes until onToggleMode updates the
            // value passed back in. It is disabled unless connected, and only the disabled-checked
            // border is overridden for that state; the other disabled colours come from
            // SwitchDefaults.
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

/**
 * Traffic quota card. It shows the remaining amount in large type, the used and total labels, a
 * percent bar and the next reset time. Any missing amount turns the numbers into "--", or into a
 * spinner during the first load. onClick belongs to the whole card, and onReset to the round
 * button that appears only when showReset is true.
 */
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
    val trafficCardContentDescription = stringResource(R.string.index_traffic_card_cd)
    val interactionSource = remember { MutableInteractionSource() }

    // Bundled only when upload, download and total are all known, so the later branches can treat
    // one null as "no data".
    val traffic =
        if (upload != null && download != null && total != null) {
            Triple(upload, download, total)
        } else {
            null
        }
    val hasTraffic = traffic != null
    val remaining =
        if (traffic != null) {
            // Total minus used, floored at 0. Example: a 10 GB total with 12 GB used gives 0,
            // which also makes isDepleted true and turns the number red.
            val calculatedRemaining = traffic.third - traffic.first - traffic.second
            if (calculatedRemaining < 0L) 0L else calculatedRemaining
        } else {
            null
        }
    // With no data the bar's target fraction is 0.
    val progress = if (traffic != null) {
        TrafficMappingKt.trafficRemainingProgressFraction(traffic.first, traffic.second, traffic.third)
    } else {
        0f
    }
    // The unit comes from the final remaining value, and the animated number is formatted in that
    // unit, so the unit label does not switch while the number counts toward its target.
    val remainingParts = if (hasTraffic) TrafficMappingKt.formatTrafficAmountParts(remaining ?: 0L) else null
    val isDepleted = hasTraffic && remaining != null && remaining == 0L
    val remainingAnimated = rememberAnimatedLongValue(remaining ?: 0L, hasTraffic)
    val usedParts = traffic?.let { TrafficMappingKt.formatTrafficAmountParts(it.first + it.second) }
    val totalParts = traffic?.let { TrafficMappingKt.formatTrafficAmountParts(it.third) }

    // Used and total labels; both stay empty while the first load is running.
    val labels: Pair<String?, String?> =
        when {
            // Branches are checked in order. Loading with no data gives null labels, which render
            // as empty text. No data without loading gives "--". With data, both labels are built
            // from the formatted amounts and their unit strings.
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
    // A reset time above 0 is read as epoch milliseconds and formatted as year-month-day
    // hours:minutes in the default locale and time zone. 0, negative or missing shows the
    // placeholder string.
    val resetDateText =
        if (resetAt != null && resetAt > 0L) {
            val formattedDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(resetAt))
            stringResource(R.string.index_traffic_reset, formattedDate)
        } else {
            stringResource(R.string.index_traffic_reset_placeholder)
        }

    val cornerRadius = 18.dp
    // The whole card is one button with a fixed description. The clip before clickable keeps the
    // ripple inside the rounded corners.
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
                // The round button has no ripple and uses the interaction source remembered above,
                // so it keeps the same source across recompositions.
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
                        // The spinner appears only during a load with no data yet. A reload that
                        // already has numbers keeps showing them.
                        if (loading && !hasTraffic) {
                            AppLoadingIndicator()
                        } else if (remainingParts != null) {
                            Text(
                                text = TrafficMappingKt.formatTrafficNumericInUnit(remainingAnimated, remainingParts.unit),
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
                        // The unit label appears only when there is a remaining amount, so "--"
                        // and the spinner stand alone.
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

            // The second argument, low, receives hasTraffic, and the bar turns red when there is
            // data and the fraction is below 0.2. Example: 0.15 with data is red; 0.15 without
            // data is not, since with no data the fraction is 0 anyway.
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

/**
 * Percent bar with a label that follows the end of the fill. The shown fraction comes from
 * rememberAnimatedProgressFraction, not straight from progress. The caller passes hasTraffic as
 * its second argument.
 */
@Composable
private fun TrafficProgressBar(
    progress: Float,
    low: Boolean,
    highlighted: Boolean = false
) {
    val fraction = rememberAnimatedProgressFraction(progress, low)

    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // The clamped value drives both the label and the fill width, so an out-of-range animated
        // value never overflows the track. The percent is truncated, so 0.999 shows 99.
        val clamped = fraction.coerceIn(0f, 1f)
        val label = stringResource(
            R.string.index_traffic_percent,
            (100f * clamped).toInt().coerceIn(0, 100)
        )
        val color = if (highlighted) {
            IndexTrafficLowRemaining
        } else {
            IndexAccent
        }
        // Centers the percent label over the end of the fill while keeping it inside the bar.
        val labelHalfWidth = 18.dp
        // The label is assumed to be 36dp wide (twice labelHalfWidth); its real width is not
        // measured. On a track narrower than 36dp the offset range collapses to 0 and the label
        // stays at the start.
        val maxOffset = (maxWidth - labelHalfWidth * 2).coerceAtLeast(0.dp)
        // Worked numbers on a 300dp track: at 0.5 the offset is 150 minus 18, which is 132dp. At
        // 0.02 it would be -12dp and is raised to 0. At 1 it would be 282dp and is capped at
        // 264dp, so the label never runs past the end.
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
            // The clip keeps the fill inside the track's rounded ends. A fraction of 0 gives the
            // fill no width, leaving only the track.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(IndexTrack)
            ) {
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

/**
 * Maps a display unit to its localized label. Because this when is an expression over the enum,
 * adding a new TrafficDisplayUnit will not compile until it gets a branch here.
 */
@Composable
private fun trafficUnitLabel(unit: TrafficDisplayUnit): String = when (unit) {
    TrafficDisplayUnit.GB -> stringResource(R.string.index_traffic_unit_gb)

    TrafficDisplayUnit.MB -> stringResource(R.string.index_traffic_unit_mb)
}

/**
 * The bottom bar's tabs. IndexScene maps its tab index to these by ordinal, so the order must stay
 * Home 0, Dashboard 1, Order 2, Profile 3.
 */
enum class IndexBottomDestination(val labelRes: Int) {
    Home(R.string.index_nav_home),
    Dashboard(R.string.title_dashboard),
    Order(R.string.order_title),
    Profile(R.string.index_nav_profile),
}

/** Counts summed into the Profile tab's badge. */
data class ProfileTabBadges(val unpaidOrders: Int, val openTickets: Int)

/** One label per destination, in ordinal order; the bar shows them as the icons' descriptions. */
@Composable
fun rememberBottomNavLabels(): List<String> = IndexBottomDestination.entries.map { stringResource(it.labelRes) }

/**
 * Icon-only bottom bar. It holds no selection state: selected comes from the caller and each tap
 * only calls onSelect with the tapped destination. labels is indexed by ordinal, so it needs an
 * entry for every destination, as rememberBottomNavLabels gives. A shorter list throws an index
 * error while the items are built.
 */
@Composable
fun PrimaryBottomNavBar(
    modifier: Modifier,
    selected: IndexBottomDestination,
    onSelect: (IndexBottomDestination) -> Unit,
    labels: List<String>,
    badges: ProfileTabBadges,
) {
    // Icons only: labels are never shown as text, and the selection indicator is transparent.
    NavigationBar(
        modifier = modifier.height(96.dp).padding(vertical = 1.dp),
        containerColor = IndexCardBackground,
        tonalElevation = 0.dp,
    ) {
        // One item per destination, in the enum's declaration order, which is the on-screen order
        // from left to right.
        IndexBottomDestination.entries.forEach { dest ->
            val isSelected = dest == selected
            NavigationBarItem(
                selected = isSelected,
                onClick = { onSelect(dest) },
                icon = { IndexNavIcon(dest, isSelected, labels[dest.ordinal], badges) },
                alwaysShowLabel = false,
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = IndexNavSelected,
                    indicatorColor = Color.Transparent,
                    unselectedIconColor = IndexMuted,
                ),
            )
        }
    }
}

@Composable
private fun IndexNavIcon(
    dest: IndexBottomDestination,
    selected: Boolean,
    label: String,
    badges: ProfileTabBadges,
) {
    // Home shows the launcher foreground image instead of a vector icon, with the muted drawable
    // when not selected. Its ring is thinner and darker when selected.
    if (dest == IndexBottomDestination.Home) {
        // The app icon in a 47dp ring, drawn 1.4 times larger than its box (about 65.8dp).
        Image(
            painter = painterResource(
                if (selected) R.drawable.ic_launcher_foreground else R.drawable.ic_launcher_foreground_muted,
            ),
            contentDescription = label,
            modifier = Modifier
                .size(47.dp)
                .clip(CircleShape)
                .border(
                    if (selected) 1.dp else 1.5.dp,
                    if (selected) IndexNavSelected else IndexNavUnselectedBorder,
                    CircleShape,
                )
                .graphicsLayer {
                    // Because clip and border come before graphicsLayer in the chain, the enlarged
                    // image is still cut to the 47dp circle and the ring itself is not scaled, so
                    // the image appears zoomed inside the ring.
                    scaleX = 1.4f
                    scaleY = 1.4f
                },
            contentScale = ContentScale.Crop,
        )
        // Home never gets a badge. Returning here skips the vector icon and BadgedBox below.
        return
    }
    // Home has already returned, so the else branch covers only Profile.
    val icon = when (dest) {
        IndexBottomDestination.Dashboard -> Icons.Outlined.Dashboard
        IndexBottomDestination.Order -> Icons.Outlined.ReceiptLong
        // The selected profile tab shows the filled account icon, the others the outlined one.
        else -> if (selected) Icons.Filled.AccountCircle else Icons.Outlined.AccountCircle
    }
    // Only Profile is badged, with the sum of both counts. Example: 2 unpaid orders and 1 open
    // ticket show 3. A sum of 0 or below hides the badge.
    val badge = if (dest == IndexBottomDestination.Profile) badges.unpaidOrders + badges.openTickets else 0
    // The 30dp icon sits in a 47dp box, the size of the home ring.
    BadgedBox(badge = { if (badge > 0) Badge { Text(badge.toString()) } }) {
        Box(modifier = Modifier.size(47.dp), contentAlignment = Alignment.Center) {
            Icon(imageVector = icon, contentDescription = label, modifier = Modifier.size(30.dp))
        }
    }
}

/**
 * The global-mode switch: the setting and the switch take the new value at once, then the mode is
 * sent to the running core, which rolls both back if that fails.
 */
internal fun confirmGlobalMode(
    scope: CoroutineScope,
    globalState: MutableState<Boolean>,
    context: Context,
    enabled: Boolean,
) {
    // The old value is saved before the write so it can be handed to toggleClashMode.
    val previous = Settings.boardClashGlobal
    Settings.boardClashGlobal = enabled
    globalState.value = enabled
    // The toast text is picked from the new value: the enabled message when switching on and the
    // smart-mode message when switching off.
    val messageRes = if (enabled) {
        R.string.index_global_mode_enabled_toast
    } else {
        R.string.index_global_mode_smart_toast
    }
    // The setting and the state change happen synchronously on the caller's thread before this
    // launch, so the switch moves at once. Only the call to the core runs on the IO dispatcher.
    scope.launch(Dispatchers.IO) {
        toggleClashMode(enabled, context, messageRes, previous, globalState)
    }
}

/** An arrow that glides along its direction, fading in and out, once every 1.1 s. */
@Composable
private fun MinimalTransferIcon(
    isUpload: Boolean,
    contentDescription: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // Runs from 0 to 1 over 1100 ms at constant speed, then jumps back to 0 and repeats, because
    // infiniteRepeatable restarts by default.
    val progress by rememberInfiniteTransition("transferIcon").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1100, easing = LinearEasing)),
        label = "transferIconMovement",
    )
    // A Canvas carries no description of its own, so the arrow's label is attached through
    // semantics.
    Canvas(modifier.semantics { this.contentDescription = contentDescription }) {
        // For a 24 by 24 upload icon, centerX is 12, tipY is 4.32 and tailY is 19.68.
        val centerX = size.width / 2f
        val tipY = size.height * if (isUpload) 0.18f else 0.82f
        val tailY = size.height * if (isUpload) 0.82f else 0.18f
        // The head arms end at 42% of the height for upload, below the tip at 18%, so the arrow
        // points up. For download they end at 58%, above the tip at 82%.
        val headY = size.height * if (isUpload) 0.42f else 0.58f
        // The 1.8dp stroke is converted to pixels for the current density before it is passed
        // down.
        drawMovingArrow(isUpload, color, centerX, tailY, tipY, 1.8.dp.toPx(), headY, progress)
    }
}

// Draws the arrow shaft and head shifted along the animation, fading it in at the start and out at the end.
private fun DrawScope.drawMovingArrow(
    isUpload: Boolean,
    color: Color,
    x: Float,
    tailY: Float,
    tipY: Float,
    strokeWidth: Float,
    headY: Float,
    progress: Float,
) {
    // Over progress 0..1 the upload offset runs from +3dp to -3dp, moving the arrow toward smaller
    // y. The download offset runs the other way. At progress 0.5 the offset is 0.
    val direction = if (isUpload) 1f - 2f * progress else 2f * progress - 1f
    // The shift is at most 3dp either way from the resting position.
    val offset = 3.dp.toPx() * direction
    // Fades in over the first quarter of the cycle (275 ms) and out over the last 28% (about 308
    // ms), and is fully opaque in between. Example: progress 0.1 gives 0.4, 0.5 gives 1, 0.86
    // gives 0.5, and 1 gives 0.
    val alpha = (
        if (progress < 0.25f) progress / 0.25f else if (progress > 0.72f) (1f - progress) / 0.28f else 1f
        ).coerceIn(0f, 1f)
    // The shaft and both head arms get the same offset, so the arrow moves as one rigid shape.
    val tip = Offset(x, tipY + offset)
    drawLine(color, Offset(x, tailY + offset), tip, strokeWidth, StrokeCap.Round, alpha = alpha)
    // The head arms end at 28% and 72% of the width, which is symmetric about the tip only because
    // x is passed as the canvas centre.
    drawLine(color, tip, Offset(size.width * 0.28f, headY + offset), strokeWidth, StrokeCap.Round, alpha = alpha)
    drawLine(color, tip, Offset(size.width * 0.72f, headY + offset), strokeWidth, StrokeCap.Round, alpha = alpha)
}

/**
 * Card around serverAndModeCardContent. It turns the selected line into what the content needs:
 * whether a line exists, the title and subtitle, and two accessibility labels. The test status,
 * switch value and callbacks pass through unchanged.
 */
@Composable
private fun ServerAndModeCard(
    line: UserServerLine?,
    status: SelectedLineUrlTestStatus,
    modeEnabled: Boolean,
    onModeChange: (Boolean) -> Unit,
    onLineClick: () -> Unit,
) {
    // A line without a name is shown as the empty placeholder.
    val displayLine = line?.takeUnless { it.name.isBlank() }
    // Built from displayLine, not line, so a line whose name is blank is treated exactly like no
    // line.
    val hasLine = displayLine != null
    // Used as the description for the line's emoji or globe when a line is shown.
    val flagDescription = stringResource(R.string.index_flag_emoji_cd)
    val emptyIconDescription = stringResource(R.string.index_line_empty_icon_cd)
    // A shown line uses its displayName; otherwise the empty-line title resource takes its place.
    val title = displayLine?.displayName ?: stringResource(R.string.index_line_empty_title)
    // A blank subtitle is dropped.
    val subtitle = displayLine?.detailSubtitle?.takeUnless { it.isBlank() }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = IndexCardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        // The arguments are positional and must follow the content function's parameter order.
        // !hasLine becomes hasLineEmptyHighlight and hasLine becomes connected, so the two are
        // always opposite here. The title arrives as modeLabel and the subtitle as
        // urlTestFailureMessage.
        serverAndModeCardContent(
            !hasLine, onLineClick, hasLine, displayLine, flagDescription, emptyIconDescription, title,
            status, subtitle, modeEnabled, onModeChange,
        )
    }
}
