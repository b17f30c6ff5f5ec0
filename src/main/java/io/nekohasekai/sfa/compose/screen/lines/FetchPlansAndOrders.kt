package io.nekohasekai.sfa.compose.screen.lines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

private suspend fun kotlinx.coroutines.CoroutineScope.fetchPlansAndOrders(
    model: LinesViewModel,
    authData: String
): Pair<List<io.nekohasekai.sfa.utils.UserPlan>, List<io.nekohasekai.sfa.utils.UserOrder>> {
    // A failed plans or orders result becomes an empty list, so one failure still lets the other
    // list through.
    val plansDeferred = async(Dispatchers.IO) {
        model.api.fetchUserPlans(authData).getOrElse { emptyList() }
    }
    val ordersDeferred = async(Dispatchers.IO) {
        model.api.fetchUserOrders(authData).getOrElse { emptyList() }
    }
    return plansDeferred.await() to ordersDeferred.await()
}
