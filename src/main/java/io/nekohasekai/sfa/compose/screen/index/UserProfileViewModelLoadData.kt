/*
 * Loads every profile section at once and returns each result through the caller's Ref holders.
 * Six requests always start on the IO dispatcher with the auth data, and a seventh, the version
 * check, starts only when the client token isn't blank. coroutineScope waits for all children, so
 * every holder is set once this returns; if one child throws, the others are cancelled and the
 * exception is rethrown.
 */
package io.nekohasekai.sfa.compose.screen.index

import io.nekohasekai.sfa.utils.AppVersionInfo
import io.nekohasekai.sfa.utils.UserInfo
import io.nekohasekai.sfa.utils.UserNotice
import io.nekohasekai.sfa.utils.UserOrder
import io.nekohasekai.sfa.utils.UserPlan
import io.nekohasekai.sfa.utils.UserSubscribeInfo
import io.nekohasekai.sfa.utils.UserTicket
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun UserProfileViewModel.loadData(
    authData: String,
    clientToken: String,
    infoResult: Ref.ObjectRef<Result<UserInfo>>,
    subResult: Ref.ObjectRef<Result<UserSubscribeInfo>>,
    noticeResult: Ref.ObjectRef<Result<List<UserNotice>>>,
    orderResult: Ref.ObjectRef<Result<List<UserOrder>>>,
    planResult: Ref.ObjectRef<Result<List<UserPlan>>>,
    ticketResult: Ref.ObjectRef<Result<List<UserTicket>>>,
    versionResult: Ref.ObjectRef<Result<AppVersionInfo>?>
) = coroutineScope {
    // Every async starts before any await, so the requests overlap instead of running one after
    // another.
    val infoJob = async(Dispatchers.IO) { loadInfo(authData) }
    val subJob = async(Dispatchers.IO) { loadSubscribe(authData) }
    val noticeJob = async(Dispatchers.IO) { loadNotice(authData) }
    val orderJob = async(Dispatchers.IO) { loadOrders(authData) }
    val planJob = async(Dispatchers.IO) { loadPlans(authData) }
    val ticketJob = async(Dispatchers.IO) { loadTickets(authData) }
    // The version check is only made when a client token is present.
    val versionJob = if (clientToken.isNotBlank()) {
        async(Dispatchers.IO) { loadVersion(clientToken) }
    } else {
        null
    }

    // The awaits only fix the order the holders are filled in; the total wait is set by the
    // slowest request.
    infoResult.element = infoJob.await()
    subResult.element = subJob.await()
    noticeResult.element = noticeJob.await()
    orderResult.element = orderJob.await()
    planResult.element = planJob.await()
    ticketResult.element = ticketJob.await()
    // A blank token leaves versionResult null rather than a failed Result.
    versionResult.element = versionJob?.await()
}
