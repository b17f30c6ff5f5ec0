/*
 * Draws the traffic overlay from TrafficViewModel's uiState and sends every user action back to
 * the view model. The page lives in RightSlideInOutContainer. Each exit first records which
 * callback to run in pendingExitAction, then slides the page out, and the container runs that
 * callback once the slide ends. Buying a reset moves through layers in order:
 * TrafficResetConfirmSheet, then PendingOrderDialog while showPendingOrderDialog is set, then
 * PlanSubscribeSheet opened on the placed trade number. The body below the header shows a spinner,
 * an error panel or the summary and daily cards.
 */
package io.nekohasekai.sfa.compose.screen.traffic

import android.app.Application
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.AppLoadingIndicator
import io.nekohasekai.sfa.compose.screen.plan.PendingOrderDialog
import io.nekohasekai.sfa.compose.screen.plan.PlanSubscribeSheet
import io.nekohasekai.sfa.compose.util.RightSlideInOutContainer
import io.nekohasekai.sfa.ktx.showTextToast
import io.nekohasekai.sfa.utils.UserPlan

/**
 * Private palette of this screen, kept apart from the ticket colors.
 */
private val TrafficBackground = Color(0xFFF5F7FA)
private val TrafficTitleColor = Color(0xFF1B1F2A)
private val TrafficMutedColor = Color(0xFF757575)
private val TrafficAccent = Color(0xFF111111)
private val TrafficBorder = Color(0xFFE5E7EB)

/**
 * The Traffic overlay: this billing cycle's usage, its daily table and buying a traffic reset.
 * onBack leaves the overlay; onExit runs instead once a reset has been paid.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TrafficDetailScene(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onExit: () -> Unit = onBack,
) {
    val context = LocalContext.current
    // The view model factory needs an Application, so the context is cast to one. viewModel()
    // returns the instance the owner already holds and uses the factory only when none exists, so
    // a new Factory on each recomposition does not create a new view model.
    val app = context.applicationContext as Application
    val viewModel: TrafficViewModel = viewModel(factory = TrafficViewModel.Factory(app))
    val uiState by viewModel.uiState.collectAsState()
    // Runs once when the scene enters composition. Later loads come from pull, retry and a plan
    // change, and all of those pass true.
    LaunchedEffect(Unit) {
        viewModel.load()
    }
    // Only a pull starts the pull indicator; any load ending clears it.
    var pullRefreshing by remember { mutableStateOf(false) }
    LaunchedEffect(uiState.isLoading) {
        if (!uiState.isLoading) {
            pullRefreshing = false
        }
    }
    // The full-screen spinner is only for a load with nothing to show yet. Once rows exist, a
    // reload keeps the table in place. While errorRes is set, the error panel shows instead of the
    // spinner.
    val showInitialLoading = uiState.isLoading && uiState.dailyRows.isEmpty() && uiState.errorRes == null
    // Opened by the summary card's reset button and closed by cancel or by a created order.
    var showResetConfirm by remember { mutableStateOf(false) }
    // The reset order being paid; the plan package's sheet takes it from its payment step.
    var paymentTradeNo by remember { mutableStateOf<String?>(null) }
    // Holds the callback to run after the slide-out animation. It starts as onBack, and
    // requestExit swaps in onExit after a paid reset. Because it is state, the value set just
    // before the dismiss is the one that runs at the end.
    var pendingExitAction by remember { mutableStateOf(onBack) }
    // rememberUpdatedState lets requestExit's default argument and the purchase callback call the
    // newest onBack and onExit, even from lambdas built earlier.
    val currentOnBack by rememberUpdatedState(onBack)
    val currentOnExit by rememberUpdatedState(onExit)

    // An order error opens the pending-order dialog when an order is pending (the dialog shows it),
    // otherwise it is a toast.
    LaunchedEffect(uiState.resetOrderError, uiState.showPendingOrderDialog) {
        val error = uiState.resetOrderError
        if (error != null && !uiState.showPendingOrderDialog) {
            context.showTextToast(error)
            // Clearing the error after the toast keeps the same error from toasting again when the
            // effect restarts.
            viewModel.clearResetOrderError()
        }
    }

    // The onExited lambda reads pendingExitAction when the slide-out ends, not when this line is
    // composed, so it sees whatever requestExit stored.
    RightSlideInOutContainer(modifier, TrafficBackground, { pendingExitAction() }) { requestDismiss ->
        fun requestExit(exitAction: () -> Unit = currentOnBack) {
            // Stored before requestDismiss starts the animation, so the container runs this action
            // and not an older one.
            pendingExitAction = exitAction
            requestDismiss()
        }

        // System back goes through the same slide-out as the arrow instead of leaving at once.
        BackHandler { requestExit() }

        // Shared by a fresh order and by cancel-and-retry. Either way the confirm sheet closes and
        // the payment sheet opens on the new trade number.
        val onOrderCreated: (String) -> Unit = {
            showResetConfirm = false
            paymentTradeNo = it
        }
        if (showResetConfirm) {
            // isCreatingResetOrder locks the sheet's buttons and its dismissal while the order
            // request runs.
            TrafficResetConfirmSheet(
                uiState.isCreatingResetOrder,
                { showResetConfirm = false },
                { viewModel.createResetOrder(onOrderCreated) },
            )
        }
        if (uiState.showPendingOrderDialog) {
            // Retry hands onOrderCreated along, so a replacement order continues to the payment
            // sheet just like a new one.
            PendingOrderDialog(
                uiState.resetOrderError,
                uiState.isCancelingPendingOrder,
                { viewModel.cancelPendingOrderAndRetry(onOrderCreated) },
                { viewModel.dismissPendingOrderDialog() },
            )
        }
        // The payment sheet gets a UserPlan built from only the plan id and name, with the other
        // fields empty. Dismissing it clears paymentTradeNo. A finished purchase slides the page
        // out and then runs onExit, and a plan change forces a reload.
        paymentTradeNo?.let { tradeNo ->
            PlanSubscribeSheet(
                UserPlan(uiState.planId, uiState.planName, "", emptyList(), emptyMap()),
                "reset_price",
                {},
                { paymentTradeNo = null },
                onPlanPurchased = { requestExit(currentOnExit) },
                onPlanChanged = { viewModel.load(true) },
                placedTradeNo = tradeNo,
            )
        }

        // The indicator shows only while both flags hold. A pull sets pullRefreshing and the load
        // sets isLoading. The first load leaves pullRefreshing false, so it shows the centered
        // spinner instead.
        PullToRefreshBox(
            isRefreshing = pullRefreshing && uiState.isLoading,
            onRefresh = {
                pullRefreshing = true
                viewModel.load(true)
            },
            modifier = Modifier.fillMaxSize(),
        ) {
            Scaffold(modifier = Modifier.fillMaxSize(), containerColor = TrafficBackground) { innerPadding ->
                Column(Modifier.fillMaxSize().padding(innerPadding)) {
                    // The title is centered in the full-width box, not in the space after the
                    // arrow, so it stays centered on screen.
                    Box(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp)) {
                        // The arrow uses the default exit, which ends in onBack.
                        IconButton(
                            onClick = { requestExit() },
                            modifier = Modifier.align(Alignment.CenterStart),
                        ) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.plan_back_cd))
                        }
                        Text(
                            text = stringResource(R.string.user_traffic_details),
                            modifier = Modifier.align(Alignment.Center),
                            color = TrafficTitleColor,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge.copy(fontSize = 18.sp, lineHeight = 24.sp),
                        )
                    }
                    // weight(1f) gives this box all the height left under the header, so the
                    // spinner and error panel center in the body.
                    Box(Modifier.weight(1f).fillMaxWidth()) {
                        // The spinner branch already requires errorRes to be null, so an error
                        // during the first load shows the error panel. The cards show only when
                        // there is no error and no initial spinner.
                        when {
                            showInitialLoading -> AppLoadingIndicator(Modifier.align(Alignment.Center))
                            // A non-blank server message wins over the generic resource; a lost
                            // session's retry goes to login.
                            uiState.errorRes != null -> Column(
                                modifier = Modifier.align(Alignment.Center).padding(24.dp),
                                verticalArrangement = Arrangement.spacedBy(12.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // errorRes!! holds here because this branch is entered only when
                                // errorRes is non-null. A blank errorMessage, such as only spaces,
                                // falls back to the resource text.
                                Text(
                                    text = uiState.errorMessage?.takeIf { it.isNotBlank() } ?: stringResource(uiState.errorRes!!),
                                    color = TrafficTitleColor,
                                )
                                // A no-auth error makes the button go to login; any other error
                                // forces a reload.
                                OutlinedButton(onClick = {
                                    if (uiState.errorRes == R.string.user_info_no_auth) viewModel.goToLogin() else viewModel.load(true)
                                }) { Text(stringResource(R.string.user_info_retry)) }
                            }
                            else -> Column(
                                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                            ) {
                                // The reset button only opens the confirm sheet; no order is
                                // created until the user confirms.
                                TrafficSummaryCard(uiState) { showResetConfirm = true }
                                // loadMore asks the view model for more rows, and the card shows
                                // its button only while hasMore is set.
                                TrafficDailyCard(uiState) { viewModel.loadMore() }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shared frame of both cards: white, flat, outlined with TrafficBorder, with 16dp padding and 12dp
 * between children.
 */
@Composable
private fun TrafficCard(content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, TrafficBorder),
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            content()
        }
    }
}

/**
 * The cycle (range, closing days), the actual upload and download and the billed total, and the
 * reset button when the plan can be reset.
 */
@Composable
private fun TrafficSummaryCard(state: TrafficUiState, onReset: () -> Unit) {
    TrafficCard {
        // The label column takes the remaining width, so the reset button sits at the end of the
        // row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(text = stringResource(R.string.traffic_cycle_label), color = TrafficMutedColor, fontSize = 13.sp)
                Text(text = state.cycleRangeText, color = TrafficTitleColor, fontWeight = FontWeight.SemiBold, fontSize = 16.sp)
            }
            // Without canReset the row holds only the cycle text.
            if (state.canReset) {
                Button(
                    onClick = onReset,
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = TrafficAccent, contentColor = Color.White),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
                ) {
                    Text(text = stringResource(R.string.traffic_reset_button), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
        Text(
            text = stringResource(R.string.traffic_cycle_hint),
            color = TrafficMutedColor,
            fontSize = 13.sp,
            lineHeight = 18.sp,
        )
        // Both closing-day labels arrive ready-made in the state and are filled into their format
        // strings.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                text = stringResource(R.string.traffic_closing_day, state.closingDayLabel),
                color = TrafficTitleColor,
                fontSize = 13.sp,
            )
            Text(
                text = stringResource(R.string.traffic_next_closing_day, state.nextClosingDayLabel),
                color = TrafficTitleColor,
                fontSize = 13.sp,
            )
        }
        HorizontalDivider(color = TrafficBorder)
        // Three TrafficStat cells with weight 1 each, so every stat gets a third of the width.
        Row {
            TrafficStat(stringResource(R.string.traffic_upload_actual), state.totalUploadBytes)
            TrafficStat(stringResource(R.string.traffic_download_actual), state.totalDownloadBytes)
            TrafficStat(stringResource(R.string.traffic_deduct_total), state.totalBilledBytes)
        }
    }
}

@Composable
private fun RowScope.TrafficStat(label: String, bytes: Long) {
    // The RowScope receiver is what makes weight available, so this can only be called inside a
    // Row.
    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = label, color = TrafficMutedColor, fontSize = 12.sp)
        // Formatting the byte count is left to TrafficMappingKt.formatTrafficSummary.
        Text(text = TrafficMappingKt.formatTrafficSummary(bytes), color = TrafficTitleColor, fontWeight = FontWeight.SemiBold, fontSize = 15.sp)
    }
}

/**
 * The daily table: the visible rows (newest first) and "load more" while rows are left.
 */
@Composable
private fun TrafficDailyCard(state: TrafficUiState, onLoadMore: () -> Unit) {
    TrafficCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.traffic_daily_section),
                modifier = Modifier.weight(1f),
                color = TrafficTitleColor,
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp,
            )
            // Passes two numbers: the rows currently visible and the total count from the state.
            Text(
                text = stringResource(R.string.traffic_daily_count, state.visibleRows.size, state.totalCount),
                color = TrafficMutedColor,
                fontSize = 12.sp,
            )
        }
        // The header uses the same cell function with isHeader true, so its columns share the data
        // rows' weights and line up with them.
        TrafficDailyTableRowCells(
            stringResource(R.string.traffic_col_date),
            stringResource(R.string.traffic_col_upload),
            stringResource(R.string.traffic_col_download),
            stringResource(R.string.traffic_col_rate),
            stringResource(R.string.traffic_col_total),
            true,
        )
        // The empty notice tests dailyRows, while the lines below iterate visibleRows.
        if (state.dailyRows.isEmpty()) {
            Text(
                text = stringResource(R.string.traffic_empty),
                modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                color = TrafficMutedColor,
                textAlign = TextAlign.Center,
            )
        }
        // Each row starts with a divider, so the first divider also separates the table from the
        // header.
        state.visibleRows.forEach { row ->
            HorizontalDivider(color = TrafficBorder)
            TrafficDailyTableRowCells(
                row.label,
                TrafficMappingKt.formatTrafficCompact(row.up),
                TrafficMappingKt.formatTrafficCompact(row.down),
                TrafficMappingKt.formatTrafficRate(row.rate),
                TrafficMappingKt.formatTrafficCompact(row.billed),
                false,
            )
        }
        if (state.hasMore) {
            TextButton(onClick = onLoadMore, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.traffic_load_more), fontWeight = FontWeight.Medium)
            }
        }
    }
}

/** One table line: date, upload, download, rate and billed total; the header line is muted. */
@Composable
private fun TrafficDailyTableRowCells(
    date: String,
    up: String,
    down: String,
    rate: String,
    total: String,
    isHeader: Boolean,
) {
    // Header cells are muted at 12sp; data cells use the title color at 13sp.
    val color = if (isHeader) TrafficMutedColor else TrafficTitleColor
    val fontSize = if (isHeader) 12.sp else 13.sp
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = date, modifier = Modifier.weight(0.9f), color = color, fontSize = fontSize)
        // With the date's 0.9 the weights sum to 5.2. The date takes about 17 percent of the
        // width, upload, download and total about 23 percent each, and rate about 13.5 percent.
        // Numbers are end-aligned so their last digits line up, while the date stays
        // start-aligned.
        for ((cell, weight) in listOf(up to 1.2f, down to 1.2f, rate to 0.7f, total to 1.2f)) {
            Text(text = cell, modifier = Modifier.weight(weight), color = color, fontSize = fontSize, textAlign = TextAlign.End)
        }
    }
}
