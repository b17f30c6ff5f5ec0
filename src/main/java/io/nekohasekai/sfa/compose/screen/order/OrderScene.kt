/*
 * Builds the order list screen from OrderViewModel's uiState. It calls load once on entry and
 * picks a spinner, an error with a retry, an empty text or the list. Two remembered trade numbers
 * decide which sheets are composed: detailTradeNo for the detail sheet and payTradeNo for the
 * payment sheet. A separate pullRefreshing flag ties the pull indicator to loads started by a
 * pull, and an effect on isLoading resets it. The status filter only calls selectStatusFilter; the
 * list itself shows state.filteredOrders as the view model computes it.
 */
package io.nekohasekai.sfa.compose.screen.order

import android.app.Application
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.AppLoadingIndicator
import io.nekohasekai.sfa.utils.UserOrder

// The filter offers the statuses toOrderUiStatus can give; null is "all".
private val OrderFilterStatuses = listOf(null, OrderPreviewStatus.Pending, OrderPreviewStatus.Completed, OrderPreviewStatus.Cancelled)

/**
 * The user's orders, newest first, with a status filter. Tapping an order opens OrderDetailSheet;
 * paying a pending order opens OrderPaymentSheet over it. onOpenDetail runs once a payment has
 * completed, after the list is reloaded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderScene(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onOpenDetail: () -> Unit = {},
) {
    // System back goes through the same onBack as the top-bar button.
    BackHandler(onBack = onBack)
    // The factory needs an Application, so the context is cast. viewModel() then returns the same
    // instance across recompositions for the current owner.
    val application = LocalContext.current.applicationContext as Application
    val viewModel: OrderViewModel = viewModel(factory = OrderViewModel.Factory(application))
    val state by viewModel.uiState.collectAsState()
    // These use remember, not rememberSaveable, so an open sheet is not restored after the
    // activity is recreated.
    var detailTradeNo by remember { mutableStateOf<String?>(null) }
    var payTradeNo by remember { mutableStateOf<String?>(null) }
    // Only a refresh started by pulling shows the pull indicator.
    var pullRefreshing by remember { mutableStateOf(false) }

    // Keyed on Unit, this runs once while the scene stays composed. Only this first load omits
    // force; the pull, the retry and the post-payment reload all pass force = true.
    LaunchedEffect(Unit) {
        viewModel.load()
    }
    // Keyed on isLoading. When any load ends, pullRefreshing resets, so a later load that was not
    // started by a pull cannot show the pull indicator.
    LaunchedEffect(state.isLoading) {
        if (!state.isLoading) {
            pullRefreshing = false
        }
    }

    // The detail sheet is composed before the payment sheet, so when both trade numbers are set
    // the payment sheet is drawn above it.
    detailTradeNo?.let { tradeNo ->
        // The sheet clears the detail itself before calling onDismiss.
        OrderDetailSheet(tradeNo, viewModel, onDismiss = { detailTradeNo = null }, onPay = { payTradeNo = it })
    }
    // Dismissing payment clears only payTradeNo, so the detail sheet underneath stays open.
    payTradeNo?.let { tradeNo ->
        OrderPaymentSheet(
            tradeNo,
            onDismiss = { payTradeNo = null },
            onPaid = {
                // The paid order's detail sheet closes too, and the list shows its new status.
                payTradeNo = null
                detailTradeNo = null
                viewModel.clearDetail()
                viewModel.load(force = true)
                onOpenDetail()
            },
        )
    }

    // Inside the Column, weight(1f) gives the refresh box all the height left below the top bar
    // and the filter row.
    Scaffold(modifier = modifier.fillMaxSize(), containerColor = Color.White) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            OrderTopBar(onBack)
            OrderStatusFilterRow(state.selectedStatusFilter, viewModel::selectStatusFilter)
            // Example: a pull sets pullRefreshing to true and load sets isLoading to true, so the
            // indicator shows. When isLoading drops, both the condition and the effect above turn
            // it off.
            PullToRefreshBox(
                isRefreshing = pullRefreshing && state.isLoading,
                onRefresh = {
                    pullRefreshing = true
                    viewModel.load(force = true)
                },
                modifier = Modifier.weight(1f).fillMaxWidth(),
            ) {
                // Branch order matters. The error is checked before the empty case, so a failed
                // first load shows the error and retry rather than "no orders". A reload while
                // orders exist falls through to the list, so the old rows stay visible.
                when {
                    // The full-screen spinner shows only before any orders or error exist.
                    state.isLoading && state.orders.isEmpty() && state.errorRes == null -> {
                        AppLoadingIndicator(Modifier.align(Alignment.Center))
                    }
                    // A non-blank server message is preferred over the generic resource.
                    state.errorRes != null -> {
                        Column(
                            modifier = Modifier.align(Alignment.Center).padding(24.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = state.errorMessage?.takeIf { it.isNotBlank() } ?: stringResource(state.errorRes!!),
                                color = orderTitleColor,
                            )
                            // The no-auth error sends the user to login instead of retrying, since
                            // a reload would fail the same way.
                            TextButton(onClick = {
                                if (state.errorRes == R.string.user_info_no_auth) viewModel.goToLogin() else viewModel.load(force = true)
                            }) { Text(stringResource(R.string.user_info_retry)) }
                        }
                    }
                    // This also covers a filter with no matches while orders exist, which shows
                    // the same empty text.
                    state.filteredOrders.isEmpty() -> {
                        Text(
                            text = stringResource(R.string.order_empty),
                            modifier = Modifier.align(Alignment.Center),
                            color = orderMutedColor,
                        )
                    }
                    else -> {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 24.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // Keying rows by tradeNo keeps row identity when the filter changes.
                            // LazyColumn keys must be unique, so each tradeNo may appear only once
                            // in the list.
                            items(state.filteredOrders, key = { it.tradeNo }) { order ->
                                OrderListCard(order) { detailTradeNo = order.tradeNo }
                            }
                            // The end-of-list note is a separate trailing item, so it scrolls with
                            // the rows and appears only when there are orders.
                            item {
                                Text(
                                    text = stringResource(R.string.order_list_end),
                                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                                    color = orderMutedColor,
                                    fontSize = 13.sp,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun OrderTopBar(onBack: () -> Unit) {
    // A Box lets the button and the title overlap, so the title stays centered on the full width
    // whatever the button's size.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .height(44.dp),
    ) {
        Box(modifier = Modifier.align(Alignment.CenterStart)) {
            OrderCircleBackButton(onClick = onBack)
        }
        Text(
            text = stringResource(R.string.order_title),
            modifier = Modifier.align(Alignment.Center),
            color = orderTitleColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
private fun OrderStatusFilterRow(selected: OrderPreviewStatus?, onSelect: (OrderPreviewStatus?) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Because status is nullable, the when must cover null plus every enum case; null is the
        // "all" chip.
        OrderFilterStatuses.forEach { status ->
            val labelRes = when (status) {
                null -> R.string.order_filter_all
                OrderPreviewStatus.Completed -> R.string.order_status_completed
                OrderPreviewStatus.Pending -> R.string.order_status_pending
                OrderPreviewStatus.Cancelled -> R.string.order_status_cancelled
                OrderPreviewStatus.Refunded -> R.string.order_status_refunded
            }
            // A chip is selected when its status equals the current filter, so the null chip is
            // selected when there is no filter.
            FilterChip(
                selected = status == selected,
                onClick = { onSelect(status) },
                label = { Text(stringResource(labelRes), fontSize = 13.sp) },
            )
        }
    }
}

/**
 * One order: plan and period, status, creation time and amount.
 */
@Composable
private fun OrderListCard(order: UserOrder, onClick: () -> Unit) {
    // The plan name and a formatted period label are combined into one line, which is cut with an
    // ellipsis when too long.
    val title = formatOrderListTitle(order.planName, formatOrderPeriodLabel(order.period))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, orderSheetBorder, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = orderTitleColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The raw order status is mapped to the UI enum before the chip chooses its color and
            // label.
            OrderStatusChip(order.status.toOrderUiStatus())
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = formatOrderDateTime(order.createdAtMillis),
                color = orderMutedColor,
                fontSize = 12.sp,
            )
            // The price text is prefixed with a fixed currency label; displayPriceText supplies
            // only the number.
            Text(
                text = "CN¥ ${order.displayPriceText()}",
                color = orderSecondaryColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
