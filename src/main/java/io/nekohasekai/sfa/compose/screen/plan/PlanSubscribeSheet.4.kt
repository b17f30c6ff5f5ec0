/*
 * Shows a bottom sheet for buying a plan in two steps: on the Plan step the user picks a period,
 * verifies an optional coupon and submits an order; on the Order step the user picks a payment
 * method and checks out. All state lives in remembered mutable states, and the local functions
 * below start coroutines on the composition scope, running network and callback work on
 * Dispatchers.IO. The checkout result decides what happens next: instant success, a QR code sheet
 * whose order status is polled every second, or a browser tab. Success and failure overlays are
 * drawn on top of the sheet, driven by paymentOutcome.
 */
package io.nekohasekai.sfa.compose.screen.plan

import android.app.Application
import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.ktx.launchCustomTab
import io.nekohasekai.sfa.utils.CheckoutResult
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.PassportUserMessage
import io.nekohasekai.sfa.utils.PaymentMethod
import io.nekohasekai.sfa.utils.UserOrderDetail
import io.nekohasekai.sfa.utils.clearAccountSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 订阅购买 Bottom Sheet：两步内联展示（Plan → Order）。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanSubscribeSheet(
    plan: PlanItem,
    api: PassportApiClient,
    onDismiss: () -> Unit,
    onSubmitOrder: suspend (planId: Long, period: String, couponCode: String) -> SaveOrderResult?,
    onCheckout: suspend (tradeNo: String, methodId: Int) -> CheckoutResult,
    onCancelOrder: suspend (tradeNo: String) -> Boolean,
    onCheckOrder: suspend (tradeNo: String) -> UserOrderDetail,
    onVerifyCoupon: suspend (code: String, planId: Long, period: String) -> VerifyCouponData,
    onGoHome: () -> Unit,
    onPaymentSucceeded: (() -> Unit)? = null,
) {
    // Skipping the partially expanded state makes the sheet open fully and hide in one motion.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The application context is kept for clearAccountSession, which takes an Application rather
    // than the composable's context.
    val application = context.applicationContext as Application
    val sheetBackground = Color(0xFFF4F5F7)

    val step = remember { mutableStateOf(SheetStep.Plan) }
    // Defaults to the first available period, so the plan must offer at least one; an empty
    // collection would throw here.
    val selectedPeriod = remember { mutableStateOf(plan.availablePeriods.first().first) }
    val couponQuery = remember { mutableStateOf("") }
    val appliedCoupon = remember { mutableStateOf<AppliedCoupon?>(null) }
    val couponError = remember { mutableStateOf<String?>(null) }
    val couponLoading = remember { mutableStateOf(false) }
    val subscribing = remember { mutableStateOf(false) }
    val orderError = remember { mutableStateOf<String?>(null) }
    val tradeNo = remember { mutableStateOf<String?>(null) }
    val orderDetail = remember { mutableStateOf<UserOrderDetail?>(null) }
    val methods = remember { mutableStateOf(listOf<PaymentMethod>()) }
    // -1 means no payment method is selected; confirmPay refuses to check out a paid order while
    // it is negative.
    val selectedMethodId = remember { mutableIntStateOf(-1) }
    val checkingOut = remember { mutableStateOf(false) }
    val checkoutError = remember { mutableStateOf<String?>(null) }
    val qrPayContent = remember { mutableStateOf<String?>(null) }
    val pollingTradeNo = remember { mutableStateOf<String?>(null) }
    // Moves between Idle, Waiting, Success and Failed, and picks which overlay is shown.
    val paymentOutcome = remember { mutableStateOf(PaymentOutcome.Idle) }

    val currentPeriod = selectedPeriod.value
    val base = plan.priceYuanForPeriod(currentPeriod)
    // A plan with no price for the chosen period shows the negotiated-price text instead of an
    // amount; the coupon does not change this text.
    val priceText = if (base != null) PlanFormatting.formatYuan(base) else PlanFormatting.formatNegotiatedPrice(context)

    // Goes back to the Plan step and clears only checkout and payment state; tradeNo, orderDetail
    // and the applied coupon are kept.
    fun applyPlanStep() {
        step.value = SheetStep.Plan
        checkoutError.value = null
        qrPayContent.value = null
        pollingTradeNo.value = null
        paymentOutcome.value = PaymentOutcome.Idle
    }

    // Hides the sheet with its animation first, then reports dismissal, so the caller removes it
    // only after it has slid away.
    fun dismissSheet() {
        scope.launch {
            sheetState.hide()
            onDismiss()
        }
    }

    // Clearing the QR content first closes the QR overlay and makes the polling effect stop.
    // Hiding, onDismiss and onGoHome then run in that order.
    fun finishWaitingAndGoHome() {
        pollingTradeNo.value = null
        qrPayContent.value = null
        scope.launch {
            sheetState.hide()
            onDismiss()
            onGoHome()
        }
    }

    // Only clears the stored account session; this function does not navigate.
    fun goToLogin() {
        scope.launch {
            clearAccountSession(application)
        }
    }

    // Clearing qrPayContent removes the QR overlay and stops polling, and the Success outcome
    // shows the success overlay.
    fun showPaymentSuccess() {
        qrPayContent.value = null
        pollingTradeNo.value = null
        checkoutError.value = null
        paymentOutcome.value = PaymentOutcome.Success
    }

    // Restarts whenever the trade number, QR content or outcome changes. It polls only while both
    // a trade number and QR content exist, so checkouts that open a browser tab are not polled
    // here.
    LaunchedEffect(tradeNo.value, qrPayContent.value, paymentOutcome.value) {
        val trade = tradeNo.value ?: return@LaunchedEffect
        val pendingQr = qrPayContent.value
        if (pendingQr == null) return@LaunchedEffect
        // paymentOutcome is also a key, so changing it relaunches the effect. The relaunched run
        // writes the same value and goes on polling.
        paymentOutcome.value = PaymentOutcome.Waiting
        while (true) {
            // The first status check happens one second after the QR code appears, and then once
            // per second.
            delay(1_000)
            // A failed request becomes null through getOrNull, so network errors never end the
            // loop; it simply tries again.
            val status = runCatching { withContext(Dispatchers.IO) { api.userTradeCheckOrderStatus(null, trade) } }.getOrNull()
            // Any status not matched below, including null, keeps polling until a key change or
            // leaving the composition cancels the effect.
            when {
                status == -1L -> { showPaymentSuccess(); return@LaunchedEffect }
                // A failed payment records both the Failed outcome and a checkout error message.
                status == 2L -> { paymentOutcome.value = PaymentOutcome.Failed; checkoutError.value = context.getString(R.string.plan_sub_payment_failed); return@LaunchedEffect }
                status == 1L || status == 3L || status == 5L -> { showPaymentSuccess(); return@LaunchedEffect }
            }
        }
    }

    // A blank or whitespace-only code does nothing. The trimmed code is verified against the plan
    // and the currently selected period.
    fun applyOptionalCoupon() {
        val code = couponQuery.value.trim()
        if (code.isEmpty()) return
        scope.launch {
            couponError.value = null
            couponLoading.value = true
            try {
                val verify = withContext(Dispatchers.IO) { onVerifyCoupon(code, plan.id, currentPeriod) }
                // A discount value that is zero or negative is stored as 0, for example -5 becomes
                // 0 while 300 stays 300.
                appliedCoupon.value = AppliedCoupon(code, verify.getValue.takeIf { it > 0 } ?: 0)
            } catch (e: Exception) {
                couponError.value = PassportUserMessage.resolve(e, context.getString(R.string.plan_coupon_verify_failed))
                // A failed check also removes any coupon applied earlier, so a stale discount is
                // never submitted.
                appliedCoupon.value = null
            } finally {
                couponLoading.value = false
            }
        }
    }

    // Submits the order, loads its detail and the payment methods, and only moves to the Order
    // step if all three calls succeed. Any exception keeps the Plan step and shows an error
    // banner.
    fun confirmSubscribe() {
        scope.launch {
            orderError.value = null
            subscribing.value = true
            try {
                // With no applied coupon the order is submitted with an empty coupon code.
                val save = withContext(Dispatchers.IO) { onSubmitOrder(plan.id, currentPeriod, appliedCoupon.value?.code ?: "") }
                tradeNo.value = save?.tradeNo
                // A null result or a null trade number counts as an error; after this check
                // save.tradeNo is known to be non-null.
                if (save?.tradeNo == null) { orderError.value = context.getString(R.string.plan_sheet_order_error); return@launch }
                orderDetail.value = withContext(Dispatchers.IO) { onCheckOrder(save.tradeNo) }
                methods.value = withContext(Dispatchers.IO) { api.userOrderGetPaymentMethod(null) }
                // Preselects the first returned method, or -1 if the list is empty.
                selectedMethodId.intValue = methods.value.firstOrNull()?.id ?: -1
                step.value = SheetStep.Order
            } catch (e: Exception) {
                orderError.value = PassportUserMessage.resolve(e, context.getString(R.string.plan_sheet_order_error))
            } finally {
                subscribing.value = false
            }
        }
    }

    fun confirmPay() {
        scope.launch {
            checkoutError.value = null
            val trade = tradeNo.value
            val detail = orderDetail.value
            if (trade == null || trade.isBlank() || detail == null) return@launch
            // A non-zero total, whether positive or negative, requires the user's chosen method; a
            // zero total skips selection.
            val needsPaymentSelection = detail.totalAmountCents != 0L
            // Free orders use the first available method, falling back to 1
            val methodId = if (needsPaymentSelection) selectedMethodId.intValue else methods.value.firstOrNull()?.id ?: 1
            // A paid order with no selected method returns silently without showing an error.
            if (needsPaymentSelection && methodId < 0) return@launch
            // orEmpty turns a null token into an empty string, so the blank check below covers
            // both missing and empty tokens.
            val authData = withContext(Dispatchers.IO) { PassportUiClientHolder.authToken(context) }.orEmpty()
            // A missing token stops here, before the loading flag is raised.
            if (authData.isBlank()) { checkoutError.value = ""; return@launch }
            checkingOut.value = true
            // runCatching inside the IO block turns any checkout exception into a Result, so the
            // loading flag below is always reset.
            val result = withContext(Dispatchers.IO) {
                runCatching { api.userOrderCheckout(authData, trade, methodId) }
            }
            checkingOut.value = false
            result.onSuccess { checkout ->
                when (checkout.type) {
                    -1 -> showPaymentSuccess()
                    // Setting the QR content opens the QR overlay and starts the polling effect
                    // for this trade.
                    0 -> {
                        qrPayContent.value = checkout.data
                        pollingTradeNo.value = trade
                    }
                    // Type 1 and any other type both open the returned data in a custom tab when
                    // it is not blank, without starting QR polling.
                    1 -> {
                        if (checkout.data.isNotBlank()) {
                            context.launchCustomTab(checkout.data)
                        }
                        pollingTradeNo.value = trade
                    }
                    else -> {
                        if (checkout.data.isNotBlank()) {
                            context.launchCustomTab(checkout.data)
                        }
                        pollingTradeNo.value = trade
                    }
                }
            }.onFailure { e ->
                checkoutError.value = PassportUserMessage.resolve(e, context.getString(R.string.plan_sheet_checkout_error))
            }
        }
    }

    // Swiping or tapping the scrim calls onDismiss directly, while the close button goes through
    // dismissSheet to animate first.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = sheetBackground
    ) {
        Column(
            modifier = Modifier
                .navigationBarsPadding()
                .padding(horizontal = 20.dp, vertical = 8.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = if (step.value == SheetStep.Plan) stringResource(R.string.plan_sheet_title)
                    else stringResource(R.string.plan_sheet_order_title),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold
                )
                IconButton(onClick = ::dismissSheet) {
                    Icon(Icons.Rounded.Close, contentDescription = stringResource(R.string.close))
                }
            }

            Spacer(Modifier.height(4.dp))

            // The new step fades in over 150 ms while the old one fades out over 100 ms.
            AnimatedContent(
                targetState = step.value,
                transitionSpec = { fadeIn(tween(150)) togetherWith fadeOut(tween(100)) },
                label = "sheetStep"
            ) { current ->
                when (current) {
                    SheetStep.Plan -> {
                        // The coupon query state object itself is passed down. Editing the code
                        // also clears the previous coupon error.
                        PlanStepPage(
                            plan = plan,
                            period = currentPeriod,
                            priceText = priceText,
                            verb = PlanStepVerb.Subscribe,
                            couponQuery = couponQuery,
                            couponLoading = couponLoading.value,
                            couponError = couponError.value,
                            appliedCoupon = appliedCoupon.value,
                            onCouponQueryChange = {
                                couponQuery.value = it
                                couponError.value = null
                            },
                            onApplyCoupon = ::applyOptionalCoupon,
                            errorBanner = orderError.value,
                            onConfirm = ::confirmSubscribe,
                            confirmLoading = subscribing.value,
                        )
                    }
                    SheetStep.Order -> {
                        // Changing the payment method here updates selectedMethodId, which
                        // confirmPay reads.
                        OrderStepPage(
                            plan = plan,
                            period = currentPeriod,
                            methods = methods.value,
                            orderDetail = orderDetail.value,
                            checkoutError = checkoutError.value,
                            checkingOut = checkingOut.value,
                            selectedMethodId = selectedMethodId.intValue,
                            onSelectMethod = { selectedMethodId.intValue = it },
                            onShowAuthLogin = ::goToLogin,
                            onCancel = {
                                val trade = tradeNo.value
                                applyPlanStep()
                                if (trade != null) {
                                    // Cancelling is fire-and-forget: the sheet has already
                                    // returned to the Plan step, and a failed cancel is ignored.
                                    scope.launch {
                                        runCatching { withContext(Dispatchers.IO) { onCancelOrder(trade) } }
                                    }
                                }
                            },
                            onConfirmPay = ::confirmPay,
                        )
                    }
                }
            }
        }
    }

    // ── Overlays: QR sheet + success / failure ──

    qrPayContent.value?.let { qrContent ->
        QrPaySheet(
            content = qrContent,
            isWaitingPayment = paymentOutcome.value == PaymentOutcome.Waiting,
            onDismiss = { qrPayContent.value = null },
            onFinishWaiting = ::finishWaitingAndGoHome,
        )
    }

    // Confirming success resets the outcome to Idle, then hides and dismisses the whole sheet.
    SubscribeOutcomeOverlay(
        isVisible = paymentOutcome.value == PaymentOutcome.Success,
        isSuccess = true,
        onPrimaryAction = {
            paymentOutcome.value = PaymentOutcome.Idle
            scope.launch { sheetState.hide(); onDismiss() }
        },
    )

    // Confirming failure only resets the outcome to Idle and leaves the sheet on its current step.
    SubscribeOutcomeOverlay(
        isVisible = paymentOutcome.value == PaymentOutcome.Failed,
        isSuccess = false,
        failureMessage = stringResource(R.string.plan_sub_payment_failed),
        onPrimaryAction = {
            paymentOutcome.value = PaymentOutcome.Idle
            paymentOutcome.value = PaymentOutcome.Idle
        },
    )
}
