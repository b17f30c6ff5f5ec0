/*
 * Fetches an order's integer status with an authorized GET, URL-encoding the trade number so it
 * fits the query string.
 */
package io.nekohasekai.sfa.utils

import java.net.URLEncoder

internal suspend fun checkOrderStatus(
    tradeNo: String,
    client: PassportApiClient,
    authData: String,
): Result<Int> = runCatching {
    val path = "/api/v1/user/order/check?trade_no=" + URLEncoder.encode(tradeNo, "UTF-8")
    client.parseOrderStatus(client.getAuthorized(path, authData))
}
