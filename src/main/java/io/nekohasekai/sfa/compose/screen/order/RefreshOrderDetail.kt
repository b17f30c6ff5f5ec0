/*
 * Reloads one order's detail by trade number by handing the context, API client and the loading,
 * error and detail states to loadOrderDetailForTrade.
 */
package io.nekohasekai.sfa.compose.screen.order

import android.content.Context
import androidx.compose.runtime.MutableState
import io.nekohasekai.sfa.utils.PassportApiClient

private suspend fun refreshOrderDetail(
    tradeNo: String,
    context: Context,
    loadingOrderDetail: MutableState<Boolean>,
    orderDetailError: MutableState<String?>,
    api: PassportApiClient,
    orderDetail: MutableState<UserOrderDetail?>,
) {
    // The trade number is passed last here, unlike in this function's own parameter order.
    loadOrderDetailForTrade(
        context,
        loadingOrderDetail,
        orderDetailError,
        api,
        orderDetail,
        tradeNo,
    )
}
