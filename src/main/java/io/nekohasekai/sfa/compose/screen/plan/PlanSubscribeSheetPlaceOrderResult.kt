/*
 * Asks the client to create an order from the plan's id and the period key, returning its Result
 * unchanged.
 */
package io.nekohasekai.sfa.compose.screen.plan

import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.UserPlan

private suspend fun placeOrderResult(
    api: PassportApiClient,
    authData: String,
    plan: UserPlan,
    periodKey: String
): Result<String> {
    return api.createOrder(authData, plan.id, periodKey)
}
