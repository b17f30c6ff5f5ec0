/*
 * Runs a plan purchase inside one modal bottom sheet: the user picks a billing period, the server
 * saves or reuses an order, its detail is loaded, a payment method is chosen, checkout starts, and
 * the order is polled until it has a result. PlanSubscribeSheet holds all state as remembered
 * values and passes the MutableState holders to top-level helpers, which change them from
 * coroutines on the sheet's scope. Ordering goes requestPlaceOrder, then the change-subscription
 * check, then placeOrder, then loadOrderDetailForTrade, which moves the step to Payment. Payment
 * goes confirmPay, then pollingTradeNo is set, then two effects tick and poll, then a success or
 * failure outcome. A pending order on the server or a traffic reset key puts a confirmation dialog
 * or sheet in front of this flow.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package io.nekohasekai.sfa.compose.screen.plan

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.SubscriptionBadgeActiveText
import io.nekohasekai.sfa.compose.component.SubscriptionBadgeBackground
import io.nekohasekai.sfa.compose.component.SubscriptionGradientCard
import io.nekohasekai.sfa.compose.component.SubscriptionPrimaryText
import io.nekohasekai.sfa.compose.component.SubscriptionSecondaryText
import io.nekohasekai.sfa.compose.component.qr.QRCodeDialog
import io.nekohasekai.sfa.compose.screen.traffic.TrafficResetConfirmSheet
import io.nekohasekai.sfa.compose.util.QRCodeGenerator
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.ktx.launchCustomTab
import io.nekohasekai.sfa.ktx.showTextToast
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.PassportApiClientKt
import io.nekohasekai.sfa.utils.PassportUserMessage
import io.nekohasekai.sfa.utils.PaymentMethod
import io.nekohasekai.sfa.utils.UserOrderDetail
import io.nekohasekai.sfa.utils.UserPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Asks before ordering a plan that would replace the current subscription. In PlanSubscribeSheet
 * the confirm callback closes this dialog and calls createOrder directly, so the subscription
 * check that raised the dialog does not run a second time.
 */
@Composable
private fun ChangeSubscriptionDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    SheetConfirmDialog(
        stringResource(R.string.plan_sheet_change_subscription_title),
        stringResource(R.string.plan_sheet_change_subscription_message),
        stringResource(R.string.plan_sheet_cancel),
        stringResource(R.string.ok),
        onDismiss,
        onConfirm,
    )
}

/**
 * Offers to cancel the order already pending on the server. onBack is the dismiss action and
 * onCancelOrder the confirm action. The last two arguments passed are !cancelling and cancelling,
 * so they always flip together while the cancel request runs.
 */
@Composable
internal fun PendingOrderDialog(
    message: String?,
    cancelling: Boolean,
    onCancelOrder: () -> Unit,
    onBack: () -> Unit,
) {
    val title = stringResource(R.string.plan_sheet_pending_order_title)
    // Fall back to the generic message when the server sent none
    val body = message?.takeUnless { it.isBlank() }
        ?: stringResource(R.string.plan_sheet_pending_order_message)
    SheetConfirmDialog(
        title,
        body,
        stringResource(R.string.plan_sheet_pending_order_back),
        stringResource(R.string.plan_sheet_cancel_pending_order),
        onBack,
        onCancelOrder,
        !cancelling,
        cancelling,
    )
}

/**
 * Lists the plan's periods as selectable cards, then a hint, an optional error with a retry
 * button, and the Cancel/Order row. A tap only reports the period key through onSelectPeriod. The
 * highlighted card comes back from the caller as selectedPeriod, so the selection is held outside
 * this composable.
 */
@Composable
private fun PeriodStepContent(
    periods: List<PlanPeriodDef>,
    plan: UserPlan,
    selectedPeriod: PlanPeriodDef?,
    onSelectPeriod: (String) -> Unit,
    submitting: Boolean,
    error: String?,
    onCancel: () -> Unit,
    onOrder: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One ripple indication is built per composition and shared by every card.
    val rippleIndication = ripple(color = SheetPeriodRippleColor)
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.plan_sheet_period_section),
            modifier = Modifier.padding(top = 4.dp, bottom = 6.dp),
            color = SheetMutedColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodySmall,
        )
        // weight(1f, fill = false) lets the card list shrink and scroll when the parent's height
        // cap is reached, so the hint, the error and the action row stay visible. fill = false
        // keeps a short list at its own height instead of stretching it.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            for (period in periods) {
                // Periods without a price in this plan are not offered
                val price = plan.prices[period.key] ?: continue
                // Cards are matched by key, so a null selectedPeriod marks no card.
                val selected = period.key == selectedPeriod?.key
                // The interaction source is keyed by the period key, so each card keeps its own
                // press state across recompositions.
                val interactionSource = remember(period.key) { MutableInteractionSource() }
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = rippleIndication,
                            onClick = { onSelectPeriod(period.key) },
                        ),
                    shape = RoundedCornerShape(12.dp),
                    color = Color.White,
                    border = BorderStroke(
                        if (selected) 2.dp else 1.dp,
                        if (selected) SheetAccent else Color(0xFFE4E8EE),
                    ),
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 18.dp, vertical = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(period.labelRes),
                            color = SheetTitleColor,
                            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        // The trailing text is the per-month average that formatAvgMonthlyYuan
                        // computes from this period's price and its month count, placed into the
                        // plan_sheet_period_avg string.
                        Text(
                            text = stringResource(
                                R.string.plan_sheet_period_avg,
                                formatAvgMonthlyYuan(price, period.months),
                            ),
                            color = if (selected) SheetAccent else Color(0xFF6F7685),
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
        Text(
            text = stringResource(R.string.plan_sheet_hint),
            modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
            color = SheetMutedColor,
            style = MaterialTheme.typography.bodySmall,
        )
        // A null error hides the block. A blank error shows the generic save-error text instead;
        // requestPlaceOrder sets an empty string when no auth data is stored.
        if (error != null) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = if (error.isBlank()) stringResource(R.string.plan_sheet_order_save_error) else error,
                    color = SheetTitleColor,
                )
                // Retry is disabled while a request runs. PlanSubscribeSheet passes the same order
                // action for both Retry and Order.
                TextButton(
                    onClick = onRetry,
                    enabled = !submitting,
                ) {
                    Text(text = stringResource(R.string.user_info_retry))
                }
            }
        }
        // The action row gets the cancel and order labels, then !submitting and submitting, so the
        // buttons are disabled and the busy state shown for the same request.
        SheetActionRow(
            stringResource(R.string.plan_sheet_cancel),
            stringResource(R.string.plan_sheet_order),
            !submitting,
            submitting,
            onCancel = onCancel,
            onConfirm = onOrder,
        )
    }
}

/**
 * Hosts the whole purchase flow for one plan and period. periodKey is owned by the caller, which
 * gets changes through onPeriodChange. A non-null placedTradeNo marks an order the caller has
 * already saved for periodKey; the sheet then goes straight to payment. onPlanPurchased fires only
 * after a confirmed successful payment. onPlanChanged fires when the user leaves while still
 * waiting for a payment.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanSubscribeSheet(
    plan: UserPlan,
    periodKey: String,
    onPeriodChange: (String) -> Unit,
    onDismiss: () -> Unit,
    placedTradeNo: String? = null,
    onPlanPurchased: () -> Unit = {},
    onPlanChanged: () -> Unit = {},
) {
    val context = LocalContext.current
    // skipPartiallyExpanded opens the sheet fully, and the hide() calls later animate it closed
    // before onDismiss runs.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // The client is remembered, so one instance serves every request made by this sheet.
    val api = remember { PassportApiClient() }

    // Reset period keys open TrafficResetConfirmSheet before anything else, unless an order was
    // already placed for them.
    val isTrafficReset = isResetPeriodKey(periodKey)
    val periodOptions = subscribePeriodOptionsForPlan(plan)
    // The plan-specific definition is tried first, then the general option list. The result may be
    // null, and then no card is highlighted and SheetSummary draws nothing.
    val selectedOption = periodDefForPlan(plan, periodKey) ?: periodOptions.find { it.key == periodKey }

    // This is null when the plan has no price for the current key, which also hides SheetSummary.
    val serverPrice = plan.prices[periodKey]

    // The sheet always opens on the period step. placeOrder switches to Payment only after an
    // order detail has loaded.
    val step = remember { mutableStateOf(SheetStep.Period) }
    val creatingOrder = remember { mutableStateOf(false) }
    val orderError = remember { mutableStateOf<String?>(null) }
    var methods by remember { mutableStateOf(emptyList<PaymentMethod>()) }
    var loadingMethods by remember { mutableStateOf(false) }
    var methodsError by remember { mutableStateOf<String?>(null) }
    // -1 means no method is selected. confirmPay refuses to check out a non-zero total while it
    // stays -1.
    var selectedMethodId by remember { mutableIntStateOf(-1) }
    // The retry action on the payment step increments this, which re-runs the method-loading
    // effect that is keyed on it.
    var paymentsReloadKey by remember { mutableIntStateOf(0) }
    var checkingOut by remember { mutableStateOf(false) }
    var checkoutError by remember { mutableStateOf<String?>(null) }
    var qrPayContent by remember { mutableStateOf<String?>(null) }
    // A non-null trade number shows the waiting view and drives both polling effects. Setting it
    // to null, from anywhere, stops them.
    val pollingTradeNo = remember { mutableStateOf<String?>(null) }
    // null while undecided, true for paid, false for failed. Any non-null value replaces all other
    // sheet content with the result view.
    var paymentOutcome by remember { mutableStateOf<Boolean?>(null) }
    val orderDetail = remember { mutableStateOf<UserOrderDetail?>(null) }
    val orderDetailError = remember { mutableStateOf<String?>(null) }
    val loadingOrderDetail = remember { mutableStateOf(false) }
    // The trade saved for orderPeriodKey; placeOrder reuses it for the same period.
    val tradeNo = remember { mutableStateOf(placedTradeNo) }
    // With a placed trade, the trade is recorded as belonging to the current periodKey, so
    // placeOrder reuses it instead of saving a new order.
    val orderPeriodKey = remember { mutableStateOf(placedTradeNo?.let { periodKey }) }
    val showPendingDialog = remember { mutableStateOf(false) }
    val pendingOrderTradeNo = remember { mutableStateOf<String?>(null) }
    val pendingOrderMessage = remember { mutableStateOf<String?>(null) }
    val pendingOrderBusy = remember { mutableStateOf(false) }
    val showChangeConfirm = remember { mutableStateOf(false) }
    val checkingSubscriptionChange = remember { mutableStateOf(false) }
    var waitingElapsedSec by remember { mutableIntStateOf(0) }
    // Keyed by periodKey, so switching to a reset key while the sheet is open shows the reset
    // confirmation again. The confirmation never shows when the caller passed a placed trade.
    var showTrafficResetConfirm by remember(periodKey) { mutableStateOf(isTrafficReset && placedTradeNo == null) }

    // Clearing qrPayContent closes the QR dialog. Clearing pollingTradeNo ends both polling loops
    // before the result view appears.
    fun showPaymentSuccess() {
        qrPayContent = null
        pollingTradeNo.value = null
        checkoutError = null
        paymentOutcome = true
    }

    // The failure text is stored in checkoutError, which is what the result view shows for a false
    // outcome.
    fun showPaymentFailed(message: String) {
        qrPayContent = null
        pollingTradeNo.value = null
        checkoutError = message
        paymentOutcome = false
    }

    // Saves the order for periodKey (or reuses the one held for it) and moves to the payment step;
    // a pending order on the server raises the pending-order dialog instead.
    fun createOrder() {
        placeOrder(
            scope, periodKey, context, orderError, orderDetailError, tradeNo, orderPeriodKey, orderDetail, step,
            loadingOrderDetail, api, plan, creatingOrder, pendingOrderTradeNo, pendingOrderMessage, showPendingDialog,
        )
    }

    // An order the caller placed already (the Traffic overlay's reset) goes straight to payment.
    LaunchedEffect(Unit) {
        // The Unit key runs this only on the first composition. Without a placed trade, an order
        // waits for the user's confirmation.
        if (placedTradeNo != null) createOrder()
    }

    // The outcome is read before hiding. Only a true outcome calls onPlanPurchased, and onDismiss
    // is called in every case after the hide completes. Clearing pollingTradeNo stops polling at
    // once, without waiting for the animation.
    fun closeSheet() {
        val outcome = paymentOutcome
        pollingTradeNo.value = null
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            if (outcome == true) onPlanPurchased()
            onDismiss()
        }
    }

    // -1: already paid, 0: pay by QR code, otherwise: open the payment page. The last two poll the
    // order until it is paid, cancelled or times out.
    fun confirmPay() {
        // Without a loaded order detail there is nothing to pay, so the call does nothing.
        val detail = orderDetail.value ?: return
        // A zero total needs no method list, so the first loaded method or 1 is sent.
        val methodId = if (detail.totalAmountCents == 0L) {
            methods.firstOrNull()?.id ?: 1
        } else {
            // A -1 selection, left by an empty list or a failed load, makes a non-zero checkout
            // return without a request.
            selectedMethodId.takeIf { it >= 0 } ?: return
        }
        scope.launch {
            checkoutError = null
            // Auth data is read on the IO dispatcher. Blank data stops checkout with the no-auth
            // message and never sets checkingOut.
            val auth = withContext(Dispatchers.IO) { Settings.accountAuthData }
            if (auth.isBlank()) {
                checkoutError = context.getString(R.string.user_info_no_auth)
                return@launch
            }
            // checkingOut is true only around the checkout request, and it is cleared before
            // either branch of the result is handled.
            checkingOut = true
            val checkout = checkoutOrderResult(api, auth, detail.tradeNo, methodId)
            checkingOut = false
            checkout.fold(
                onSuccess = { result ->
                    when (result.type) {
                        -1 -> showPaymentSuccess()
                        0 -> {
                            qrPayContent = result.data
                            pollingTradeNo.value = detail.tradeNo
                        }
                        else -> {
                            // A blank redirect target opens no tab, but the order is still polled.
                            if (result.data.isNotBlank()) {
                                context.launchCustomTab(result.data)
                            }
                            pollingTradeNo.value = detail.tradeNo
                        }
                    }
                },
                onFailure = { e ->
                    checkoutError = PassportUserMessage.resolve(e, context.getString(R.string.plan_sheet_checkout_error))
                },
            )
        }
    }

    // The effect re-runs when the step changes, when retry bumps paymentsReloadKey, or when the
    // order total changes, and it does nothing outside the payment step. For a zero total, methods
    // are cleared and no request is made; confirmPay then falls back to id 1 because the list is
    // empty.
    LaunchedEffect(step.value, paymentsReloadKey, orderDetail.value?.totalAmountCents) {
        if (step.value != SheetStep.Payment) return@LaunchedEffect
        if (orderDetail.value?.totalAmountCents == 0L) {
            methods = emptyList()
            selectedMethodId = -1
            loadingMethods = false
            methodsError = null
            return@LaunchedEffect
        }
        loadingMethods = true
        methodsError = null
        // Blank auth ends loading with the no-auth message and leaves the previous method list as
        // it was.
        val auth = withContext(Dispatchers.IO) { Settings.accountAuthData }
        if (auth.isBlank()) {
            loadingMethods = false
            methodsError = context.getString(R.string.user_info_no_auth)
            return@LaunchedEffect
        }
        fetchPaymentMethodsResult(api, auth)
            .onSuccess {
                methods = it
                // The first returned method is preselected. An empty list gives -1, which blocks
                // checkout of a non-zero total.
                selectedMethodId = it.firstOrNull()?.id ?: -1
                loadingMethods = false
                methodsError = null
            }
            .onFailure { error ->
                methods = emptyList()
                selectedMethodId = -1
                loadingMethods = false
                methodsError = PassportUserMessage.resolve(error, context.getString(R.string.plan_sheet_payment_load_error))
            }
    }

    // Counts the seconds shown in the waiting view. It restarts at 0 for each new trade number and
    // stops once pollingTradeNo changes. Changing the key also cancels this effect. For example,
    // after about five seconds of waiting it shows 5.
    LaunchedEffect(pollingTradeNo.value) {
        val tradeNo = pollingTradeNo.value
        if (tradeNo == null) {
            waitingElapsedSec = 0
            return@LaunchedEffect
        }
        waitingElapsedSec = 0
        while (pollingTradeNo.value == tradeNo) {
            delay(1_000)
            waitingElapsedSec++
        }
    }

    // Polls the order every ORDER_POLL_INTERVAL_MS, up to ORDER_POLL_MAX_ATTEMPTS times (about 4
    // minutes). A null or 0 status counts as still pending. Any other value ends the loop.
    LaunchedEffect(pollingTradeNo.value) {
        // This shares its key with the counter effect above, so both start and stop together when
        // a payment is polled.
        val tradeNo = pollingTradeNo.value ?: return@LaunchedEffect
        val auth = withContext(Dispatchers.IO) { Settings.accountAuthData }
        if (auth.isBlank()) {
            // Without auth data, polling is dropped without an outcome, so the sheet goes back to
            // showing the step content.
            pollingTradeNo.value = null
            return@LaunchedEffect
        }

        var status: Int? = null
        var attempts = 0
        while (attempts < ORDER_POLL_MAX_ATTEMPTS) {
            delay(ORDER_POLL_INTERVAL_MS)
            // This is checked after every delay. If the user went back or closed the sheet
            // meanwhile, the loop exits without reporting anything.
            if (pollingTradeNo.value != tradeNo) return@LaunchedEffect
            val current = checkOrderStatus(api, auth, tradeNo)
            if (current != null && current != 0) {
                status = current
                break
            }
            attempts++
        }

        if (status == null) {
            // The timeout is reported only if the same trade is still being polled, so a trade the
            // user abandoned never shows a failure.
            if (pollingTradeNo.value == tradeNo) {
                showPaymentFailed(context.getString(R.string.plan_sheet_pay_timeout))
            }
            return@LaunchedEffect
        }

        // Polling is cleared before the outcome is set. A non-zero status other than 1, 2 or 3
        // therefore leaves no outcome and returns the sheet to the step content.
        pollingTradeNo.value = null
        // Status 1 and 3 end in success, 2 in a cancelled payment.
        when (status) {
            1, 3 -> showPaymentSuccess()
            2 -> showPaymentFailed(context.getString(R.string.plan_sheet_pay_cancelled))
        }
    }

    // Closing the QR dialog clears only the QR content. The trade is still polled and the waiting
    // view stays.
    if (qrPayContent != null) {
        val bitmap = QRCodeGenerator.rememberBitmap(qrPayContent!!)
        QRCodeDialog(bitmap, { qrPayContent = null })
    }

    // Shown after a failed save found a pending order. Both choices close the dialog.
    if (showPendingDialog.value) {
        PendingOrderDialog(
            pendingOrderMessage.value,
            pendingOrderBusy.value,
            {
                // Cancels the pending order on the server, then places this order again.
                cancelRemotePendingOrder(
                    scope, pendingOrderBusy, pendingOrderTradeNo, api, context, orderError, showPendingDialog,
                    pendingOrderMessage, periodKey, orderDetailError, tradeNo, orderPeriodKey, orderDetail, step,
                    loadingOrderDetail, plan, creatingOrder,
                )
            },
            {
                // Going back leaves the pending order alone on the server, clears the local
                // pending state and closes the whole sheet.
                backFromPendingOrder(showPendingDialog, pendingOrderTradeNo, pendingOrderMessage, scope, sheetState, onDismiss)
            },
        )
    }

    if (showChangeConfirm.value) {
        ChangeSubscriptionDialog(
            { showChangeConfirm.value = false },
            {
                showChangeConfirm.value = false
                createOrder()
            },
        )
    }

    // While the traffic reset confirmation is open, the sheet itself is not shown.
    if (showTrafficResetConfirm) {
        // creatingOrder is passed in, so the confirmation can show that the reset order is being
        // saved.
        TrafficResetConfirmSheet(
            creatingOrder.value,
            {
                // Declining hides the sheet state and then calls onDismiss, so the caller sees the
                // same dismissal as for the main sheet.
                showTrafficResetConfirm = false
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
            },
            {
                // After confirmation the main sheet composes on the period step while createOrder
                // saves the order. It switches to payment once the detail loads.
                showTrafficResetConfirm = false
                createOrder()
            },
        )
        // Returning here keeps the ModalBottomSheet out of this composition, so only one sheet is
        // shown.
        return
    }

    // Swiping down or tapping outside goes through closeSheet, so a successful payment still
    // reports onPlanPurchased.
    ModalBottomSheet(
        onDismissRequest = { closeSheet() },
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
            val outcome = paymentOutcome
            // Branch order sets priority: a payment result wins over the waiting view, which wins
            // over the period and payment steps.
            when {
                // A failed outcome shows checkoutError, which showPaymentFailed always sets, and
                // falls back to an empty string.
                outcome != null -> PaymentResultContent(
                    outcome,
                    if (outcome) stringResource(R.string.plan_sheet_pay_thanks) else checkoutError.orEmpty(),
                    { closeSheet() },
                )

                pollingTradeNo.value != null -> WaitingPaymentContent(
                    waitingElapsedSec,
                    false,
                    {
                        qrPayContent = null
                        backToPeriodStep(true, scope, pollingTradeNo, orderDetailError, sheetState, onDismiss, step)
                    },
                    {
                        // The payment may have gone through while the user stopped waiting, so the
                        // plan is refreshed before the sheet closes.
                        pollingTradeNo.value = null
                        qrPayContent = null
                        onPlanChanged()
                        scope.dismissSheet(sheetState, onDismiss)
                    },
                )

                // The period step is capped at 90% of the screen height, so the weighted card list
                // inside scrolls instead of pushing the actions off screen.
                step.value == SheetStep.Period -> Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = (LocalConfiguration.current.screenHeightDp * 0.9f).dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    SheetSummary(plan.name, serverPrice, selectedOption)
                    // Any in-flight request disables the period actions, so only one runs at a time.
                    val busy = creatingOrder.value || loadingOrderDetail.value || pendingOrderBusy.value ||
                        checkingSubscriptionChange.value
                    // The same action backs both Order and Retry. It checks for a subscription
                    // change before placing the order.
                    val order = {
                        requestPlaceOrder(
                            scope, checkingSubscriptionChange, orderError, api, plan, periodKey, showChangeConfirm,
                            context, orderDetailError, tradeNo, orderPeriodKey, orderDetail, step, loadingOrderDetail,
                            creatingOrder, pendingOrderTradeNo, pendingOrderMessage, showPendingDialog,
                        )
                    }
                    PeriodStepContent(
                        periodOptions,
                        plan,
                        selectedOption,
                        onPeriodChange,
                        busy,
                        orderError.value,
                        { scope.dismissSheet(sheetState, onDismiss) },
                        order,
                        order,
                        Modifier.weight(1f, fill = false),
                    )
                }

                // The payment step is drawn only once a detail exists. If the step is Payment but
                // the detail is null, the sheet shows no step content.
                orderDetail.value != null -> {
                    val detail = orderDetail.value!!
                    // The header's back action returns to the period step and keeps tradeNo and
                    // orderDetail. Ordering the same period again then skips saving and detail
                    // loading.
                    PaymentStepHeader(
                        detail,
                        true,
                        { backToPeriodStep(false, scope, pollingTradeNo, orderDetailError, sheetState, onDismiss, step) },
                    )
                    // The zero-total flag tells the payment content that no method list applies,
                    // matching the early return in the method-loading effect.
                    PaymentStepContent(
                        methods,
                        loadingMethods,
                        methodsError,
                        checkoutError,
                        checkingOut,
                        selectedMethodId,
                        detail.totalAmountCents == 0L,
                        { selectedMethodId = it },
                        { paymentsReloadKey++ },
                        { scope.dismissSheet(sheetState, onDismiss) },
                        { confirmPay() },
                    )
                }
            }
        }
    }
}

/**
 * Closes the pending-order dialog and the sheet. It never calls the server, so the pending order
 * stays as it is.
 */
private fun backFromPendingOrder(
    showPendingOrderDialog: MutableState<Boolean>,
    pendingOrderTradeNo: MutableState<String?>,
    pendingOrderMessage: MutableState<String?>,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    showPendingOrderDialog.value = false
    pendingOrderTradeNo.value = null
    pendingOrderMessage.value = null
    scope.dismissSheet(sheetState, onDismiss)
}

/**
 * Callers pass pollingTradeNo as orderTradeNo, so this always stops polling first. dismiss closes
 * the sheet; otherwise the sheet returns to the period step. The order state is left as it is, so
 * placeOrder can reuse it.
 */
private fun backToPeriodStep(
    dismiss: Boolean,
    scope: CoroutineScope,
    orderTradeNo: MutableState<String?>,
    orderDetailError: MutableState<String?>,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    step: MutableState<SheetStep>,
) {
    orderTradeNo.value = null
    orderDetailError.value = null
    if (dismiss) {
        scope.launch { scope.dismissSheet(sheetState, onDismiss) }
    } else {
        step.value = SheetStep.Period
    }
}

private fun cancelPaymentWaiting(
    dismiss: Boolean,
    scope: CoroutineScope,
    orderTradeNo: MutableState<String?>,
    orderDetailError: MutableState<String?>,
    tradeNo: MutableState<String?>,
    orderPeriodKey: MutableState<String?>,
    orderDetail: MutableState<UserOrderDetail?>,
    selectedPeriodKey: MutableState<String?>,
    orderDetailTradeNo: MutableState<String?>,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    step: MutableState<SheetStep>,
    orderError: MutableState<String?>,
) {
    orderTradeNo.value = null
    orderDetailError.value = null
    clearLocalOrderSession(tradeNo, orderPeriodKey, orderDetail, selectedPeriodKey, orderTradeNo, orderDetailError, orderDetailTradeNo)
    if (dismiss) {
        scope.launch { scope.dismissSheet(sheetState, onDismiss) }
    } else {
        step.value = SheetStep.Period
    }
    orderError.value = null
}

// Cancels the server-side pending order, then places the order again unless cancelling failed.
private fun cancelRemotePendingOrder(
    scope: CoroutineScope,
    cancelingPendingOrder: MutableState<Boolean>,
    pendingOrderTradeNo: MutableState<String?>,
    client: PassportApiClient,
    context: Context,
    orderError: MutableState<String?>,
    showPendingOrderDialog: MutableState<Boolean>,
    pendingOrderMessage: MutableState<String?>,
    periodKey: String,
    orderDetailError: MutableState<String?>,
    tradeNo: MutableState<String?>,
    orderPeriodKey: MutableState<String?>,
    orderDetail: MutableState<UserOrderDetail?>,
    step: MutableState<SheetStep>,
    loadingOrderDetail: MutableState<Boolean>,
    plan: UserPlan,
    savingOrder: MutableState<Boolean>,
) {
    // The busy flag disables the dialog's buttons and the period actions until the cancel attempt
    // ends.
    scope.launch {
        cancelingPendingOrder.value = true
        val pendingTradeNo = pendingOrderTradeNo.value
        val authorization = withContext(Dispatchers.IO) { Settings.accountAuthData }
        // cancelSucceeded starts as true. With blank auth or no pending trade number, no cancel
        // request is sent and the order is placed anyway.
        var cancelSucceeded = true
        if (!authorization.isBlank() && !pendingTradeNo.isNullOrBlank()) {
            // cancelOrder reports a failure in its Result; the failure shows a toast, sets
            // orderError and stops the new order.
            cancelOrderResult(client, authorization, pendingTradeNo)
                .onFailure {
                    cancelSucceeded = false
                    context.showTextToast(context.getString(R.string.plan_sheet_cancel_pending_order_failed))
                    orderError.value = context.getString(R.string.plan_sheet_cancel_pending_order_failed)
                }
        }
        // The dialog and its pending state are cleared whether the cancel succeeded or failed.
        cancelingPendingOrder.value = false
        showPendingOrderDialog.value = false
        pendingOrderTradeNo.value = null
        pendingOrderMessage.value = null
        if (cancelSucceeded) {
            orderError.value = null
            // The order is placed again with the caller's held trade state. A trade already saved
            // for this period is reused, not replaced.
            placeOrder(
                scope = scope,
                periodKey = periodKey,
                context = context,
                orderError = orderError,
                orderDetailError = orderDetailError,
                tradeNo = tradeNo,
                orderPeriodKey = orderPeriodKey,
                orderDetail = orderDetail,
                step = step,
                loadingOrderDetail = loadingOrderDetail,
                client = client,
                plan = plan,
                savingOrder = savingOrder,
                pendingOrderTradeNo = pendingOrderTradeNo,
                pendingOrderMessage = pendingOrderMessage,
                showPendingOrderDialog = showPendingOrderDialog,
            )
        }
    }
}

private fun clearLocalOrderSession(
    tradeNo: MutableState<String?>,
    orderPeriodKey: MutableState<String?>,
    orderDetail: MutableState<UserOrderDetail?>,
    selectedPeriodKey: MutableState<String?>,
    orderTradeNo: MutableState<String?>,
    orderDetailError: MutableState<String?>,
    orderDetailTradeNo: MutableState<String?>,
) {
    tradeNo.value = null
    orderPeriodKey.value = null
    orderDetail.value = null
    selectedPeriodKey.value = null
    orderTradeNo.value = null
    orderDetailError.value = null
    orderDetailTradeNo.value = null
}

// Starts the order placement flow for the plan subscription sheet: it clears the error state,
// saves a new order when none is held for this period, and otherwise continues with the
// existing trade. It then loads the order detail and moves the sheet to the payment step,
// or offers an already pending order when saving fails.
private fun placeOrder(
    scope: CoroutineScope,
    periodKey: String,
    context: android.content.Context,
    orderError: MutableState<String?>,
    orderDetailError: MutableState<String?>,
    tradeNo: MutableState<String?>,
    orderPeriodKey: MutableState<String?>,
    orderDetail: MutableState<UserOrderDetail?>,
    step: MutableState<SheetStep>,
    loadingOrderDetail: MutableState<Boolean>,
    client: PassportApiClient,
    plan: UserPlan,
    savingOrder: MutableState<Boolean>,
    pendingOrderTradeNo: MutableState<String?>,
    pendingOrderMessage: MutableState<String?>,
    showPendingOrderDialog: MutableState<Boolean>,
) {
    // Errors are cleared at the start, so the period step drops an old message as soon as a new
    // attempt begins.
    scope.launch {
        orderError.value = null
        orderDetailError.value = null
        // A new order is saved when no trade is held, or when the held trade belongs to another
        // period. For example, a trade saved for one period is replaced after the user switches
        // periods, but reused if they return to the period it was saved for.
        if (tradeNo.value == null || orderPeriodKey.value != periodKey) {
            // savingOrder is the sheet's creatingOrder flag, which keeps the period actions busy
            // during the save.
            savingOrder.value = true
            val auth = withContext(Dispatchers.IO) { Settings.accountAuthData }
            if (auth.isBlank()) {
                savingOrder.value = false
                orderError.value = context.getString(R.string.user_info_no_auth)
                return@launch
            }
            // Save errors come back as the failure branch instead of escaping the coroutine.
            val result = client.createOrder(auth, plan.id, periodKey)
            savingOrder.value = false
            result.fold(
                onSuccess = {
                    tradeNo.value = it
                    orderPeriodKey.value = periodKey
                    if (loadOrderDetailForTrade(
                            context = context,
                            loadingOrderDetail = loadingOrderDetail,
                            orderDetailError = orderDetailError,
                            orderError = orderError,
                            client = client,
                            plan = plan,
                            orderDetail = orderDetail,
                            tradeNo = it,
                        )
                    ) {
                        step.value = SheetStep.Payment
                    }
                },
                onFailure = { throwable ->
                    val backendMessage = PassportUserMessage.resolve(
                        throwable,
                        context.getString(R.string.plan_sheet_order_save_error),
                    )
                    // When saving fails, the first pending order (status 0) is offered, with the
                    // backend's save error shown as the dialog's message.
                    val existingOrder = fetchFirstPendingOrder(client, auth)
                    if (existingOrder != null && existingOrder.tradeNo.isNotBlank()) {
                        pendingOrderTradeNo.value = existingOrder.tradeNo
                        pendingOrderMessage.value = backendMessage
                        showPendingOrderDialog.value = true
                        // The order error is cleared here because the dialog already shows the
                        // backend message.
                        orderError.value = null
                    } else {
                        orderError.value = backendMessage
                    }
                },
            )
        } else if (orderDetail.value != null) {
            // Same period with the detail already loaded: the sheet goes back to payment without
            // any request.
            step.value = SheetStep.Payment
        } else {
            // Reaching this branch means the first condition was false, so tradeNo is non-null
            // here.
            val currentTradeNo = tradeNo.value!!
            if (loadOrderDetailForTrade(
                    context = context,
                    loadingOrderDetail = loadingOrderDetail,
                    orderDetailError = orderDetailError,
                    orderError = orderError,
                    client = client,
                    plan = plan,
                    orderDetail = orderDetail,
                    tradeNo = currentTradeNo,
                )
            ) {
                step.value = SheetStep.Payment
            }
        }
    }
}

/**
 * Checks the current subscription before ordering. Only when the check says a change needs
 * confirmation is the change dialog shown instead of placing the order. The flag
 * checkingSubscriptionChange keeps the period actions busy during the check.
 */
private fun requestPlaceOrder(
    scope: CoroutineScope,
    checkingSubscriptionChange: MutableState<Boolean>,
    orderError: MutableState<String?>,
    api: PassportApiClient,
    plan: UserPlan,
    periodKey: String,
    showChangeSubscriptionDialog: MutableState<Boolean>,
    context: Context,
    orderDetailError: MutableState<String?>,
    tradeNo: MutableState<String?>,
    orderPeriodKey: MutableState<String?>,
    orderDetail: MutableState<UserOrderDetail?>,
    step: MutableState<SheetStep>,
    loadingOrderDetail: MutableState<Boolean>,
    savingOrder: MutableState<Boolean>,
    pendingOrderTradeNo: MutableState<String?>,
    pendingOrderMessage: MutableState<String?>,
    showPendingOrderDialog: MutableState<Boolean>,
) {
    scope.launch {
        checkingSubscriptionChange.value = true
        val authData = withContext(Dispatchers.IO) { Settings.accountAuthData }
        if (authData.isBlank()) {
            checkingSubscriptionChange.value = false
            // An empty error makes the period step show its generic save-error text.
            orderError.value = ""
            return@launch
        }
        val subscribeResult = withContext(Dispatchers.IO) { api.getSubscribe(authData) }
        // If the orders cannot be fetched, an empty list is used, so the change check still runs.
        val orders = withContext(Dispatchers.IO) { api.fetchUserOrders(authData) }.getOrElse { emptyList() }
        checkingSubscriptionChange.value = false
        // Ask before replacing an existing subscription; if the current one can't be read, order directly
        if (subscribeResult.isSuccess &&
            PassportApiClientKt.needsChangeSubscriptionConfirm(subscribeResult.getOrThrow(), plan.id, periodKey, orders)
        ) {
            showChangeSubscriptionDialog.value = true
            return@launch
        }
        placeOrder(
            scope, periodKey, context, orderError, orderDetailError, tradeNo, orderPeriodKey, orderDetail,
            step, loadingOrderDetail, api, plan, savingOrder, pendingOrderTradeNo, pendingOrderMessage,
            showPendingOrderDialog,
        )
    }
}

private fun showPaymentFailed(
    paymentTradeNo: MutableState<String?>,
    paymentUrl: MutableState<String?>,
    paymentMethodKey: MutableState<String?>,
    paymentOutcome: MutableState<PaymentOutcome?>,
    message: String,
) {
    paymentTradeNo.value = null
    paymentUrl.value = null
    paymentMethodKey.value = null
    paymentOutcome.value = PaymentOutcome.Failed(message)
}

private fun showPaymentSuccess(
    paymentTradeNo: MutableState<String?>,
    paymentUrl: MutableState<String?>,
    paymentMethodKey: MutableState<String?>,
    paymentOutcome: MutableState<PaymentOutcome?>,
) {
    paymentTradeNo.value = null
    paymentUrl.value = null
    paymentMethodKey.value = null
    paymentOutcome.value = PaymentOutcome.Success
}

@Composable
private fun SheetSummary(planName: String, totalAmount: Long?, period: PlanPeriodDef?) {
    // Nothing is drawn unless both a price and a period definition are known.
    if (totalAmount != null && period != null) {
        val periodLabel = stringResource(period.labelRes)
        SubscriptionGradientCard {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.plan_sheet_selected_plan),
                    color = SubscriptionPrimaryText,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall,
                )
                Surface(
                    shape = RoundedCornerShape(20),
                    color = SubscriptionBadgeBackground,
                ) {
                    Text(
                        text = periodLabel,
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                        color = SubscriptionBadgeActiveText,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            // Keep the plan name on a single line
            Text(
                text = planName.replace('\n', ' ').replace('\r', ' '),
                color = SubscriptionPrimaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.headlineSmall,
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.plan_sheet_total_label),
                    color = SubscriptionSecondaryText,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The total is the plan's price for the selected period, formatted by formatYuan
                // and prefixed with the yen sign.
                Text(
                    text = "\u00a5" + formatYuan(totalAmount),
                    color = SubscriptionPrimaryText,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
        }
    }
}

// Hides the sheet, then calls onDismiss once the hide animation has finished.
private fun CoroutineScope.dismissSheet(sheetState: SheetState, onDismiss: () -> Unit) {
    // invokeOnCompletion runs even when the hide coroutine is cancelled, so onDismiss is still
    // called if the animation is interrupted.
    launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
}

/**
 * Loads the order detail of the trade into orderDetail and returns whether it loaded. A failure
 * is kept in orderDetailError and also shown as orderError on the period step.
 */
internal suspend fun loadOrderDetailForTrade(
    context: Context,
    loadingOrderDetail: MutableState<Boolean>,
    orderDetailError: MutableState<String?>,
    orderError: MutableState<String?>,
    client: PassportApiClient,
    plan: UserPlan,
    orderDetail: MutableState<UserOrderDetail?>,
    tradeNo: String,
): Boolean {
    // Blank auth reports only through orderError and leaves orderDetailError cleared.
    loadingOrderDetail.value = true
    orderDetailError.value = null
    val auth = withContext(Dispatchers.IO) { Settings.accountAuthData }
    if (auth.isBlank()) {
        loadingOrderDetail.value = false
        orderError.value = context.getString(R.string.user_info_no_auth)
        return false
    }
    val result = client.fetchOrderDetail(auth, tradeNo)
    // The loading flag is cleared before the result is handled, so it is false on both branches.
    loadingOrderDetail.value = false
    return result.fold(
        onSuccess = { detail ->
            orderDetail.value = detail
            true
        },
        onFailure = { e ->
            val message = PassportUserMessage.resolve(e, context.getString(R.string.plan_sheet_order_detail_error))
            orderDetailError.value = message
            orderError.value = message
            false
        },
    )
}
