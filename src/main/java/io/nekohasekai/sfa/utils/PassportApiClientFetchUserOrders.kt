/*
 * Lists the user's orders with an authorized GET and parses them into UserOrder items.
 */
package io.nekohasekai.sfa.utils

internal suspend fun fetchUserOrders(
    status: Int?,
    client: PassportApiClient,
    authData: String,
): Result<List<UserOrder>> = runCatching {
    // A null status drops the filter, while status 3 requests fetch?status=3.
    val path = if (status == null) {
        "/api/v1/user/order/fetch"
    } else {
        "/api/v1/user/order/fetch?status=$status"
    }
    client.parseUserOrders(client.getAuthorized(path, authData))
}
