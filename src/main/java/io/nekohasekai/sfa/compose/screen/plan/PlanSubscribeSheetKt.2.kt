package io.nekohasekai.sfa.compose.screen.plan

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import io.nekohasekai.sfa.utils.OrderDetail
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.UserPlan
import io.nekohasekai.sfa.utils.needsChangeSubscriptionConfirm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Checks whether ordering would replace the current subscription before placing the order. Every
 * path clears checkingSubscriptionChange before it returns.
 */
private fun requestPlaceOrder(
    scope: CoroutineScope,
    checkingSubscriptionChange: MutableState<Boolean>,
    orderError: MutableState<String>,
    api: PassportApiClient,
    plan: UserPlan,
    periodKey: String,
    showChangeSubscriptionDialog: MutableState<Boolean>,
    context: Context,
    orderDetailError: MutableState<String?>,
    tradeNo: MutableState<String?>,
    orderPeriodKey: MutableState<String?>,
    orderDetail: MutableState<OrderDetail?>,
    step: MutableState<SheetStep>,
    loadingOrderDetail: MutableState<Boolean>,
    savingOrder: MutableState<Boolean>,
    pendingOrderTradeNo: MutableState<String?>,
    pendingOrderMessage: MutableState<String?>,
    showPendingOrderDialog: MutableState<Boolean>,
) {
    scope.launch {
        checkingSubscriptionChange.value = true
        // Auth data and both API calls run on Dispatchers.IO. The state writes between them run on
        // the scope's own dispatcher.
        val authData = withContext(Dispatchers.IO) { loadPassportAuthData() }
        // With no auth data, nothing is fetched or ordered.
        if (authData.isBlank()) {
            checkingSubscriptionChange.value = false
            orderError.value = ""
            return@launch
        }
        // The result is kept as a Result rather than unwrapped, so a failed read never throws
        // here. It only skips the confirmation below.
        val subscribeResult = withContext(Dispatchers.IO) { api.getUserSubscribe(authData) }
        // A failed orders request counts as an empty list, so it never blocks the order.
        // needsChangeSubscriptionConfirm then sees no orders.
        val orders = withContext(Dispatchers.IO) { api.getOrders(authData) }.getOrElse { emptyList() }
        // This is cleared before branching, so neither the dialog nor placeOrder sees it still
        // set.
        checkingSubscriptionChange.value = false
        // Ask before replacing an existing subscription; if the current one can't be read, order directly
        if (subscribeResult.isSuccess &&
            needsChangeSubscriptionConfirm(subscribeResult.getOrThrow(), plan.id, periodKey, orders)
        ) {
            // The order is not placed here. The dialog is raised and this coroutine ends.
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

/**
 * Clears the in-flight payment (trade number, URL and method) before setting the outcome, so a
 * failed result never keeps a payment to resume.
 */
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

/**
 * Same clearing as showPaymentFailed, then records success.
 */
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
    // Nothing is drawn until both the total and the period are known.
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
                // An Int passed to RoundedCornerShape is a percentage of the shape's size, not dp.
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
                // The amount is shown with the yen/yuan sign in front of formatYuan's output.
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
