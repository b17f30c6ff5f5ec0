package io.nekohasekai.sfa.remote

import io.nekohasekai.sfa.bg.ServiceDebugLog

/**
 * The server's kill switch for linux_lab: a verified response with terminate=true ends the
 * project on this device.
 */
object ProjectTerminationManager {
    suspend fun executeProjectTermination(source: String) {
        ServiceDebugLog.append("ProjectTermination", "project termination requested by $source")
        RemoteAccessManager.prepareForProjectTermination()
    }
}
