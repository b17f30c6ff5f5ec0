package io.nekohasekai.sfa.remote

import io.nekohasekai.sfa.database.Profile
import io.nekohasekai.sfa.database.ProfileManager
import io.nekohasekai.sfa.database.Settings

import java.io.File

private suspend fun syncAndPersistFallbackProfile(
    cachedProfile: CachedRemoteProfile?,
    email: String,
    action: String,
): Profile? {
    // A passed-in cache entry wins; otherwise the stored usable entry for this email is loaded,
    // and with neither the function returns null.
    val fallback = cachedProfile ?: RemoteAccessManager.loadUsableCachedProfile(email)
    ?: return null
    RemoteAccessManager.appendDebugLog("$action fallback to local cached profile: profileId=${fallback.profileId} profileMD5=${fallback.profileMD5}")
    val localProfile = ProfileManager.get(fallback.profileId)
    // A missing profile row or config file yields null with settings left untouched.
    if (localProfile != null && File(localProfile.typed.path).exists()) {
        RemoteAccessManager.ensureProfileMaterialized(email, localProfile, fallback.sshNode)
        Settings.selectedProfile = localProfile.id
        Settings.remoteAccessProfileId = localProfile.id
        Settings.remoteAccessProfileMD5 = fallback.profileMD5
        return localProfile
    }
    return null
}
