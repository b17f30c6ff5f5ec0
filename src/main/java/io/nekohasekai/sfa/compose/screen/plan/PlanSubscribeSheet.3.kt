package io.nekohasekai.sfa.compose.screen.plan

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.ktx.showTextToast
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.UserOrderDetail
import io.nekohasekai.sfa.utils.UserPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Closes the dialog and the sheet without cancelling the pending order on the server.
 */
private fun backFromPendingOrder(
    showPendingOrderDialog: MutableState<Boolean>,
    pendingOrderTradeNo: MutableState<String?>,
    pendingOrderMessage: MutableState<String?>,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    setShowPendingOrderDialog(showPendingOrderDialog, false)
    setPendingOrderTradeNo(pendingOrderTradeNo, null)
    setPendingOrderMessage(pendingOrderMessage, null)
    scope.dismissSheet(sheetState, onDismiss)
}

/**
 * Returning to the Period step keeps selectedPeriodKey, unlike cancelPaymentWaiting, which clears
 * it.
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
    setOrderTradeNo(orderTradeNo, null)
    setOrderDetailError(orderDetailError, null)
    if (dismiss) {
        scope.launch { scope.dismissSheet(sheetState, onDismiss) }
    } else {
        setStep(step, SheetStep.Period)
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
    setOrderTradeNo(orderTradeNo, null)
    setOrderDetailError(orderDetailError, null)
    // Also clears selectedPeriodKey and the local order, so the next order starts from an empty
    // selection.
    clearLocalOrderSession(tradeNo, orderPeriodKey, orderDetail, selectedPeriodKey, orderTradeNo, orderDetailError, orderDetailTradeNo)
    if (dismiss) {
        scope.launch { scope.dismissSheet(sheetState, onDismiss) }
    } else {
        setStep(step, SheetStep.Period)
    }
    setOrderError(orderError, null)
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
    scope.launch {
        setCancelingPendingOrder(cancelingPendingOrder, true)
        val pendingTradeNo = getPendingOrderTradeNo(pendingOrderTradeNo)
        val authorization = withContext(Dispatchers.IO) { authData() }
        var cancelSucceeded = true
        // A blank authorization or a missing pending trade number skips the cancel call, but
        // cancelSucceeded stays true, so the order is still placed again.
        if (!authorization.isBlank() && !pendingTradeNo.isNullOrBlank()) {
            // runCatching keeps a failed cancel from throwing out of the coroutine; the failure
            // shows a toast, sets orderError and stops the new order.
            withContext(Dispatchers.IO) { runCatching { client.cancelOrder(authorization, pendingTradeNo) } }
                .onFailure {
                    cancelSucceeded = false
                    context.showTextToast(context.getString(R.string.plan_sheet_cancel_pending_order_failed))
                    setOrderError(orderError, context.getString(R.string.plan_sheet_cancel_pending_order_failed))
                }
        }
        // The flag and the dialog state are cleared whether or not cancelling worked.
        setCancelingPendingOrder(cancelingPendingOrder, false)
        setShowPendingOrderDialog(showPendingOrderDialog, false)
        setPendingOrderTradeNo(pendingOrderTradeNo, null)
        setPendingOrderMessage(pendingOrderMessage, null)
        if (cancelSucceeded) {
            setOrderError(orderError, null)
            // Places a new order for the same periodKey the user picked before the pending-order
            // dialog appeared.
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

/**
 * Resets every per-order field to null so no earlier trade number or detail carries into the next
 * order.
 */
private fun clearLocalOrderSession(
    tradeNo: MutableState<String?>,
    orderPeriodKey: MutableState<String?>,
    orderDetail: MutableState<UserOrderDetail?>,
    selectedPeriodKey: MutableState<String?>,
    orderTradeNo: MutableState<String?>,
    orderDetailError: MutableState<String?>,
    orderDetailTradeNo: MutableState<String?>,
) {
    setTradeNo(tradeNo, null)
    setOrderPeriodKey(orderPeriodKey, null)
    setOrderDetail(orderDetail, null)
    setSelectedPeriodKey(selectedPeriodKey, null)
    setOrderTradeNo(orderTradeNo, null)
    setOrderDetailError(orderDetailError, null)
    setOrderDetailTradeNo(orderDetailTradeNo, null)
}
