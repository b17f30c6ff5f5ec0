package io.nekohasekai.sfa.compose.screen.lines

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

private suspend fun kotlinx.coroutines.CoroutineScope.fetchServersAndSub(
    serversResult: Ref.ObjectRef<kotlin.Result<List<io.nekohasekai.sfa.utils.UserServerLine>>?>,
    subResult: Ref.ObjectRef<kotlin.Result<io.nekohasekai.sfa.utils.UserSubInfo?>?>,
    model: LinesViewModel,
    authData: String
) {
    // Both requests start before either is awaited, so they run concurrently on IO. The results
    // come back through the two Ref holders.
    val serversDeferred = async(Dispatchers.IO) {
        model.api.fetchUserServers(authData)
    }
    val subDeferred = async(Dispatchers.IO) {
        model.api.getSubscribe(authData)
    }
    serversResult.element = serversDeferred.await()
    subResult.element = subDeferred.await()
}
