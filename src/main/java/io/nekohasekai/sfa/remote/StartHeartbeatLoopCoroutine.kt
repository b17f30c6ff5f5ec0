package io.nekohasekai.sfa.remote

import io.nekohasekai.sfa.database.Settings
import kotlinx.coroutines.delay

/**
 * Syncs every 300,000 ms (five minutes), waiting before the first sync, until access is terminated
 * or the coroutine is cancelled.
 */
internal suspend fun startHeartbeatLoop(email: String, password: String) {
    while (true) {
        delay(300_000L)
        val result = RemoteAccessManager.syncAndPersist(
            email,
            password,
            "heartbeat",
            true,
        )
        // Stop once the server has terminated access.
        if (result is RemoteAccessResult.Error && Settings.remoteAccessTerminated) {
            break
        }
    }
}
