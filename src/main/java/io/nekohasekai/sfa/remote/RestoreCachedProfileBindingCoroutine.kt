package io.nekohasekai.sfa.remote

import io.nekohasekai.sfa.database.ProfileManager
import io.nekohasekai.sfa.database.Settings
import java.io.File

/**
 * Rebinds and selects the cached profile only if it is still on disk and holds no legacy endpoint.
 */
internal suspend fun restoreCachedProfileBinding(email: String) {
    val cached = RemoteAccessManager.loadUsableCachedProfile(email) ?: return
    val profile = ProfileManager.get(cached.profileId) ?: return
    if (!File(profile.typed.path).exists()) {
        return
    }
    // A read failure yields an empty string instead of aborting.
    val content = runCatching {
        File(profile.typed.path).readText(Charsets.UTF_8)
    }.getOrDefault("")
    if (RemoteAccessManager.containsLegacyLinuxLabEndpoint(content)) {
        RemoteAccessManager.appendDebugLog("skip restoring profile containing legacy linuxlab endpoint: profileId=${profile.id}")
        Settings.remoteAccessProfileMD5 = ""
        return
    }
    Settings.remoteAccessProfileId = profile.id
    Settings.remoteAccessProfileMD5 = cached.profileMD5
    Settings.selectedProfile = profile.id
}
