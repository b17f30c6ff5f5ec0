package io.nekohasekai.sfa.compose.screen.plan

import android.app.Application
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.qr.QRCodeDialog
import io.nekohasekai.sfa.compose.screen.traffic.TrafficResetConfirmSheet
import io.nekohasekai.sfa.compose.util.QRCodeGenerator
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.PassportUserMessage
import io.nekohasekai.sfa.utils.PaymentMethod
import io.nekohasekai.sfa.utils.UserOrderDetail
import io.nekohasekai.sfa.utils.UserPlan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanSubscribeSheet(
    plan: UserPlan,
    periodKey: String,
    onSnackbar: (String) -> Unit,
    onDismiss: () -> Unit,
    onPlanPurchased: () -> Unit = {},
    onPlanChanged: () -> Unit = {},
) {
    val context = LocalContext.current
    // Application context is passed down instead of the Activity context.
    val application = context.applicationContext as Application
    val noAuth = stringResource(R.string.user_info_no_auth)
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val api = remember { PassportApiClient() }

    val isTrafficReset = isResetPeriodKey(periodKey)
    val periodOptions = subscribePeriodOptionsForPlan(plan)
    // Falls back to the plan's option list when periodDefForPlan finds no definition. The result
    // may still be null.
    val selectedOption = periodDefForPlan(plan, periodKey) ?: periodOptions.find { it.key == periodKey }

    val serverPrice = plan.prices[periodKey]

    var step by remember { mutableStateOf(SheetStep.Period) }
    var couponCode by remember { mutableStateOf<String?>(null) }
    var couponError by remember { mutableStateOf<String?>(null) }
    var creatingOrder by remember { mutableStateOf(false) }
    var orderError by remember { mutableStateOf<String?>(null) }
    var methods by remember { mutableStateOf(emptyList<PaymentMethod>()) }
    var loadingMethods by remember { mutableStateOf(false) }
    var methodsError by remember { mutableStateOf<String?>(null) }
    var selectedMethodId by remember { mutableIntStateOf(-1) }
    var paymentsReloadKey by remember { mutableIntStateOf(0) }
    var showCouponInput by remember { mutableStateOf(false) }
    var checkoutError by remember { mutableStateOf<String?>(null) }
    var qrPayContent by remember { mutableStateOf<String?>(null) }
    var pollingTradeNo by remember { mutableStateOf<String?>(null) }
    var paymentOutcome by remember { mutableStateOf<Boolean?>(null) }
    var orderDetail by remember { mutableStateOf<UserOrderDetail?>(null) }
    var couponApplied by remember { mutableStateOf(false) }
    var couponMessage by remember { mutableStateOf<String?>(null) }
    var showPendingDialog by remember { mutableStateOf(false) }
    var pendingOrderTradeNo by remember { mutableStateOf<String?>(null) }
    var pendingOrderMessage by remember { mutableStateOf<String?>(null) }
    var pendingOrderBusy by remember { mutableStateOf(false) }
    var showChangeConfirm by remember { mutableStateOf(false) }
    var couponChecking by remember { mutableStateOf(false) }
    var waitingElapsedSec by remember { mutableIntStateOf(0) }
    // Keyed on periodKey, so switching to a reset period opens the confirmation again instead of
    // keeping the old flag.
    var showTrafficResetConfirm by remember(periodKey) { mutableStateOf(isTrafficReset) }

    // Clears the QR code and polling together so no dialog or poll outlives the result.
    fun showPaymentSuccess() {
        qrPayContent = null
        pollingTradeNo = null
        checkoutError = null
        paymentOutcome = true
    }

    // Same clearing as on success, but the message is kept in checkoutError for display.
    fun showPaymentFailed(message: String) {
        qrPayContent = null
        pollingTradeNo = null
        checkoutError = message
        paymentOutcome = false
    }

    // The period and price checks run before creatingOrder is set, so those early exits never
    // leave the busy flag on.
    fun createOrder() {
        scope.launch {
            val option = periodDefForPlan(plan, periodKey)
            if (option == null) {
                orderError = context.getString(R.string.plan_sheet_invalid_period)
                return@launch
            }
            val price = plan.prices[periodKey]
            if (price == null) {
                orderError = context.getString(R.string.plan_sheet_no_price_tier)
                return@launch
            }
            creatingOrder = true
            orderError = null
            val auth = withContext(Dispatchers.IO) { api.authData() }
            if (auth.isBlank()) {
                creatingOrder = false
                orderError = context.getString(R.string.user_info_no_auth)
                return@launch
            }
            // A blank or whitespace-only coupon is sent as null rather than as an empty code.
            val code = couponCode?.trim()?.ifEmpty { null }
            withContext(Dispatchers.IO) { api.createOrder(auth, plan.id, option.apiPeriodKey, code) }
                .onSuccess { order ->
                    orderDetail = order
                    couponError = null
                    step = SheetStep.Payment
                }
                .onFailure { e ->
                    orderError = PassportUserMessage.resolve(e, context.getString(R.string.plan_sheet_order_failed))
                }
            // Reset after both success and failure, once the request has finished.
            creatingOrder = false
        }
    }

    // Reruns when entering the payment step, on a manual reload (paymentsReloadKey++), or when the
    // order total changes. A total of exactly 0 needs no payment method, so the list is emptied
    // and nothing is selected.
    LaunchedEffect(step, paymentsReloadKey, orderDetail?.totalAmountCents) {
        if (step != SheetStep.Payment) return@LaunchedEffect
        if (orderDetail?.totalAmountCents == 0L) {
            methods = emptyList()
            selectedMethodId = -1
            loadingMethods = false
            methodsError = null
            return@LaunchedEffect
        }
        loadingMethods = true
        methodsError = null
        val auth = withContext(Dispatchers.IO) { api.authData() }
        if (auth.isBlank()) {
            loadingMethods = false
            methodsError = context.getString(R.string.user_info_no_auth)
            return@LaunchedEffect
        }
        withContext(Dispatchers.IO) { api.paymentMethods(auth) }
            .onSuccess {
                methods = it
                // Preselects the first method. -1 means no method is selected.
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

    // Counts whole seconds spent waiting on the current trade number. It restarts from 0 whenever
    // the trade number changes and stays at 0 while nothing is polled.
    LaunchedEffect(pollingTradeNo) {
        val tradeNo = pollingTradeNo
        if (tradeNo == null) {
            waitingElapsedSec = 0
            return@LaunchedEffect
        }
        waitingElapsedSec = 0
        while (pollingTradeNo == tradeNo) {
            delay(1_000)
            waitingElapsedSec++
        }
    }

    // Polls the order every 2 seconds, up to 120 times (about 4 minutes). A null or 0 status
    // counts as still pending. Any other value ends the loop.
    LaunchedEffect(pollingTradeNo) {
        val tradeNo = pollingTradeNo ?: return@LaunchedEffect
        val auth = withContext(Dispatchers.IO) { api.authData() }
        if (auth.isBlank()) {
            pollingTradeNo = null
            return@LaunchedEffect
        }

        var status: Int? = null
        var attempts = 0
        while (attempts < 120) {
            delay(2_000)
            // Checked after each delay so a cleared or replaced trade number stops this loop
            // without reporting a result.
            if (pollingTradeNo != tradeNo) return@LaunchedEffect
            val current = withContext(Dispatchers.IO) { api.orderStatus(auth, tradeNo) }
            if (current != null && current != 0) {
                status = current
                break
            }
            attempts++
        }

        if (status == null) {
            // The timeout is only reported if polling still targets this trade. Otherwise a newer
            // or cancelled checkout would be overwritten.
            if (pollingTradeNo == tradeNo) {
                showPaymentFailed(context.getString(R.string.plan_sheet_pay_timeout))
            }
            return@LaunchedEffect
        }

        // Cleared before the outcome is set, which also stops the elapsed-time counter. A non-zero
        // status other than 1, 2 or 3 only stops polling and leaves paymentOutcome unset.
        pollingTradeNo = null
        // Status 1 and 3 end in success, 2 in a cancelled payment.
        when (status) {
            1, 3 -> showPaymentSuccess()
            2 -> showPaymentFailed(context.getString(R.string.plan_sheet_pay_cancelled))
        }
    }

    // The QR dialog is shown whenever there is content. Closing it only clears the QR code and
    // does not stop polling.
    if (qrPayContent != null) {
        val bitmap = QRCodeGenerator.rememberBitmap(qrPayContent!!)
        QRCodeDialog(bitmap, { qrPayContent = null })
    }

    if (showPendingDialog) {
        PendingOrderDialog(
            pendingOrderMessage,
            pendingOrderBusy,
            {
                // Both pending-order actions clear the pending trade and message before acting, so
                // the dialog does not reopen with stale data.
                showPendingDialog = false
                pendingOrderTradeNo = null
                pendingOrderMessage = null
                createOrder()
            },
            {
                showPendingDialog = false
                pendingOrderTradeNo = null
                pendingOrderMessage = null
                // onDismiss runs only after the hide animation completes, so the sheet is not
                // removed mid-animation.
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
            },
        )
    }

    if (showChangeConfirm) {
        ChangeSubscriptionDialog(
            { showChangeConfirm = false },
            {
                showChangeConfirm = false
                createOrder()
            },
        )
    }

    // While the traffic reset confirmation is open, the sheet itself is not shown.
    if (showTrafficResetConfirm) {
        TrafficResetConfirmSheet(
            creatingOrder,
            {
                showTrafficResetConfirm = false
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
            },
            {
                showTrafficResetConfirm = false
                createOrder()
            },
        )
        // Returning here skips composing the bottom sheet while the reset confirmation is shown.
        return
    }

    // The outcome is captured before hiding so onPlanPurchased fires only after a confirmed
    // success. Clearing pollingTradeNo stops both polling effects.
    ModalBottomSheet(
        onDismissRequest = {
            val outcome = paymentOutcome
            pollingTradeNo = null
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                if (outcome == true) onPlanPurchased()
                onDismiss()
            }
        },
        sheetState = sheetState,
        containerColor = Color.White,
    ) {
        PlanSubscribeSheetContent(
            plan = plan,
            periodKey = periodKey,
            periodDef = selectedOption,
            periodOptions = periodOptions,
            serverPrice = serverPrice,
            isTrafficReset = isTrafficReset,
            noAuthMessage = noAuth,
            application = application,
            api = api,
            scope = scope,
            sheetState = sheetState,
            step = step,
            onStepChange = { step = it },
            orderDetail = orderDetail,
            orderError = orderError,
            creatingOrder = creatingOrder,
            couponCode = couponCode,
            onCouponCodeChange = { couponCode = it },
            couponError = couponError,
            onCouponErrorChange = { couponError = it },
            couponApplied = couponApplied,
            onCouponAppliedChange = { couponApplied = it },
            couponMessage = couponMessage,
            onCouponMessageChange = { couponMessage = it },
            showCouponInput = showCouponInput,
            onShowCouponInputChange = { showCouponInput = it },
            couponChecking = couponChecking,
            onCouponCheckingChange = { couponChecking = it },
            methods = methods,
            selectedMethodId = selectedMethodId,
            onSelectMethod = { selectedMethodId = it },
            loadingMethods = loadingMethods,
            methodsError = methodsError,
            onReloadMethods = { paymentsReloadKey++ },
            pollingTradeNo = pollingTradeNo,
            onPollingTradeNoChange = { pollingTradeNo = it },
            waitingElapsedSec = waitingElapsedSec,
            qrPayContent = qrPayContent,
            onQrPayContentChange = { qrPayContent = it },
            checkoutError = checkoutError,
            onCheckoutErrorChange = { checkoutError = it },
            paymentOutcome = paymentOutcome,
            showPendingDialog = showPendingDialog,
            pendingOrderTradeNo = pendingOrderTradeNo,
            pendingOrderMessage = pendingOrderMessage,
            showChangeConfirm = showChangeConfirm,
            onShowChangeConfirm = { showChangeConfirm = true },
            onCreateOrder = { createOrder() },
            onSnackbar = onSnackbar,
            onDismiss = onDismiss,
            onPlanPurchased = onPlanPurchased,
            onPlanChanged = onPlanChanged,
        )
    }
}
