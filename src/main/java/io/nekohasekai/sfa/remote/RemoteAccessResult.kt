/*
 * Holds the outcome of a remote access attempt: either a profile with its cache flag, or an error
 * message.
 */
package io.nekohasekai.sfa.remote

import io.nekohasekai.sfa.database.Profile

sealed class RemoteAccessResult {
    data class Success(val profile: Profile, val usedCachedProfile: Boolean) : RemoteAccessResult()
    data class Error(val message: String) : RemoteAccessResult()
}
