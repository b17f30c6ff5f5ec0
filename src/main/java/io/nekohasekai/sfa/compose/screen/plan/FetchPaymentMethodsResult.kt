/*
 * Requests the payment methods for the given auth data and returns the client's Result as it is.
 */
package io.nekohasekai.sfa.compose.screen.plan

import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.PaymentMethod

internal suspend fun fetchPaymentMethodsResult(
    api: PassportApiClient,
    authData: String,
): Result<List<PaymentMethod>> = api.fetchPaymentMethods(authData)
