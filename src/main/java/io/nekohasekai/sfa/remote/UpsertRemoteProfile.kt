package io.nekohasekai.sfa.remote

import io.nekohasekai.sfa.Application
import io.nekohasekai.sfa.database.Profile
import io.nekohasekai.sfa.database.ProfileManager
import io.nekohasekai.sfa.database.TypedProfile

import java.io.File

/**
 * Reuses the profile named by this email's cache entry if its row still exists, otherwise creates
 * one; either way it becomes a local profile without auto-update.
 */
private suspend fun upsertRemoteProfileBody(
    email: String,
    config: RemoteConfigResponse,
): Profile {
    val profileName = "linux_lab $email"
    val cachedProfile = RemoteAccessManager.loadCachedProfile(email)
    val existingProfile = cachedProfile?.let { ProfileManager.get(it.profileId) }
    if (existingProfile != null) {
        // This runs before any field is rewritten, so a failure here leaves the stored row
        // unchanged.
        RemoteAccessManager.ensureProfileMaterialized(email, existingProfile, config.sshNode)
        existingProfile.name = profileName
        existingProfile.typed.type = TypedProfile.Type.Local
        existingProfile.typed.remoteURL = ""
        existingProfile.typed.autoUpdate = false
        existingProfile.typed.autoUpdateInterval = 60
        ProfileManager.update(existingProfile)
        return existingProfile
    }

    val typedProfile = TypedProfile()
    typedProfile.type = TypedProfile.Type.Local
    val profile = Profile(
        name = profileName,
        typed = typedProfile,
    )
    profile.userOrder = ProfileManager.nextOrder()

    val fileId = ProfileManager.nextFileID()
    val configDir = File(Application.application.filesDir, "configs")
    configDir.mkdirs()
    val configFile = File(configDir, "$fileId.json")
    typedProfile.path = configFile.path

    val createdProfile = ProfileManager.create(profile, true)
    try {
        RemoteAccessManager.ensureProfileMaterialized(email, createdProfile, config.sshNode)
        return createdProfile
    } catch (e: Exception) {
        // Roll back the new profile and its config file before rethrowing
        runCatching {
            ProfileManager.delete(createdProfile)
        }
        // Each cleanup step swallows its own failure, so the file is still deleted and e is
        // rethrown unchanged.
        runCatching {
            configFile.delete()
        }
        throw e
    }
}
