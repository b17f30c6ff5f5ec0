/*
 * Holds the event handlers and the body composable for the plan subscription bottom sheet. Most
 * handlers are thin wrappers: they may clear one dialog flag, then pass their arguments on to
 * placeOrder, cancelRemotePendingOrder, backFromPendingOrder or dismissSheet. The composable reads
 * many MutableState holders supplied by its caller and shows exactly one view, chosen in this
 * order: payment result, waiting-for-payment, period step, then order step. Handlers and lambdas
 * all write to those same holders, so each write causes a recomposition that can switch the view.
 * Network calls run in coroutines on the passed scope, and each one clears its busy flag after it
 * finishes, whether it succeeded or failed.
 */
package io.nekohasekai.sfa.compose.screen.plan

import android.app.Application
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.AppLoadingIndicator
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.PaymentMethod
import io.nekohasekai.sfa.utils.UserOrderDetail
import io.nekohasekai.sfa.utils.UserPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Its only effect is to set the prompt text back to null; nothing else about the pending order
 * changes.
 */
private fun onPendingOrderPromptDismiss(pendingOrderPrompt: MutableState<String?>) {
    pendingOrderPrompt.value = null
}

/**
 * Passes all seventeen arguments unchanged and in the same order to cancelRemotePendingOrder.
 * Several arguments share types such as MutableState<Boolean> or MutableState<String?>, so
 * swapping two of them would still compile but would wire the wrong state.
 */
private fun onCancelPendingOrderConfirm(
    scope: CoroutineScope,
    isCancellingOrder: MutableState<Boolean>,
    pendingOrderTradeNo: MutableState<String?>,
    client: PassportApiClient,
    context: Context,
    step: MutableState<SheetStep>,
    isCheckingPendingOrder: MutableState<Boolean>,
    isLoadingOrderDetail: MutableState<Boolean>,
    authToken: String,
    selectedPeriodKey: MutableState<String?>,
    orderDetail: MutableState<UserOrderDetail?>,
    paymentMethods: MutableState<List<PaymentMethod>>,
    isLoadingPaymentMethods: MutableState<Boolean>,
    orderSubmitError: MutableState<String?>,
    orderDetailLoadError: MutableState<String?>,
    plan: UserPlan,
    isOrderSubmitting: MutableState<Boolean>,
) {
    cancelRemotePendingOrder(
        scope, isCancellingOrder, pendingOrderTradeNo, client, context, step, isCheckingPendingOrder,
        isLoadingOrderDetail, authToken, selectedPeriodKey, orderDetail, paymentMethods, isLoadingPaymentMethods,
        orderSubmitError, orderDetailLoadError, plan, isOrderSubmitting,
    )
}

/**
 * The opt-in is needed because SheetState is experimental Material3 API. The handler only forwards
 * its arguments.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun onBackFromPendingOrder(
    isCancellingOrder: MutableState<Boolean>,
    pendingOrderTradeNo: MutableState<String?>,
    hasPendingOrder: MutableState<Boolean>,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    backFromPendingOrder(isCancellingOrder, pendingOrderTradeNo, hasPendingOrder, scope, sheetState, onDismiss)
}

private fun onPlaceOrderConfirmDismiss(showPlaceOrderConfirm: MutableState<Boolean>) {
    showPlaceOrderConfirm.value = false
}

private fun onPlaceOrderConfirm(
    showPlaceOrderConfirm: MutableState<Boolean>,
    scope: CoroutineScope,
    authToken: String,
    context: Context,
    isOrderSubmitting: MutableState<Boolean>,
    isCheckingPendingOrder: MutableState<Boolean>,
    isLoadingOrderDetail: MutableState<Boolean>,
    orderDetailLoadError: MutableState<String?>,
    paymentMethods: MutableState<List<PaymentMethod>>,
    isLoadingPaymentMethods: MutableState<Boolean>,
    orderSubmitError: MutableState<String?>,
    client: PassportApiClient,
    plan: UserPlan,
    orderDetail: MutableState<UserOrderDetail?>,
    step: MutableState<SheetStep>,
    paymentOutcome: MutableState<PaymentOutcome?>,
    pendingOrderTradeNo: MutableState<String?>,
) {
    // The confirm flag is cleared before placeOrder is called, so the dialog closes as the order
    // call starts, however that call later ends.
    showPlaceOrderConfirm.value = false
    placeOrder(
        scope, authToken, context, isOrderSubmitting, isCheckingPendingOrder, isLoadingOrderDetail,
        orderDetailLoadError, paymentMethods, isLoadingPaymentMethods, orderSubmitError, client, plan,
        orderDetail, step, paymentOutcome, pendingOrderTradeNo,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
private fun onOrderNoticeDismiss(
    showOrderNotice: MutableState<Boolean>,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    // Declining the notice closes both the notice and the whole sheet, so the order is not placed
    // on this path.
    showOrderNotice.value = false
    dismissSheet(scope, sheetState, onDismiss)
}

private fun onOrderNoticeConfirm(
    showOrderNotice: MutableState<Boolean>,
    scope: CoroutineScope,
    authToken: String,
    context: Context,
    isOrderSubmitting: MutableState<Boolean>,
    isCheckingPendingOrder: MutableState<Boolean>,
    isLoadingOrderDetail: MutableState<Boolean>,
    orderDetailLoadError: MutableState<String?>,
    paymentMethods: MutableState<List<PaymentMethod>>,
    isLoadingPaymentMethods: MutableState<Boolean>,
    orderSubmitError: MutableState<String?>,
    client: PassportApiClient,
    plan: UserPlan,
    orderDetail: MutableState<UserOrderDetail?>,
    step: MutableState<SheetStep>,
    paymentOutcome: MutableState<PaymentOutcome?>,
    pendingOrderTradeNo: MutableState<String?>,
) {
    // Identical to onPlaceOrderConfirm except for which dialog flag it clears. Both reach
    // placeOrder with the same argument list.
    showOrderNotice.value = false
    placeOrder(
        scope, authToken, context, isOrderSubmitting, isCheckingPendingOrder, isLoadingOrderDetail,
        orderDetailLoadError, paymentMethods, isLoadingPaymentMethods, orderSubmitError, client, plan,
        orderDetail, step, paymentOutcome, pendingOrderTradeNo,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
private fun onSheetDismissRequest(
    onPaid: () -> Unit,
    onRefresh: () -> Unit,
    paymentOutcome: MutableState<PaymentOutcome?>,
    waitingPayment: MutableState<String?>,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    // Only a Success outcome calls onPaid and then onRefresh. A Failed or null outcome dismisses
    // without calling either.
    if (paymentOutcome.value is PaymentOutcome.Success) {
        onPaid()
        onRefresh()
    }
    // Clearing waitingPayment means the waiting branch is not picked if these holders are read
    // again.
    waitingPayment.value = null
    dismissSheet(scope, sheetState, onDismiss)
}

/**
 * Sheet body: shows the payment result, the waiting-for-payment view, the period step,
 * or the order step (loading, load error with retry, or payment methods).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ColumnScope.PlanSubscribeSheetContent(
    onPaid: () -> Unit,
    onDismiss: () -> Unit,
    onRefresh: () -> Unit,
    isResumedPendingOrder: Boolean,
    scope: CoroutineScope,
    sheetState: SheetState,
    authToken: String,
    application: Application,
    context: Context,
    paymentOutcome: MutableState<PaymentOutcome?>,
    waitingPayment: MutableState<String?>,
    waitingSeconds: MutableIntState,
    paymentPollJob: MutableState<Job?>,
    pendingOrderTradeNo: MutableState<String?>,
    isCheckingPendingOrder: MutableState<Boolean>,
    orderDetail: MutableState<UserOrderDetail?>,
    orderDetailLoadError: MutableState<String?>,
    paymentError: MutableState<String?>,
    step: MutableState<SheetStep>,
    orderSubmitError: MutableState<String?>,
    plan: UserPlan,
    price: Long?,
    selectedPeriod: PlanPeriodDef,
    periods: List<PlanPeriodDef>,
    onPeriodSelected: (PlanPeriodDef) -> Unit,
    periodKey: String,
    isOrderSubmitting: MutableState<Boolean>,
    isLoadingOrderDetail: MutableState<Boolean>,
    isCancellingOrder: MutableState<Boolean>,
    isOrderSubmitErrorHidden: MutableState<Boolean>,
    client: PassportApiClient,
    pendingOrderPrompt: MutableState<String?>,
    showPlaceOrderConfirm: MutableState<Boolean>,
    showOrderNotice: MutableState<Boolean>,
    paymentMethods: MutableState<List<PaymentMethod>>,
    isLoadingPaymentMethods: MutableState<Boolean>,
    paymentNotice: MutableState<String?>,
    isPaying: MutableState<Boolean>,
    selectedPaymentMethodIndex: MutableIntState,
    paymentNoticeReload: MutableIntState,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The outcome is checked before waitingPayment. If both are set, for example a Success
        // outcome and a trade number still waiting, the result view is shown.
        val outcome = paymentOutcome.value
        if (outcome != null) {
            val success = outcome is PaymentOutcome.Success
            val message = when (outcome) {
                is PaymentOutcome.Success -> stringResource(R.string.plan_sheet_pay_thanks)
                is PaymentOutcome.Failed -> outcome.message
            }
            // The close action does the same onPaid and onRefresh work as onSheetDismissRequest on
            // success. Unlike that handler, it resets paymentOutcome to null and calls onDismiss
            // directly instead of going through dismissSheet.
            PaymentResultContent(
                success,
                message,
                {
                    if (outcome is PaymentOutcome.Success) {
                        onPaid()
                        onRefresh()
                    }
                    paymentOutcome.value = null
                    onDismiss()
                },
            )
        } else if (waitingPayment.value != null) {
            WaitingPaymentContent(
                waitingSeconds.intValue,
                false,
                {
                    backFromWaitingPayment(
                        isResumedPendingOrder, scope, waitingPayment, paymentPollJob, pendingOrderTradeNo,
                        isCheckingPendingOrder, orderDetail, orderDetailLoadError, paymentError, sheetState,
                        onDismiss, step, orderSubmitError,
                    )
                },
                {
                    // The polling job is cancelled before its reference is dropped, so the poll
                    // coroutine stops. Clearing waitingPayment then takes the UI out of the
                    // waiting branch, and the sheet is closed after the refresh.
                    paymentPollJob.value?.cancel()
                    paymentPollJob.value = null
                    waitingPayment.value = null
                    onRefresh()
                    dismissSheet(scope, sheetState, onDismiss)
                },
            )
        } else if (step.value == SheetStep.Period) {
            // Caps the period step at 90% of the screen height; an 800dp-tall screen gives a 720dp
            // limit. PeriodStepContent gets weight(1f, fill = false), so it gives up space inside
            // this cap while SheetSummary keeps its natural height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = (LocalConfiguration.current.screenHeightDp * 0.9f).dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                SheetSummary(plan.name, price, selectedPeriod)
                // Any one of the three in-flight flags blocks the period actions.
                val isBusy = isOrderSubmitting.value || isLoadingOrderDetail.value || isCancellingOrder.value
                // The hidden flag only masks the error on screen. orderSubmitError keeps its value
                // until it is cleared elsewhere, for example when the period changes.
                val submitError = if (isOrderSubmitErrorHidden.value) null else orderSubmitError.value
                PeriodStepContent(
                    periods,
                    plan,
                    selectedPeriod,
                    { period ->
                        onPeriodSelected(period)
                        // Choosing a new period drops all state tied to a previous order,
                        // including its trade number, detail, errors and waiting marker. This
                        // keeps an order made for the old period from carrying over to the new
                        // one.
                        isCheckingPendingOrder.value = false
                        pendingOrderTradeNo.value = null
                        orderDetail.value = null
                        orderDetailLoadError.value = null
                        waitingPayment.value = null
                        // Only the job reference is cleared here; the job itself is not cancelled.
                        paymentPollJob.value = null
                        paymentError.value = null
                        orderSubmitError.value = null
                    },
                    isBusy,
                    submitError,
                    { dismissSheet(scope, sheetState, onDismiss) },
                    {
                        // The order is submitted with the periodKey passed in by the caller, not
                        // one derived from the period picked in this lambda.
                        submitOrder(
                            scope, isCancellingOrder, orderSubmitError, client, plan, periodKey, pendingOrderPrompt,
                            context, orderDetailLoadError, pendingOrderTradeNo, isCheckingPendingOrder, orderDetail,
                            step, isLoadingOrderDetail, isOrderSubmitting, showPlaceOrderConfirm, showOrderNotice,
                            isOrderSubmitErrorHidden,
                        )
                    },
                    {
                        // Same target as the submit action, but it also receives authToken and
                        // application, which submitOrder does not get.
                        refreshAndSubmitOrder(
                            authToken, orderSubmitError, scope, application, isCancellingOrder, client, plan,
                            periodKey, pendingOrderPrompt, context, orderDetailLoadError, pendingOrderTradeNo,
                            isCheckingPendingOrder, orderDetail, step, isLoadingOrderDetail, isOrderSubmitting,
                            showPlaceOrderConfirm, showOrderNotice, isOrderSubmitErrorHidden,
                        )
                    },
                    Modifier.weight(1f, fill = false),
                )
            }
        } else {
            // Within the order step, loading wins over a load error, and a load error wins over a
            // loaded detail. If none of the three is set, this branch draws nothing.
            if (isLoadingOrderDetail.value) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 160.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    AppLoadingIndicator()
                }
            } else if (orderDetailLoadError.value != null) {
                // orEmpty turns the nullable value into a String. A blank message, such as a
                // failure with no text, falls back to the generic order-detail error string.
                val message = orderDetailLoadError.value.orEmpty()
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = if (message.isBlank()) stringResource(R.string.plan_sheet_order_detail_error) else message,
                        color = SheetTitleColor,
                    )
                    // Retry works only when a trade number exists, and the button is disabled
                    // otherwise. Clearing the error and setting the loading flag before the launch
                    // makes the spinner branch take over at once.
                    Button(
                        onClick = {
                            val tradeNo = pendingOrderTradeNo.value
                            if (tradeNo != null) {
                                orderDetailLoadError.value = null
                                isLoadingOrderDetail.value = true
                                scope.launch {
                                    // Result.fold sends the outcome to exactly one callback. A
                                    // failure with no message stores an empty string, which the
                                    // blank check above replaces with the generic text.
                                    client.getOrderDetail(tradeNo).fold(
                                        onSuccess = { detail -> orderDetail.value = detail },
                                        onFailure = { e -> orderDetailLoadError.value = e.message.orEmpty() },
                                    )
                                    // The loading flag is reset after either fold branch, so a
                                    // failed retry returns to the error view with the Retry button
                                    // enabled again.
                                    isLoadingOrderDetail.value = false
                                }
                            }
                        },
                        enabled = !isLoadingOrderDetail.value && pendingOrderTradeNo.value != null,
                    ) {
                        Text(stringResource(R.string.retry))
                    }
                }
            } else if (orderDetail.value != null) {
                // The holder is read a second time after its null check. The branch condition
                // ensured it was non-null for this composition.
                val detail = orderDetail.value!!
                // An order counts as free only when its total is exactly 0 cents. A total of 0 is
                // free; a total of 1 cent is not.
                val isFree = detail.totalAmountCents == 0L
                PaymentStepHeader(
                    detail,
                    true,
                    {
                        backFromPaymentStep(
                            isResumedPendingOrder, scope, waitingPayment, paymentPollJob, sheetState, onDismiss, step,
                        )
                    },
                )
                PaymentStepContent(
                    paymentMethods.value,
                    isLoadingPaymentMethods.value,
                    paymentNotice.value,
                    paymentError.value,
                    isPaying.value,
                    selectedPaymentMethodIndex.intValue,
                    isFree,
                    { index: Int -> selectedPaymentMethodIndex.intValue = index },
                    {
                        // Clears the notice and adds one to the reload counter, for example 2
                        // becomes 3. This gives each retry a new counter value.
                        paymentNotice.value = null
                        paymentNoticeReload.intValue += 1
                    },
                    { dismissSheet(scope, sheetState, onDismiss) },
                    {
                        // Payment needs both a trade number and a method at the selected index.
                        // getOrNull returns null for an out-of-range index, such as index 3 with
                        // only two methods, and then the click does nothing.
                        val tradeNo = pendingOrderTradeNo.value
                        val method = paymentMethods.value.getOrNull(selectedPaymentMethodIndex.intValue)
                        if (tradeNo != null && method != null) {
                            paymentError.value = null
                            isPaying.value = true
                            scope.launch {
                                // Checkout is called with a null token. On success the refreshed
                                // detail is stored and waitingPayment is set to the trade number,
                                // so the next recomposition moves to the waiting view. On failure
                                // the exception message is shown, or the activation-failed string
                                // if there is none.
                                client.checkoutOrder(tradeNo, method = method, token = null).fold(
                                    onSuccess = { refreshed ->
                                        orderDetail.value = refreshed
                                        waitingPayment.value = tradeNo
                                    },
                                    onFailure = { e ->
                                        paymentError.value =
                                            e.message ?: context.getString(R.string.payment_activation_failed)
                                    },
                                )
                                // isPaying is cleared after either outcome, so the pay action is
                                // usable again after a failure.
                                isPaying.value = false
                            }
                        }
                    },
                )
            }
        }
    }
}
