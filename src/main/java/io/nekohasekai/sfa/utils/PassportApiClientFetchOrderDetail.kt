/*
 * Loads one order's detail by trade number, URL-encoded into the query, and parses it into a
 * UserOrderDetail.
 */
package io.nekohasekai.sfa.utils

import java.net.URLEncoder

internal suspend fun fetchOrderDetail(
    tradeNo: String,
    client: PassportApiClient,
    authData: String,
): Result<UserOrderDetail> = runCatching {
    val path = "/api/v1/user/order/detail?trade_no=" + URLEncoder.encode(tradeNo, "UTF-8")
    client.parseOrderDetail(client.getAuthorized(path, authData))
}
