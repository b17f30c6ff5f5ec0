package io.nekohasekai.sfa.remote

import io.nekohasekai.sfa.bg.BoxService
import io.nekohasekai.sfa.database.ProfileManager
import io.nekohasekai.sfa.database.Settings
import java.io.File

internal suspend fun prepareForProjectTermination() {
    // The email is read up front because the session is cleared at the end.
    val email = Settings.remoteAccessEmail
    // Set first so the heartbeat loop stops at its next failed sync.
    Settings.remoteAccessTerminated = true
    RemoteAccessManager.stopHeartbeatLoop()
    // Each removal is wrapped so one failure does not stop the rest of the cleanup.
    runCatching {
        BoxService.stop()
    }
    val cachedProfile = RemoteAccessManager.loadCachedProfile(email)
    val profileId = cachedProfile?.profileId ?: Settings.remoteAccessProfileId
    // -1 means no profile is bound.
    if (profileId != -1L) {
        val profile = ProfileManager.get(profileId)
        if (profile != null) {
            runCatching {
                File(profile.typed.path).delete()
            }
            runCatching {
                ProfileManager.delete(profile)
            }
        }
    }
    val selectedProfileId = profileId
    if (Settings.selectedProfile == selectedProfileId) {
        Settings.selectedProfile = -1L
    }
    if (email.isNotBlank()) {
        RemoteAccessManager.clearCache(email)
        runCatching {
            RemoteAccessManager.privateKeyFileForEmail(email).delete()
        }
    }
    RemoteAccessManager.clearSession(false)
    RemoteAccessManager.refreshState("linux_lab access was terminated by the server.")
}
