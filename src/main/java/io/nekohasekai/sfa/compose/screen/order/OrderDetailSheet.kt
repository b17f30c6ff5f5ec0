/*
 * Shows one order's details in a modal bottom sheet, driven entirely by the view model's
 * detailState flow. OrderDetailSheet asks the view model to load the order for tradeNo, then
 * renders one of three bodies: a spinner, an error with a retry button, or a summary card followed
 * by a details card. When an order with status 0 is loaded, it also pins a cancel/pay action row
 * below the body. The private composables below only lay out the values they are given, and money,
 * period, traffic and dates are formatted by the formatOrder* helpers. The header close button, a
 * swipe or scrim dismissal, and a successful cancel all run through the local dismissSheet.
 */
package io.nekohasekai.sfa.compose.screen.order

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.AppLoadingIndicator
import io.nekohasekai.sfa.compose.screen.plan.formatOrderYuan
import io.nekohasekai.sfa.ktx.showTextToast
import io.nekohasekai.sfa.utils.UserOrderDetail
import kotlinx.coroutines.launch

/**
 * Holds no order state of its own; everything it shows comes from viewModel.detailState. onPay
 * receives the tradeNo, so the caller decides how payment continues.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun OrderDetailSheet(
    tradeNo: String,
    viewModel: OrderViewModel,
    onDismiss: () -> Unit,
    onPay: (String) -> Unit,
) {
    val context: Context = LocalContext.current
    // The delegate recomposes the sheet on each new detail state, so loading, error, detail and
    // canceling changes appear without any local state.
    val state by viewModel.detailState.collectAsState()
    // skipPartiallyExpanded = true opens the sheet straight to full height, with no half-height
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is tied to the composition and is needed because sheetState.hide() suspends and
    // must be called from plain click and dismiss callbacks.
    val scope = rememberCoroutineScope()

    // Keyed on tradeNo, so the load runs when the sheet first composes and again only if a
    // different order id is passed in, not on every recomposition.
    LaunchedEffect(tradeNo) {
        viewModel.loadDetail(tradeNo)
    }

    // Hides the sheet first, then clears the loaded detail and notifies the caller.
    fun dismissSheet() {
        scope.launch {
            sheetState.hide()
            viewModel.clearDetail()
            onDismiss()
        }
    }

    ModalBottomSheet(
        onDismissRequest = { dismissSheet() },
        sheetState = sheetState,
        containerColor = Color.White,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            OrderDetailSheetHeader(onClose = { dismissSheet() })

            // weight(1f, fill = false) caps the scrollable body at the space left in the column
            // without stretching it. Long details therefore scroll instead of pushing the action
            // row off the sheet.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Branch order matters. The loading and error bodies appear only while no
                    // detail is held, so a reload that is in flight or fails after a detail was
                    // loaded keeps showing that detail. If the state is not loading, has no error
                    // and has no detail, the body is left empty.
                    when {
                        state.isLoading && state.detail == null -> {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(160.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                AppLoadingIndicator()
                            }
                        }

                        state.errorRes != null && state.detail == null -> {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(12.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // A non-blank message from the state wins; otherwise the resource
                                // string is used. The !! is covered by the errorRes != null check
                                // in this branch.
                                val msg = state.errorMessage?.takeIf { it.isNotBlank() }
                                    ?: stringResource(state.errorRes!!)
                                Text(
                                    text = msg,
                                    color = orderTitleColor,
                                )
                                // The label always reads retry, but for the user_info_no_auth
                                // error the click goes to login instead of reloading the same
                                // order.
                                TextButton(
                                    onClick = {
                                        if (state.errorRes == R.string.user_info_no_auth) {
                                            viewModel.goToLogin()
                                        } else {
                                            viewModel.loadDetail(tradeNo)
                                        }
                                    },
                                ) {
                                    Text(stringResource(R.string.user_info_retry))
                                }
                            }
                        }

                        state.detail != null -> {
                            val detail = state.detail!!
                            // The chip status comes from state.status, the same field that gates
                            // the action row below, rather than from the detail object.
                            val uiStatus = state.status.toOrderUiStatus()
                            val periodLabel = formatOrderPeriodLabel(detail.period)
                            val trafficLabel = formatOrderTraffic(detail.transferEnableBytes)
                            val subtitle = formatOrderSubtitle(periodLabel, detail.tradeNo)
                            // The discount is wrapped in parentheses. Zero or negative cents show
                            // the fixed "(0.00)", while for example 500 cents shows "(" +
                            // formatOrderYuan(500) + ")".
                            val discountText = if (detail.discountAmountCents > 0L) {
                                "(${formatOrderYuan(detail.discountAmountCents)})"
                            } else {
                                "(0.00)"
                            }
                            val planName = detail.planName

                            // A blank plan name shows an em dash, the same rule the details card
                            // applies to its plan row.
                            OrderDetailSummaryCard(
                                uiStatus,
                                if (planName.isBlank()) "—" else planName,
                                subtitle,
                                formatOrderYuan(detail.totalAmountCents),
                            )
                            // periodLabel, trafficLabel and discountText are computed once above
                            // and passed in, so the summary subtitle and the detail rows use the
                            // same labels.
                            OrderDetailDetailsCard(detail, periodLabel, trafficLabel, discountText)
                        }
                    }
                }
            }

            // The row sits outside the scrolling box, so it stays below the content. It appears
            // only once a detail is loaded and the status is 0; no other status gets buttons.
            if (state.detail != null && state.status == 0) {
                // While a cancel is in flight, both buttons are disabled and the cancel button
                // shows a spinner instead of its label.
                val canceling = state.isCanceling
                OrderDetailActionRow(
                    canceling = canceling,
                    onCancel = {
                        viewModel.cancelOrder(tradeNo) { success, error ->
                            if (success) {
                                context.showTextToast(
                                    context.getString(R.string.order_cancel_success),
                                    Toast.LENGTH_SHORT,
                                )
                                dismissSheet()
                            } else if (!error.isNullOrBlank()) {
                                context.showTextToast(error)
                            }
                        }
                    },
                    onPay = { onPay(tradeNo) },
                )
            }
        }
    }
}

/**
 * Overlays the title at the start and the close button at the end in one full-width box, both
 * vertically centered.
 */
@Composable
private fun OrderDetailSheetHeader(
    onClose: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.order_detail_title),
            modifier = Modifier.align(Alignment.CenterStart),
            color = orderTitleColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Box(
            modifier = Modifier.align(Alignment.CenterEnd),
        ) {
            OrderDetailCloseButton(onClose)
        }
    }
}

/**
 * A 36dp circular target with a 1dp outline. Clipping before clickable keeps the ripple inside the
 * circle.
 */
@Composable
private fun OrderDetailCloseButton(
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(36.dp)
            .clip(CircleShape)
            .border(1.dp, orderBackBorder, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.order_close_cd),
            modifier = Modifier.size(20.dp),
            tint = orderMutedColor,
        )
    }
}

/**
 * Left side: status chip, title and optional subtitle. Right side: the payable amount. The amount
 * arrives already formatted, and the card only prepends the "CN¥ " prefix.
 */
@Composable
private fun OrderDetailSummaryCard(
    status: OrderPreviewStatus,
    title: String,
    subtitle: String,
    amount: String,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.linearGradient(listOf(Color(0xFFF8FAFC), Color(0xFFE2E8F0))))
            .border(1.dp, Color(0xFFF1F5F9), RoundedCornerShape(12.dp)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the left column all leftover width, so the amount column keeps its
            // natural width at the right edge.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    OrderStatusChip(status)
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = title,
                        color = orderTitleColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 20.sp,
                    )
                }
                // A blank subtitle drops both the text and its 2dp spacer, so the title row is not
                // followed by an empty gap.
                if (!subtitle.isBlank()) {
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = subtitle,
                        color = orderMutedColor,
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                    )
                }
            }
            Column(
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = stringResource(R.string.order_payable_amount),
                    color = orderMutedColor,
                    fontSize = 11.sp,
                    lineHeight = 14.sp,
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    text = "CN¥ $amount",
                    color = orderTitleColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 20.sp,
                )
            }
        }
    }
}

/**
 * Lays out three groups split by dividers: plan, period and traffic; then the money rows; then the
 * trade number and creation time.
 */
@Composable
private fun OrderDetailDetailsCard(
    detail: UserOrderDetail,
    periodLabel: String,
    trafficLabel: String,
    discountText: String,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .border(1.dp, Color(0xFFF1F5F9), RoundedCornerShape(12.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            val planName = detail.planName
            OrderDetailInfoRow(stringResource(R.string.order_field_plan), if (planName.isBlank()) "—" else planName)
            OrderDetailInfoRow(stringResource(R.string.order_field_period), periodLabel)
            OrderDetailInfoRow(stringResource(R.string.order_field_traffic), trafficLabel)
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 4.dp),
                thickness = 1.dp,
                color = Color(0xFFF1F5F9),
            )
            // The surplus and balance rows appear only for positive amounts. The discount and
            // actual-paid rows always appear.
            if (detail.surplusAmountCents > 0L) {
                OrderDetailInfoRow(
                    stringResource(R.string.plan_sheet_surplus_label),
                    formatOrderYuan(detail.surplusAmountCents),
                )
            }
            if (detail.balanceAmountCents > 0L) {
                OrderDetailInfoRow(
                    stringResource(R.string.plan_sheet_balance_label),
                    formatOrderYuan(detail.balanceAmountCents),
                )
            }
            OrderDetailInfoRow(stringResource(R.string.order_field_discount), discountText)
            // Actual paid uses totalAmountCents, the same value shown as the payable amount in the
            // summary card.
            OrderDetailInfoRow(
                stringResource(R.string.order_field_actual_paid),
                formatOrderYuan(detail.totalAmountCents),
                emphasize = true,
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 4.dp),
                thickness = 1.dp,
                color = Color(0xFFF1F5F9),
            )
            OrderDetailInfoRow(stringResource(R.string.order_field_trade_no), detail.tradeNo)
            OrderDetailInfoRow(
                stringResource(R.string.order_field_created_at),
                formatOrderDateTime(detail.createdAtMillis),
            )
        }
    }
}

/**
 * SpaceBetween pins the label to the left and the value to the right. emphasize switches the value
 * to the title color with a larger, heavier font, and only the actual-paid row sets it.
 */
@Composable
private fun OrderDetailInfoRow(
    label: String,
    value: String,
    emphasize: Boolean = false,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = orderMutedColor,
            fontSize = 13.sp,
        )
        Text(
            text = value,
            color = if (emphasize) orderTitleColor else orderSecondaryColor,
            fontSize = if (emphasize) 14.sp else 13.sp,
            fontWeight = if (emphasize) FontWeight.SemiBold else FontWeight.Medium,
        )
    }
}

/**
 * weight(1f) on both buttons splits the row width equally between cancel and pay.
 */
@Composable
private fun OrderDetailActionRow(
    canceling: Boolean,
    onCancel: () -> Unit,
    onPay: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        OutlinedButton(
            onClick = onCancel,
            modifier = Modifier.weight(1f),
            enabled = !canceling,
            shape = RoundedCornerShape(16.dp),
            border = BorderStroke(1.dp, orderSheetBorder),
            contentPadding = PaddingValues(vertical = 14.dp),
        ) {
            if (canceling) {
                AppLoadingIndicator(size = 22.dp, strokeWidth = 2.dp)
            } else {
                Text(
                    text = stringResource(R.string.order_cancel),
                    color = orderTitleColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
        // Pay is disabled while canceling, so payment cannot be started for an order whose cancel
        // request is still pending.
        Button(
            onClick = onPay,
            modifier = Modifier.weight(1f),
            enabled = !canceling,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF000000),
                contentColor = Color.White,
            ),
            contentPadding = PaddingValues(vertical = 14.dp),
        ) {
            Text(stringResource(R.string.order_go_pay), fontSize = 15.sp, fontWeight = FontWeight.Medium)
        }
    }
}
