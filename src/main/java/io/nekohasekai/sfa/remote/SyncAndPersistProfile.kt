package io.nekohasekai.sfa.remote

import io.nekohasekai.sfa.database.Profile
import io.nekohasekai.sfa.database.ProfileManager
import io.nekohasekai.sfa.database.Settings

import java.io.File

internal suspend fun syncAndPersistProfile(
    config: RemoteConfigResponse,
    cachedProfile: CachedRemoteProfile?,
    email: String,
    effectiveProfileMD5: String,
): Profile? {
    // A changed profile needs an SSH node address; a blank IP returns null before anything is
    // validated, written or selected.
    if (!config.profileUnchanged) {
        if (config.sshNode.ip.isBlank()) return null
        RemoteAccessManager.validateSSHNode(config.sshNode)
        val profile = RemoteAccessManager.upsertRemoteProfile(email, config)
        // The cache entry and settings both record effectiveProfileMD5, so they agree on which
        // profile content is active.
        RemoteAccessManager.saveCachedProfile(email, effectiveProfileMD5, profile.id, config.sshNode)
        Settings.selectedProfile = profile.id
        Settings.remoteAccessProfileId = profile.id
        Settings.remoteAccessProfileMD5 = effectiveProfileMD5
        return profile
    } else if (cachedProfile != null) {
        val localProfile = ProfileManager.get(cachedProfile.profileId)
        if (localProfile != null && File(localProfile.typed.path).exists()) {
            RemoteAccessManager.ensureProfileMaterialized(
                email,
                localProfile,
                cachedProfile.sshNode
            )
            Settings.selectedProfile = localProfile.id
            Settings.remoteAccessProfileId = localProfile.id
            Settings.remoteAccessProfileMD5 = cachedProfile.profileMD5
            return localProfile
        }
    } else {
        // With an unchanged profile and no cache entry, the stored usable entry for this email is
        // tried instead.
        val fallback = RemoteAccessManager.loadUsableCachedProfile(email)
        if (fallback != null) {
            val localProfile = ProfileManager.get(fallback.profileId)
            if (localProfile != null && File(localProfile.typed.path).exists()) {
                RemoteAccessManager.ensureProfileMaterialized(
                    email,
                    localProfile,
                    fallback.sshNode
                )
                Settings.selectedProfile = localProfile.id
                Settings.remoteAccessProfileId = localProfile.id
                Settings.remoteAccessProfileMD5 = fallback.profileMD5
                return localProfile
            }
        }
    }
    return null
}
