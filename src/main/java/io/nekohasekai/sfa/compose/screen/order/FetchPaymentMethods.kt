package io.nekohasekai.sfa.compose.screen.order

import io.nekohasekai.sfa.utils.PassportApiClient

/**
 * Returns the client's Result as is, so the caller handles any failure.
 */
private suspend fun fetchPaymentMethods(
    api: PassportApiClient,
    authData: String,
): Result<PaymentMethodsData> {
    return api.fetchPaymentMethods(authData)
}
