/*
 * Forwards the given credentials to RemoteAccessManager.syncAndPersist with "refresh" and true.
 */
package io.nekohasekai.sfa.remote

internal suspend fun restoreSession(email: String, password: String) {
    RemoteAccessManager.syncAndPersist(
        email,
        password,
        "refresh",
        true,
    )
}
