/*
 * Shows a bottom sheet that loads one order by trade number, lets the user pick a payment method,
 * checks out, waits for payment and then shows the result. The first effect loads the order
 * detail. Once the order total is known and nonzero, a second effect loads the payment methods.
 * confirmPay sends the checkout and then either records success at once or sets pollingTradeNo; in
 * the second case it shows a QR dialog or opens a browser tab. Two effects keyed on pollingTradeNo
 * run a seconds counter and a status poll, and clearing that value stops both. The sheet body
 * shows an outcome, the waiting view, loading, an error or the payment step, in that order of
 * priority.
 */
package io.nekohasekai.sfa.compose.screen.order

import android.app.Application
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.AppLoadingIndicator
import io.nekohasekai.sfa.compose.component.qr.QRCodeDialog
import io.nekohasekai.sfa.compose.screen.plan.OrderCheckoutSummary
import io.nekohasekai.sfa.compose.screen.plan.PaymentOutcome
import io.nekohasekai.sfa.compose.screen.plan.PaymentResultContent
import io.nekohasekai.sfa.compose.screen.plan.PaymentStepContent
import io.nekohasekai.sfa.compose.screen.plan.SheetTitleColor
import io.nekohasekai.sfa.compose.screen.plan.WaitingPaymentContent
import io.nekohasekai.sfa.compose.util.QRCodeGenerator
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.ktx.launchCustomTab
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.PassportUserMessage
import io.nekohasekai.sfa.utils.PaymentMethod
import io.nekohasekai.sfa.utils.UserOrderDetail
import io.nekohasekai.sfa.utils.clearAccountSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderPaymentSheet(
    tradeNo: String,
    onDismiss: () -> Unit,
    onPaid: () -> Unit,
) {
    val context = LocalContext.current
    // Used only by clearAccountSession; the cast throws if applicationContext is not an
    // Application.
    val application = context.applicationContext as Application
    // Read during composition so the click handlers can compare an error string with it and choose
    // between signing in again and retrying.
    val noAuthMessage = stringResource(R.string.user_info_no_auth)
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Remembered so one client survives recompositions.
    val client = remember { PassportApiClient() }

    var orderDetail by remember { mutableStateOf<UserOrderDetail?>(null) }
    // Starts true so the first frame shows the loading indicator before the first effect has run.
    var loadingOrderDetail by remember { mutableStateOf(true) }
    var orderDetailError by remember { mutableStateOf<String?>(null) }

    var methods by remember { mutableStateOf<List<PaymentMethod>>(emptyList()) }
    var loadingMethods by remember { mutableStateOf(false) }
    var methodsError by remember { mutableStateOf<String?>(null) }
    // -1 means no method is chosen; confirmPay will not check out a paid order while it stays -1.
    var selectedMethodId by remember { mutableIntStateOf(-1) }
    var checkoutError by remember { mutableStateOf<String?>(null) }
    var checkingOut by remember { mutableStateOf(false) }
    // Non-null while waiting for payment; both polling effects key on it and stop once it is
    // cleared or changed.
    var pollingTradeNo by remember { mutableStateOf<String?>(null) }
    var waitingElapsedSec by remember { mutableIntStateOf(0) }
    var qrPayContent by remember { mutableStateOf<String?>(null) }
    var paymentOutcome by remember { mutableStateOf<PaymentOutcome?>(null) }
    // Incrementing this restarts the payment-methods effect, which is how a retry works.
    var methodsReloadKey by remember { mutableIntStateOf(0) }

    // Only clears the stored session in the background; the sheet stays open.
    fun goToLogin() {
        scope.launch {
            clearAccountSession(application)
        }
    }

    // pollingTradeNo is cleared before the hide animation so both polling loops stop at once;
    // onDismiss runs only after hide() returns.
    fun dismissSheet() {
        pollingTradeNo = null
        scope.launch {
            sheetState.hide()
            onDismiss()
        }
    }

    // Also closes the QR dialog, which dismissSheet alone would leave showing.
    fun cancelPaymentWaiting() {
        pollingTradeNo = null
        qrPayContent = null
        dismissSheet()
    }

    // Returns true only when the detail loads. Blank auth data stops early with the same string as
    // noAuthMessage, so the error's button leads to sign-in rather than a retry. Settings and the
    // network call both run on the IO dispatcher.
    suspend fun loadOrderDetailForTrade(tradeNumber: String): Boolean {
        loadingOrderDetail = true
        orderDetailError = null
        val authData = withContext(Dispatchers.IO) { Settings.accountAuthData }
        if (authData.isBlank()) {
            loadingOrderDetail = false
            orderDetailError = context.getString(R.string.user_info_no_auth)
            return false
        }
        val result = withContext(Dispatchers.IO) { client.fetchOrderDetail(authData, tradeNumber) }
        loadingOrderDetail = false
        // On failure orderDetail is nulled, so the body shows the error branch instead of a stale
        // order.
        return result.fold(
            onSuccess = { detail ->
                orderDetail = detail
                orderDetailError = null
                true
            },
            onFailure = { e ->
                orderDetail = null
                orderDetailError = PassportUserMessage.resolve(
                    e,
                    context.getString(R.string.order_detail_load_error),
                )
                false
            },
        )
    }

    // A free order (0 cents) uses the first loaded method, or id 1 when none are loaded. The
    // methods effect skips free orders, so id 1 is what is normally sent. A paid order returns
    // without any message if no method is selected.
    fun confirmPay() {
        scope.launch {
            checkoutError = null
            // With no loaded detail there is nothing to pay, so the tap does nothing.
            val detail = orderDetail ?: return@launch
            val checkoutMethodId = if (detail.totalAmountCents == 0L) {
                methods.firstOrNull()?.id ?: 1
            } else {
                val methodId = selectedMethodId
                if (methodId < 0) return@launch
                methodId
            }
            val authData = withContext(Dispatchers.IO) { Settings.accountAuthData }
            if (authData.isBlank()) {
                checkoutError = context.getString(R.string.user_info_no_auth)
                return@launch
            }
            // Set only around the network call, after the checks above, so an early return never
            // leaves the spinner stuck on.
            checkingOut = true
            val checkout = withContext(Dispatchers.IO) {
                client.checkoutOrder(authData, tradeNo, checkoutMethodId)
            }
            checkingOut = false
            // For example, type 0 with data "X" shows a QR code of "X" and starts polling. Type 2
            // with a URL opens that URL and polls. Type -1 records success with no polling.
            checkout.fold(
                onSuccess = { result ->
                    // -1: already paid, 0: pay by QR code, otherwise: open the payment page
                    when (result.type) {
                        -1 -> {
                            paymentOutcome = PaymentOutcome.Success
                        }
                        0 -> {
                            qrPayContent = result.data
                            pollingTradeNo = tradeNo
                        }
                        else -> {
                            // Blank data still starts polling, even though nothing was opened.
                            if (result.data.isNotBlank()) {
                                context.launchCustomTab(result.data)
                            }
                            pollingTradeNo = tradeNo
                        }
                    }
                },
                onFailure = { e ->
                    checkoutError = PassportUserMessage.resolve(
                        e,
                        context.getString(R.string.plan_sheet_checkout_error),
                    )
                },
            )
        }
    }

    LaunchedEffect(tradeNo) {
        loadOrderDetailForTrade(tradeNo)
    }

    // Keyed on the total so it runs when the detail first arrives (null to a value), and on
    // methodsReloadKey for retries; free orders need no method list.
    LaunchedEffect(orderDetail?.totalAmountCents, methodsReloadKey) {
        val detail = orderDetail
        if (detail == null || detail.totalAmountCents == 0L) return@LaunchedEffect
        loadingMethods = true
        methodsError = null
        val authData = withContext(Dispatchers.IO) { Settings.accountAuthData }
        if (authData.isBlank()) {
            loadingMethods = false
            methodsError = context.getString(R.string.user_info_no_auth)
            return@LaunchedEffect
        }
        val result = withContext(Dispatchers.IO) { client.fetchPaymentMethods(authData) }
        result.fold(
            onSuccess = { resolved ->
                methods = resolved
                selectedMethodId = resolved.firstOrNull()?.id ?: -1
                loadingMethods = false
                methodsError = null
            },
            onFailure = { e ->
                methods = emptyList()
                selectedMethodId = -1
                loadingMethods = false
                methodsError = PassportUserMessage.resolve(
                    e,
                    context.getString(R.string.plan_sheet_payment_load_error),
                )
            },
        )
    }

    // Drives the elapsed seconds shown while waiting. The loop re-reads pollingTradeNo every
    // second, so clearing it ends the count, and a null key resets the count to 0.
    LaunchedEffect(pollingTradeNo) {
        val tn = pollingTradeNo
        if (tn == null) {
            waitingElapsedSec = 0
            return@LaunchedEffect
        }
        waitingElapsedSec = 0
        while (pollingTradeNo == tn) {
            delay(1_000)
            waitingElapsedSec++
        }
    }

    // Polls the trade status every 2 seconds, up to 120 times.
    LaunchedEffect(pollingTradeNo) {
        // The window is 120 × 2 s = 240 s. A failed request (null) or status 0 counts as still
        // pending. Blank auth data clears polling without setting an outcome, which returns the
        // sheet to the payment step.
        val tn = pollingTradeNo ?: return@LaunchedEffect
        val authData = withContext(Dispatchers.IO) { Settings.accountAuthData }
        if (authData.isBlank()) {
            pollingTradeNo = null
            return@LaunchedEffect
        }
        repeat(120) {
            delay(2_000)
            // Checked after each delay so a cancel or a manual confirm ends the loop before
            // another request goes out.
            if (pollingTradeNo != tn) return@LaunchedEffect
            val status = withContext(Dispatchers.IO) { client.checkOrderStatus(authData, tn).getOrNull() }
            // Any other nonzero status clears polling but sets no outcome, which leaves the user
            // on the payment step.
            if (status != null && status != 0) {
                pollingTradeNo = null
                // 1 and 3: paid, 2: cancelled
                when (status) {
                    1, 3 -> {
                        paymentOutcome = PaymentOutcome.Success
                    }
                    2 -> {
                        paymentOutcome = PaymentOutcome.Failed(
                            context.getString(R.string.plan_sheet_pay_cancelled),
                        )
                    }
                }
                return@LaunchedEffect
            }
        }
        // A timeout is reported only if nothing cleared or replaced the polled trade while the
        // loop ran.
        if (pollingTradeNo == tn) {
            pollingTradeNo = null
            paymentOutcome = PaymentOutcome.Failed(context.getString(R.string.plan_sheet_pay_timeout))
        }
    }

    // Closing this dialog only clears qrPayContent; polling carries on in the sheet.
    if (qrPayContent != null) {
        QRCodeDialog(
            bitmap = QRCodeGenerator.rememberBitmap(qrPayContent!!),
            onDismiss = { qrPayContent = null },
        )
    }

    // A swipe or outside tap after a successful payment still reports onPaid before closing.
    ModalBottomSheet(
        onDismissRequest = {
            if (paymentOutcome is PaymentOutcome.Success) {
                onPaid()
            }
            dismissSheet()
        },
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
            // The order of these branches sets the priority. For example, after a timeout
            // pollingTradeNo is null and the outcome is Failed, so the result view is shown, not
            // the payment step.
            when {
                outcome != null -> {
                    val isSuccess = outcome is PaymentOutcome.Success
                    val message = when (outcome) {
                        is PaymentOutcome.Success -> stringResource(R.string.plan_sheet_pay_thanks)
                        is PaymentOutcome.Failed -> outcome.message
                    }
                    PaymentResultContent(
                        isSuccess,
                        message,
                        {
                            when (outcome) {
                                is PaymentOutcome.Success -> {
                                    onPaid()
                                    dismissSheet()
                                }
                                is PaymentOutcome.Failed -> {
                                    // Clearing a failed outcome returns to the payment step with
                                    // the same detail and methods, so the user can try again.
                                    paymentOutcome = null
                                }
                            }
                        },
                    )
                }

                pollingTradeNo != null -> {
                    WaitingPaymentContent(
                        waitingElapsedSec,
                        false,
                        { cancelPaymentWaiting() },
                        {
                            // Marks success locally without one more status check, and stops both
                            // polling effects.
                            pollingTradeNo = null
                            paymentOutcome = PaymentOutcome.Success
                        },
                    )
                }

                loadingOrderDetail -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 160.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        AppLoadingIndicator()
                    }
                }

                orderDetailError != null -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A blank error falls back to the generic load-error text.
                        val errorText = (orderDetailError ?: "").ifBlank {
                            stringResource(R.string.order_detail_load_error)
                        }
                        Text(errorText, color = SheetTitleColor)
                        TextButton(
                            onClick = {
                                // A missing login can only be fixed by signing in again.
                                if (orderDetailError == noAuthMessage) {
                                    goToLogin()
                                } else {
                                    // A retry reloads the same trade in the sheet's scope; the
                                    // loading flag switches the body back to the indicator.
                                    scope.launch { loadOrderDetailForTrade(tradeNo) }
                                }
                            },
                        ) {
                            Text(stringResource(R.string.user_info_retry))
                        }
                    }
                }

                orderDetail != null -> {
                    val detail = orderDetail!!
                    Text(
                        stringResource(R.string.order_go_pay),
                        color = SheetTitleColor,
                        fontWeight = FontWeight.SemiBold,
                    )
                    OrderCheckoutSummary(detail)
                    PaymentStepContent(
                        methods,
                        loadingMethods,
                        methodsError,
                        checkoutError,
                        checkingOut,
                        selectedMethodId,
                        detail.totalAmountCents == 0L,
                        { selectedMethodId = it },
                        {
                            // A missing login leads to sign-in; any other methods error bumps the
                            // reload key to refetch.
                            if (methodsError == noAuthMessage) {
                                goToLogin()
                            } else {
                                methodsReloadKey++
                            }
                        },
                        { dismissSheet() },
                        { confirmPay() },
                    )
                }

                else -> {}
            }
        }
    }
}
