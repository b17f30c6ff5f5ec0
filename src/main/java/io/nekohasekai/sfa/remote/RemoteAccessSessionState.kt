/*
 * Immutable snapshot of a remote-access session; its defaults describe a logged-out, unterminated
 * state with no profile, sync time or error.
 */
package io.nekohasekai.sfa.remote

data class RemoteAccessSessionState(
    val isLoggedIn: Boolean = false,
    val email: String = "",
    val profileId: Long = -1L,
    val profileMD5: String = "",
    val broadcastText: String = "",
    val broadcastImageUrl: String = "",
    val lastSyncAt: Long = 0L,
    val lastError: String? = null,
    val terminated: Boolean = false,
)
