/*
 * Fetches payment methods for the given auth data, leaving any failure inside the returned Result
 * for the caller.
 */
package io.nekohasekai.sfa.compose.screen.order

import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.PaymentMethod

private suspend fun fetchPaymentMethods(
    api: PassportApiClient,
    authData: String,
): Result<List<PaymentMethod>> {
    return api.fetchPaymentMethods(authData)
}
