/*
 * Shows a full-screen, pull-to-refresh list of the user's server lines from LinesViewModel, with
 * tag filtering, the public IPv4/IPv6 addresses, a "test all" action and states for errors,
 * missing or expired subscriptions and first load. The view model's uiState is the single source
 * of data: the scene calls load() once on entry, load(true) on pull or retry, and only reads state
 * after that. Tapping a line opens a confirmation dialog (or an IPv6 warning), and confirming
 * hands the line to persistSelectedLineAndClose, whose result is passed to onClose. A keyed effect
 * scrolls the selected line to the middle of the list once per selection, using
 * scrollToItemCentered at the end of the file. LineRow draws each row from the delay maps, and
 * linesDelayColor picks the colour for TCP delays.
 */
package io.nekohasekai.sfa.compose.screen.lines

import android.app.Application
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.AppLoadingIndicator
import io.nekohasekai.sfa.compose.shared.CircleSelectionIndicator
import io.nekohasekai.sfa.compose.theme.LogBlue
import io.nekohasekai.sfa.compose.theme.SuccessGreen
import io.nekohasekai.sfa.compose.util.BottomSlideInContainer
import io.nekohasekai.sfa.utils.RegionFlagEmoji
import io.nekohasekai.sfa.utils.UserServerLine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield

private const val ShowTcpTestButton = false

private val LinesBackground = Color(0xFFFFFFFF)
private val LinesAccent = Color(0xFF111111)

internal val LinesTopBarActionColor = Color(0xFF111111)
private val LinesTopBarActionDisabledColor = Color(0xFF8E8E93)
private val LinesUncertainYellow = Color(0xFFD99000)

/**
 * Composes the whole lines screen. onClose gets false when the user leaves without switching
 * (back, the close button, or tapping the line that is already selected), and otherwise whatever
 * value persistSelectedLineAndClose reports. awaitVpnPrepare is never called here; it is only
 * passed on to testAllLinesWithLibbox.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LinesScene(
    modifier: Modifier = Modifier,
    onClose: (Boolean) -> Unit = {},
    onChoosePlan: () -> Unit = {},
    onRenew: (packageId: Int, period: String?) -> Unit = { _, _ -> },
    awaitVpnPrepare: suspend () -> Boolean
) {
    // Back press leaves the screen without switching, the same as the close button.
    BackHandler { onClose(false) }

    // The view model factory needs an Application, so the context is widened to the application
    // context and cast.
    val application = LocalContext.current.applicationContext as Application
    val factory = LinesViewModel.Factory(application)
    // viewModel() keeps one instance for the owner across recompositions; a new factory is built
    // on each composition, but it is only used when no instance exists yet.
    val viewModel: LinesViewModel = viewModel(factory = factory)
    val uiState by viewModel.uiState.collectAsState()
    // Each of the two dialog states shows its dialog while it is non-null. Both dialogs clear
    // their state before persisting, so a second tap on confirm cannot persist the same line twice
    // from the same dialog.
    var selectedActionLine by remember { mutableStateOf<UserServerLine?>(null) }
    var pendingIpv6Line by remember { mutableStateOf<UserServerLine?>(null) }

    // Confirms a switch to a different line; OK persists the line and closes the scene through the
    // view model's callback.
    selectedActionLine?.let { line ->
        AlertDialog(
            onDismissRequest = { selectedActionLine = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        selectedActionLine = null
                        viewModel.persistSelectedLineAndClose(line) { onClose(it) }
                    }
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { selectedActionLine = null }) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            },
            title = { Text(text = stringResource(R.string.lines_switch_title)) },
            text = { Text(text = stringResource(R.string.lines_switch_message)) }
        )
    }

    // A line that may not work on this network (IPv6 only, while the network has no IPv6) asks
    // first; continuing selects it.
    pendingIpv6Line?.let { line ->
        AlertDialog(
            onDismissRequest = { pendingIpv6Line = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        pendingIpv6Line = null
                        viewModel.persistSelectedLineAndClose(line) { onClose(it) }
                    }
                ) {
                    Text(text = stringResource(R.string.lines_ipv6_warning_continue))
                }
            },
            dismissButton = {
                TextButton(onClick = { pendingIpv6Line = null }) {
                    Text(text = stringResource(R.string.lines_ipv6_warning_cancel))
                }
            },
            title = { Text(text = stringResource(R.string.lines_ipv6_warning_title)) },
            text = { Text(text = stringResource(R.string.lines_ipv6_warning_message)) }
        )
    }

    // Keyed on the view model, so the first load runs once per instance and not on every
    // recomposition. Pull-to-refresh and retry call load(true) instead.
    LaunchedEffect(viewModel) {
        viewModel.load()
    }

    // Marks loads started by the pull gesture, so the refresh spinner does not appear for the
    // first load or for retries from the error panel. When loading finishes, the flag is cleared.
    // For example, on entry isLoading is true but this flag is false, so the spinner stays hidden.
    var pullRefreshing by remember { mutableStateOf(false) }
    LaunchedEffect(uiState.isLoading) {
        if (!uiState.isLoading) pullRefreshing = false
    }

    // Tests are stopped when the scene leaves composition, so they do not outlive the screen.
    DisposableEffect(Unit) {
        // Keyed on Unit, so this effect is set up once and its disposal runs only when the scene
        // leaves composition, not on recomposition.
        CancelTestsOnDispose(viewModel)
    }

    // Gathers every tag used by any server, without duplicates, in natural String order
    // (case-sensitive). For example, tags ["b", "A"] and ["A"] give ["A", "b"]. Recomputed only
    // when the server list changes.
    val tags = remember(uiState.servers) {
        uiState.servers.flatMap { it.tags }.distinct().sorted()
    }
    // With no tag selected, the list keeps the server order from the state. With a tag, only
    // servers carrying it are kept, sorted by region key, then type ignoring case, then name, then
    // id, so equal entries still get a stable order.
    val displayed = remember(uiState.servers, uiState.selectedTag) {
        val selectedTag = uiState.selectedTag
        if (selectedTag == null) uiState.servers
        else uiState.servers.filter { s -> s.tags.contains(selectedTag) }
            .sortedWith(
                compareBy<UserServerLine> {
                    RegionFlagEmoji.INSTANCE.regionSortKey(it)
                }.thenBy(String.CASE_INSENSITIVE_ORDER) { it.type }
                    .thenBy { it.name }
                    .thenBy { it.id }
            )
    }
    val listState = rememberLazyListState()
    // Remembers the selection id already scrolled to. It starts at Long.MIN_VALUE instead of null,
    // so that even a null selection counts as not yet handled on the first pass.
    var scrolledForSelectedLineId by remember { mutableStateOf<Long?>(Long.MIN_VALUE) }
    // True only while there is no error and no server yet, and either a load is running or no
    // empty reason is known. Before the first load sets emptyKind, this keeps the loading overlay
    // up instead of flashing the empty text.
    val showInitialLoading = uiState.errorRes == null && uiState.servers.isEmpty() &&
        (uiState.isLoading || uiState.emptyKind == LinesEmptyKind.None)

    // 选中线路变化后，将其滚动到列表中央（每个线路只滚动一次）
    LaunchedEffect(displayed, uiState.selectedLineId, uiState.selectedTag, showInitialLoading) {
        // While the overlay covers the list there is nothing laid out to scroll, so wait until it
        // is gone; showInitialLoading is a key, so the effect runs again when it turns false.
        if (showInitialLoading) return@LaunchedEffect
        val selectedLineId = uiState.selectedLineId
        // Each selection id is scrolled to at most once. Later changes to the tag or the list do
        // not move the list again for the same line.
        if (scrolledForSelectedLineId == selectedLineId) return@LaunchedEffect

        // A null selection is marked handled only once loading has ended or servers exist. While
        // the first load is still empty, it stays unhandled, so a selection that arrives with the
        // data still gets scrolled to.
        if (selectedLineId == null) {
            if (!uiState.isLoading || uiState.servers.isNotEmpty()) {
                scrolledForSelectedLineId = null
            }
            return@LaunchedEffect
        }

        // The position is looked up in the displayed (filtered and sorted) list, because that is
        // what the LazyColumn shows.
        val index = displayed.indexOfFirst { it.id == selectedLineId }
        if (index < 0) {
            // The selected line exists but the current tag hides it: switch to "All". That changes
            // selectedTag and displayed, which restarts this effect, and the next run finds the
            // index. Once the id has been handled, the early return above stops later tag taps
            // from being undone.
            if (uiState.selectedTag != null && uiState.servers.any { it.id == selectedLineId }) {
                viewModel.selectTag(null)
                return@LaunchedEffect
            }
            // The id matches no server at all. After loading it is marked handled so the effect
            // stops retrying; during loading it is left open for the next data.
            if (!uiState.isLoading && uiState.servers.isNotEmpty()) {
                scrolledForSelectedLineId = selectedLineId
            }
            return@LaunchedEffect
        }

        // Gives the composition a chance to lay out the new list before its layout info is read.
        yield()
        // Waits up to one second for the lazy list to report more items than the target index. On
        // timeout the scroll is still tried, and scrollToItem handles an index that is not present
        // yet.
        withTimeoutOrNull(1000L) {
            snapshotFlow { listState.layoutInfo.totalItemsCount }.first { it > index }
        }
        // Marked handled only after the scroll call returns; if the effect is cancelled first by a
        // key change, the next run tries again.
        scrollToItemCentered(listState, index)
        scrolledForSelectedLineId = selectedLineId
    }

    BottomSlideInContainer(modifier, Color.White) {
        // The refresh indicator shows only while a gesture-started load is still running; see
        // pullRefreshing above.
        PullToRefreshBox(
            isRefreshing = pullRefreshing && uiState.isLoading,
            onRefresh = {
                pullRefreshing = true
                viewModel.load(true)
            },
            modifier = Modifier.fillMaxSize()
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        TopAppBar(
                            title = { Text(text = stringResource(R.string.lines_title)) },
                            actions = {
                                val canOperate = !uiState.isUrlTesting &&
                                    !uiState.isTcpTesting &&
                                    !uiState.isLoading &&
                                    !uiState.isPublicIpLoading &&
                                    uiState.errorRes == null &&
                                    uiState.servers.isNotEmpty()

                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // The actions are enabled only when no URL test, TCP test,
                                    // load or public IP fetch is running, there is no error and at
                                    // least one server is listed. Disabled actions use the grey
                                    // colour, and the pill border is the same colour at 15% alpha.
                                    val urlTesting = uiState.isUrlTesting
                                    val contentColor =
                                        if (canOperate) LinesTopBarActionColor else LinesTopBarActionDisabledColor
                                    val borderColor =
                                        (if (canOperate) LinesTopBarActionColor else LinesTopBarActionDisabledColor)
                                            .copy(alpha = 0.15f)
                                    // The pill gets a faint fill only while a URL test runs,
                                    // together with the spinner below.
                                    val containerColor =
                                        if (urlTesting) LinesTopBarActionColor.copy(alpha = 0.03f) else Color.Transparent
                                    if (ShowTcpTestButton) {
                                        TextButton(onClick = { viewModel.testAllLinesTcp() }, enabled = canOperate) {
                                            Text(
                                                text = stringResource(R.string.lines_test_all),
                                                color = contentColor,
                                                fontSize = 13.sp
                                            )
                                        }
                                    }
                                    // Starts the URL test of all lines. awaitVpnPrepare is passed
                                    // on so the view model can wait for VPN preparation; the pill
                                    // is disabled while a test runs, so a second test cannot be
                                    // started from here.
                                    Surface(
                                        onClick = { viewModel.testAllLinesWithLibbox(awaitVpnPrepare) },
                                        modifier = Modifier.padding(end = 8.dp),
                                        enabled = canOperate,
                                        shape = RoundedCornerShape(50),
                                        color = containerColor,
                                        border = BorderStroke(1.dp, borderColor)
                                    ) {
                                        Row(
                                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                                            horizontalArrangement = Arrangement.Center,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // The spinner takes the icon's place while testing, so
                                            // the pill keeps about the same width.
                                            if (urlTesting) {
                                                AppLoadingIndicator(size = 16.dp, strokeWidth = 1.8.dp)
                                            } else {
                                                Icon(
                                                    painter = painterResource(R.drawable.ic_speed_test_custom),
                                                    contentDescription = null,
                                                    modifier = Modifier.size(18.dp),
                                                    tint = contentColor
                                                )
                                            }
                                            Spacer(modifier = Modifier.width(4.dp))
                                            Text(
                                                text = stringResource(R.string.lines_test_all),
                                                color = contentColor,
                                                fontSize = 13.sp,
                                                fontWeight = FontWeight.Medium
                                            )
                                        }
                                    }
                                    // Closes without switching, like back.
                                    IconButton(onClick = { onClose(false) }) {
                                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                                    }
                                }
                            },
                            colors = TopAppBarDefaults.topAppBarColors(
                                containerColor = LinesBackground,
                                actionIconContentColor = LinesTopBarActionColor
                            )
                        )
                    },
                    containerColor = LinesBackground
                ) { innerPadding ->
                    Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
                        // An error takes priority over both the empty state and the list.
                        val errorRes = uiState.errorRes
                        if (errorRes != null) {
                            Column(
                                modifier = Modifier.align(Alignment.Center).padding(24.dp),
                                verticalArrangement = Arrangement.spacedBy(12.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // A non-blank message from the state is shown in preference to the
                                // generic resource text. errorRes is non-null here because of the
                                // branch check above.
                                val displayMessage = uiState.errorMessage?.takeIf { it.isNotBlank() }
                                    ?: stringResource(uiState.errorRes!!)
                                Text(text = displayMessage, color = Color(0xFF1B1F2A))
                                TextButton(
                                    onClick = {
                                        if (uiState.errorRes == R.string.user_info_no_auth) {
                                            // For the not-logged-in error, the retry button opens
                                            // login instead of loading again, since reloading
                                            // would give the same error.
                                            viewModel.goToLogin()
                                        } else {
                                            viewModel.load(true)
                                        }
                                    },
                                    colors = ButtonDefaults.textButtonColors(contentColor = LinesTopBarActionColor)
                                ) {
                                    Text(text = stringResource(R.string.user_info_retry))
                                }
                            }
                        } else if (displayed.isEmpty()) {
                            // The empty panel depends on the reason the view model gives: no
                            // subscription offers a purchase, an expired plan offers renew or
                            // choose plan, and any other reason shows plain text.
                            when (uiState.emptyKind) {
                                LinesEmptyKind.NoSubscription -> {
                                    LinesSubscriptionEmptyPanel(
                                        title = stringResource(R.string.lines_empty_no_subscription),
                                        actionText = stringResource(R.string.lines_empty_purchase),
                                        onAction = onChoosePlan
                                    )
                                }

                                LinesEmptyKind.Expired -> {
                                    // Renewal is offered only when the state says the plan can be
                                    // renewed; the same check picks the action on click, passing
                                    // renewPlanId and renewPeriodKey to onRenew.
                                    val actionText = if (uiState.canRenewPlan) {
                                        stringResource(R.string.lines_empty_renew)
                                    } else {
                                        stringResource(R.string.lines_empty_choose_plan)
                                    }
                                    LinesSubscriptionEmptyPanel(
                                        title = stringResource(R.string.lines_empty_expired),
                                        actionText = actionText,
                                        onAction = {
                                            if (uiState.canRenewPlan) {
                                                onRenew(uiState.renewPlanId, uiState.renewPeriodKey)
                                            } else {
                                                onChoosePlan()
                                            }
                                        }
                                    )
                                }

                                else -> {
                                    // This text also sits under the loading overlay while
                                    // showInitialLoading is true.
                                    Text(
                                        text = stringResource(R.string.lines_empty),
                                        modifier = Modifier.align(Alignment.Center),
                                        color = Color(0xFF757575)
                                    )
                                }
                            }
                        } else {
                            Column(modifier = Modifier.fillMaxSize()) {
                                // Shown above the tags and the list only when there are lines to
                                // display.
                                PublicIpPanel(
                                    ipv4 = uiState.publicIpv4,
                                    ipv6 = uiState.publicIpv6,
                                    loading = uiState.isPublicIpLoading
                                )

                                // The first chip stands for "All" and maps to a null tag; the
                                // chips after it follow the sorted tags.
                                LazyRow(
                                    contentPadding = PaddingValues(8.dp),
                                    horizontalArrangement = Arrangement.spacedBy(0.dp)
                                ) {
                                    item {
                                        TagChip(
                                            text = stringResource(R.string.lines_tab_all),
                                            selected = uiState.selectedTag == null,
                                            onClick = { viewModel.selectTag(null) }
                                        )
                                    }
                                    items(tags.size) { index ->
                                        val tag = tags[index]
                                        TagChip(
                                            text = tag,
                                            selected = uiState.selectedTag == tag,
                                            onClick = { viewModel.selectTag(tag) }
                                        )
                                    }
                                }

                                // Uses the same listState that the scroll effect above drives.
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    state = listState,
                                    contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 24.dp),
                                    verticalArrangement = Arrangement.spacedBy(4.dp)
                                ) {
                                    // Rows are keyed by id, so rows keep their identity when the
                                    // filter or sort changes. Ids must be unique within displayed,
                                    // because LazyColumn rejects duplicate keys.
                                    items(
                                        items = displayed,
                                        key = { it.id }
                                    ) { item ->
                                        // 0 stands for no result yet for this line.
                                        val urlDelayMs = uiState.delayMsByLineName[item.name] ?: 0
                                        // Both delay maps are looked up by line name, not id, so
                                        // lines that share a name show the same results.
                                        val tcpDelayMs = uiState.tcpDelayMsByLineName[item.name] ?: 0
                                        // Dimmed only when the network is known to lack IPv6
                                        // (exactly false) and the line is in the IPv6 set. An
                                        // unknown (null) network state dims nothing.
                                        val ipv6Unavailable = uiState.networkHasIpv6 == false &&
                                            item.name in uiState.ipv6LineNames
                                        // A row shows a spinner only while its test runs and no
                                        // result has arrived for it. For example, during a URL
                                        // test a line at 0 spins; once its value turns 120 or -1,
                                        // the result is shown even though other lines are still
                                        // testing.
                                        LineRow(
                                            line = item,
                                            testResult = urlDelayMs,
                                            testing = uiState.isUrlTesting && urlDelayMs == 0,
                                            tcpResult = tcpDelayMs,
                                            tcpTesting = uiState.isTcpTesting && tcpDelayMs == 0,
                                            selected = uiState.selectedLineId == item.id,
                                            dimmed = ipv6Unavailable,
                                            onClick = {
                                                if (uiState.selectedLineId == item.id) {
                                                    // Tapping the current line just closes. An IPv6-only
                                                    // line on a network without IPv6 opens the warning,
                                                    // and any other line opens the switch confirmation.
                                                    onClose(false)
                                                } else if (ipv6Unavailable) {
                                                    pendingIpv6Line = item
                                                } else {
                                                    selectedActionLine = item
                                                }
                                            }
                                        )
                                    }
                                }
                            }
                        }

                        // Drawn last inside the box, so the white overlay covers the error, empty
                        // or list content below it.
                        if (showInitialLoading) {
                            Box(
                                modifier = Modifier.fillMaxSize().background(Color.White),
                                contentAlignment = Alignment.Center
                            ) {
                                AppLoadingIndicator()
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one selectable line: icon circle, name, then a subtitle row with the URL and TCP test
 * states, and the selection mark at the end. The whole row is one click target, and dimming only
 * lowers its alpha, so dimmed rows stay clickable.
 */
@Composable
internal fun LineRow(
    line: UserServerLine,
    testResult: Int,       // 0=未测速, <0=不确定, >0=可用
    testing: Boolean,       // URL 测速中
    tcpResult: Int = 0,         // 0=未测速, <0=超时, >0=延迟ms
    tcpTesting: Boolean = false,    // TCP 测速中
    selected: Boolean,
    dimmed: Boolean = false,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(role = Role.Button, onClick = onClick)
            .alpha(if (dimmed) 0.45f else 1f)
            .padding(horizontal = 4.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The selected icon gets a thicker accent border plus a 3dp inset before the white fill,
        // so the icon appears set inside a ring.
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .border(
                    if (selected) 2.dp else 1.dp,
                    if (selected) LinesAccent else Color(0xFFE5E5EA),
                    CircleShape
                )
                .padding(if (selected) 3.dp else 0.dp)
                .clip(CircleShape)
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            // The line's emoji is used when present; otherwise a generic location icon is shown.
            val lineIconEmoji = line.lineIconEmoji
            if (lineIconEmoji != null) {
                Text(text = lineIconEmoji, fontSize = 26.sp)
            } else {
                Icon(
                    imageVector = Icons.Default.LocationOn,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = Color(0xFF8E8E93)
                )
            }
        }
        Column(modifier = Modifier.padding(start = 14.dp).weight(1f)) {
            // A blank display name is shown as an em dash so the row never has an empty title.
            val displayName = line.displayName
            Text(
                text = if (displayName.isBlank()) "\u2014" else displayName,
                color = Color(0xFF262626),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge
            )
            // The second text row is left out entirely when there is no subtitle and neither test
            // has a state, so untested lines without a subtitle use a single line.
            val subtitle = line.detailSubtitle
            val hasUrlStatus = testing || testResult != 0
            val hasTcpStatus = tcpTesting || tcpResult != 0
            if (subtitle.isNotEmpty() || hasUrlStatus || hasTcpStatus) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (subtitle.isNotEmpty()) {
                        Text(
                            text = subtitle,
                            modifier = Modifier.weight(1f, fill = false),
                            color = Color(0xFF8E8E93),
                            fontSize = 13.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // URL results show no number: negative means uncertain, positive means
                    // available, and zero (untested) shows nothing.
                    if (testing) {
                        AppLoadingIndicator(size = 14.dp, strokeWidth = 1.5.dp)
                    } else if (testResult < 0) {
                        Text(
                            text = stringResource(R.string.lines_test_uncertain),
                            color = LinesUncertainYellow,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.bodySmall
                        )
                    } else if (testResult > 0) {
                        Text(
                            text = stringResource(R.string.lines_test_available),
                            color = SuccessGreen,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // TCP results: negative is shown as a timeout, positive as milliseconds
                    // coloured by linesDelayColor, and zero shows nothing.
                    if (tcpTesting) {
                        AppLoadingIndicator(size = 14.dp, strokeWidth = 1.5.dp)
                    } else if (tcpResult < 0) {
                        Text(
                            text = stringResource(R.string.lines_test_timeout),
                            color = Color(0xFF8E8E93),
                            fontSize = 12.sp,
                            style = MaterialTheme.typography.bodySmall
                        )
                    } else if (tcpResult > 0) {
                        Text(
                            text = stringResource(R.string.lines_test_tcp_delay_ms, tcpResult),
                            color = linesDelayColor(tcpResult),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
        CircleSelectionIndicator(
            selected = selected,
            color = LinesAccent,
            contentDescription = stringResource(R.string.lines_selected_cd)
        )
    }
}

/**
 * A tab label with an underline bar. The bar is always laid out and only made transparent when not
 * selected, so selecting a chip does not change its height.
 */
@Composable
private fun TagChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            color = if (selected) Color(0xFF262626) else Color(0xFF8E8E93),
            fontSize = 15.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
        )
        // 选中标签下方的指示条
        Box(
            modifier = Modifier
                .padding(top = 4.dp)
                .size(width = 24.dp, height = 2.dp)
                .background(
                    color = if (selected) Color(0xFF262626) else Color.Transparent,
                    shape = RoundedCornerShape(1.dp)
                )
        )
    }
}

/**
 * Declared on BoxScope so it can center itself within the caller's Box; used for both the
 * no-subscription and the expired panels.
 */
@Composable
private fun BoxScope.LinesSubscriptionEmptyPanel(
    title: String,
    actionText: String,
    onAction: () -> Unit
) {
    Column(
        modifier = Modifier.align(Alignment.Center).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = title, color = Color(0xFF757575), textAlign = TextAlign.Center)
        Button(
            onClick = onAction,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = LinesAccent, contentColor = Color.White),
            contentPadding = PaddingValues(24.dp, 12.dp, 24.dp, 12.dp)
        ) {
            Text(
                text = actionText,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

/**
 * Lists IPv4 above IPv6. Both rows share one loading flag, so they switch between loading and
 * values together.
 */
@Composable
private fun PublicIpPanel(
    ipv4: String?,
    ipv6: String?,
    loading: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        PublicIpRow(label = stringResource(R.string.lines_public_ipv4), value = ipv4, loading = loading)
        PublicIpRow(label = stringResource(R.string.lines_public_ipv6), value = ipv6, loading = loading)
    }
}

/**
 * One label/value line. Loading wins over any value still held, and a null value shows the
 * unavailable text.
 */
@Composable
private fun PublicIpRow(
    label: String,
    value: String?,
    loading: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = Color(0xFF8E8E93),
            fontSize = 12.sp
        )
        Text(
            text = when {
                loading -> stringResource(R.string.lines_public_ip_loading)
                value != null -> value
                else -> stringResource(R.string.lines_public_ip_unavailable)
            },
            modifier = Modifier.weight(1f),
            color = Color(0xFF262626),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Colour bands for TCP delay in milliseconds, each bound exclusive: 120 gives SuccessGreen, 200
 * gives LogBlue, 450 the dark colour, and 500 or more the grey colour.
 */
private fun linesDelayColor(delay: Int): Color {
    return if (delay < 160) SuccessGreen
    else if (delay < 300) LogBlue
    else if (delay < 500) Color(0xFF222222)
    else Color(0xFFAAAAAA)
}

/**
 * Scrolls so that the item's center lines up with the viewport's center. It scrolls to the item
 * first so its size can be measured, then scrolls again with a negative offset. For example, with
 * a viewport of 800 px and an item of 72 px, the offset is 400 - 36 = 364, so the item's top ends
 * 364 px below the viewport start.
 */
private suspend fun scrollToItemCentered(listState: LazyListState, itemIndex: Int) {
    val viewportHeight = listState.layoutInfo.viewportEndOffset - listState.layoutInfo.viewportStartOffset
    // With no measured viewport yet the center cannot be computed, so only the plain scroll is
    // done.
    if (viewportHeight <= 0) {
        listState.scrollToItem(itemIndex)
        return
    }
    // 先滚动到该项以得到其尺寸，再按视口中心偏移
    listState.scrollToItem(itemIndex)
    // If the target is not among the visible items, the size of the first visible item is used
    // instead. If neither exists, the size is 0 and the plain scroll is kept.
    val itemSize = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == itemIndex }?.size
        ?: listState.layoutInfo.visibleItemsInfo.firstOrNull()?.size
        ?: 0
    if (itemSize <= 0) return
    val centerOffset = viewportHeight / 2 - itemSize / 2
    listState.scrollToItem(itemIndex, -centerOffset)
}
