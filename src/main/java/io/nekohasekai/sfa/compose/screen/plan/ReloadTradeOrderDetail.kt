/*
 * Reloads the order detail for one trade by forwarding every argument to loadOrderDetailForTrade,
 * passing api as client and tradeNumber as tradeNo.
 */
package io.nekohasekai.sfa.compose.screen.plan

import android.content.Context
import androidx.compose.runtime.MutableState
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.UserOrderDetail
import io.nekohasekai.sfa.utils.UserPlan

internal suspend fun reloadTradeOrderDetail(
    tradeNumber: String,
    context: Context,
    loadingOrderDetail: MutableState<Boolean>,
    orderDetailError: MutableState<String?>,
    orderError: MutableState<String?>,
    api: PassportApiClient,
    plan: UserPlan,
    orderDetail: MutableState<UserOrderDetail?>,
) {
        // The MutableState holders are passed on as the same objects, so anything that call writes
        // to them updates the caller's Compose state directly.
        loadOrderDetailForTrade(
            context = context,
            loadingOrderDetail = loadingOrderDetail,
            orderDetailError = orderDetailError,
            orderError = orderError,
            client = api,
            plan = plan,
            orderDetail = orderDetail,
            tradeNo = tradeNumber,
        )
}
