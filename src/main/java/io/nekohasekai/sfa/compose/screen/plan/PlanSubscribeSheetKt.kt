package io.nekohasekai.sfa.compose.screen.plan

import android.content.Context
import androidx.compose.runtime.MutableState
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.PassportUserMessage
import io.nekohasekai.sfa.utils.UserPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
    scope.launch {
        orderError.value = null
        orderDetailError.value = null
        // A held trade is reused only when it was saved for this same period; switching the period
        // saves a new order.
        if (tradeNo.value == null || orderPeriodKey.value != periodKey) {
            savingOrder.value = true
            val auth = withContext(Dispatchers.IO) { loadAuthData() }
            if (auth.isBlank()) {
                // The saving flag must be reset before returning, or the sheet stays in its saving
                // state.
                savingOrder.value = false
                orderError.value = context.getString(R.string.user_info_no_auth)
                return@launch
            }
            val result = withContext(Dispatchers.IO) {
                // Save errors become the failure branch instead of escaping the coroutine.
                runCatching {
                    client.createOrder(
                        authData = auth,
                        plan = plan,
                        periodKey = periodKey,
                    )
                }
            }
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
                        // The sheet moves to payment only when the detail loads; otherwise it
                        // stays on this step.
                        step.value = SheetStep.Payment
                    }
                },
                onFailure = { throwable ->
                    val backendMessage = PassportUserMessage.resolve(
                        throwable,
                        context.getString(R.string.plan_sheet_order_save_error),
                    )
                    val existingOrder = withContext(Dispatchers.IO) {
                        // When saving fails, only the first listed order is offered as the pending
                        // one, with the backend's save error shown as the dialog's message.
                        client.fetchOrders(auth).firstOrNull()
                    }
                    if (existingOrder != null && existingOrder.tradeNo.isNotBlank()) {
                        pendingOrderTradeNo.value = existingOrder.tradeNo
                        pendingOrderMessage.value = backendMessage
                        showPendingOrderDialog.value = true
                        // The pending-order dialog takes the place of the inline error, so the
                        // error is cleared.
                        orderError.value = null
                    } else {
                        orderError.value = backendMessage
                    }
                },
            )
        } else if (orderDetail.value != null) {
            // A detail already loaded for this trade and period is reused without fetching it
            // again.
            step.value = SheetStep.Payment
        } else {
            // The first branch handles a null trade number, so the value is always non-null here.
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
