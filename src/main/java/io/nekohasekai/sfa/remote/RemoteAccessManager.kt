/*
 * Keeps a remote-access session for one account. It posts credentials and the device id to a
 * backend sync endpoint, checks and normalizes the returned SSH node, and turns it into a local
 * profile that Libbox validates. Session values live in Settings and are published to observers
 * through a StateFlow, which refreshState rebuilds after each outcome. Per-email cache and
 * private-key files live under filesDir and let an unchanged server profile be reused without new
 * data. login or restoreSession start a five-minute heartbeat that repeats the sync; logout and
 * project termination stop it before clearing settings.
 */
package io.nekohasekai.sfa.remote

import android.os.Build
import android.util.Log
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.sfa.Application
import io.nekohasekai.sfa.bg.BoxService
import io.nekohasekai.sfa.database.Profile
import io.nekohasekai.sfa.database.ProfileManager
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.database.TypedProfile
import io.nekohasekai.sfa.utils.BoundedFileLog
import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.json.JSONArray
import org.json.JSONObject

object RemoteAccessManager {
    private const val RemoteAccessActionRestore = "restore"
    /**
     * 300_000 ms is five minutes between heartbeat syncs.
     */
    private const val RemoteHeartbeatIntervalMs = 300_000L

    /**
     * The SupervisorJob keeps one failing heartbeat or restore coroutine from cancelling the
     * scope's other children; Dispatchers.IO suits the blocking file and network work they do.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * ignoreUnknownKeys lets the server add fields without breaking decoding; with explicitNulls
     * off, null properties such as a missing profile MD5 are left out of the encoded request.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    /**
     * Seeded from Settings when the object is first touched, so the first collector sees the
     * persisted session before any sync has run.
     */
    private val _sessionState = MutableStateFlow(buildSessionState())
    private var heartbeatJob: Job? = null

    /**
     * Status code plus the response text; the text is empty when no stream could be read.
     */
    internal data class HttpResult(
        val statusCode: Int,
        val body: String,
    )

    val sessionState: StateFlow<RemoteAccessSessionState> = _sessionState.asStateFlow()
    /**
     * Reading this forces the lazy id, which may generate and persist a new one on first use.
     */
    fun deviceIdentifier(): String = hardwareId

    /**
     * lastSyncAt is stamped with the time the state object is built, so every refreshState call
     * moves it, including calls that only record an error.
     */
    private fun buildSessionState(lastError: String? = null): RemoteAccessSessionState {
        return RemoteAccessSessionState(
            isLoggedIn = Settings.hasRemoteAccessSession,
            email = Settings.remoteAccessEmail,
            profileId = Settings.remoteAccessProfileId,
            profileMD5 = Settings.remoteAccessProfileMD5,
            broadcastText = Settings.remoteBroadcastText,
            broadcastImageUrl = Settings.remoteBroadcastImageUrl,
            lastSyncAt = System.currentTimeMillis(),
            lastError = lastError,
            terminated = Settings.remoteAccessTerminated,
        )
    }

    private fun refreshState(lastError: String? = null) {
        _sessionState.value = buildSessionState(lastError)
    }

    /**
     * Computed once per process on first access; later changes to the stored device id are not
     * picked up until restart.
     */
    private val hardwareId: String by lazy { detectHardwareId() }

    /**
     * A stored id wins after trimming; only an empty stored id causes a new one to be built and
     * saved, so the same value is sent on every later launch.
     */
    private fun detectHardwareId(): String =
        Settings.remoteAccessDeviceId.trim().ifEmpty {
            buildStableDeviceId().also { detected ->
                Settings.remoteAccessDeviceId = detected
                appendDebugLog("assigned persistent device id: $detected")
            }
        }

    /**
     * Prefers a hash of the Android ID, then a hash of Build fields, then a random UUID; the
     * hashed forms are "android-" followed by 32 hex digits, and the same inputs always give the
     * same id.
     */
    private fun buildStableDeviceId(): String {
        // Any exception from the content resolver, and a null result, both become an empty string,
        // which moves on to the Build fallback.
        val androidId = runCatching {
            (
                android.provider.Settings.Secure.getString(
                    Application.application.contentResolver,
                    "android_id",
                ) ?: ""
                ).trim()
        }.getOrDefault("")
        if (androidId.isNotEmpty()) {
            return "android-" + md5Hex("android_id|$androidId")
        }
        // listOfNotNull drops absent Build fields; only if every field is null or empty is the
        // joined string blank.
        val buildFingerprint = listOfNotNull(Build.BRAND, Build.MODEL, Build.DEVICE, Build.ID).joinToString("|")
        if (buildFingerprint.isNotBlank()) {
            return "android-" + md5Hex("build|$buildFingerprint")
        }
        // This id is not reproducible, which is why detectHardwareId persists whatever is returned
        // here.
        return "android-${UUID.randomUUID()}"
    }

    /**
     * Returns null, not an error, when there are no stored credentials or access was terminated,
     * so callers can tell "nothing attempted" from a failed sync.
     */
    suspend fun refreshNow(): RemoteAccessResult? {
        val email = Settings.remoteAccessEmail
        val password = Settings.remoteAccessPassword
        if (email.isBlank() || password.isBlank() || Settings.remoteAccessTerminated) {
            return null
        }
        return syncAndPersist(
            email = email,
            password = password,
            action = "refresh",
            allowRetry = true,
        )
    }

    /**
     * Credentials are written to Settings only after a Success, so a failed login leaves any
     * earlier session values untouched.
     */
    suspend fun login(email: String, password: String): RemoteAccessResult {
        val normalizedEmail = email.trim()
        // The password is kept exactly as typed; only the email is trimmed.
        val normalizedPassword = password
        if (normalizedEmail.isEmpty() || normalizedPassword.isEmpty()) {
            return RemoteAccessResult.Error("Email and password are required.")
        }

        val result = syncAndPersist(
            email = normalizedEmail,
            password = normalizedPassword,
            action = "login",
            allowRetry = true,
        )
        if (result is RemoteAccessResult.Success) {
            Settings.remoteAccessEmail = normalizedEmail
            Settings.remoteAccessPassword = normalizedPassword
            Settings.remoteAccessTerminated = false
            refreshState(null)
            // startHeartbeatLoop cancels any running loop first, so only the loop for these
            // credentials remains.
            startHeartbeatLoop(normalizedEmail, normalizedPassword)
        }
        return result
    }

    /**
     * The heartbeat is stopped first so it cannot run a sync while the session is being cleared;
     * the local session is cleared whether or not the server request succeeds.
     */
    suspend fun logout() {
        val email = Settings.remoteAccessEmail
        val password = Settings.remoteAccessPassword
        stopHeartbeatLoop()
        if (email.isBlank() || password.isBlank()) {
            clearSession()
            Settings.startedByUser = false
            refreshState(null)
            return
        }

        // Network errors are swallowed and the response status is not inspected; the logout
        // request is sent once and not retried.
        runCatching {
            val payload = RemoteSyncPayload(
                hwid = hardwareId,
                email = email,
                password = password,
                action = "logout",
            )
            postSync(payload)
        }
        clearSession()
        Settings.startedByUser = false
        refreshState(null)
    }

    /**
     * terminated is set before any cleanup step, so refreshNow, restoreSession and the heartbeat
     * check all refuse to sync even if a later step throws; each cleanup step sits in its own
     * runCatching so one failure does not skip the rest.
     */
    internal suspend fun prepareForProjectTermination() = withContext(Dispatchers.IO) {
        // Logs out, stops the service, deletes the remote profile, its cache and key, and clears
        // the session while keeping the terminated flag.
        // The email is read up front because the session is cleared at the end.
        val email = Settings.remoteAccessEmail.trim()
        Settings.remoteAccessTerminated = true
        stopHeartbeatLoop()

        val password = Settings.remoteAccessPassword
        if (email.isNotBlank() && password.isNotBlank()) {
            runCatching {
                postSync(
                    RemoteSyncPayload(
                        hwid = hardwareId,
                        email = email,
                        password = password,
                        action = "logout",
                    ),
                )
            }
        }
        runCatching {
            BoxService.stop()
        }
        // The raw cache is read here, not the legacy-filtered one, so even a cache entry that
        // would be discarded elsewhere still yields the profile id to delete; the stored profile
        // id is the fallback.
        val cachedProfile = loadCachedProfile(email)
        val profileId = cachedProfile?.profileId ?: Settings.remoteAccessProfileId
        // -1L is the "no profile" value used by clearSession and the selected-profile reset.
        if (profileId != -1L) {
            val profile = ProfileManager.get(profileId)
            if (profile != null) {
                runCatching {
                    // The config file is removed before the database row, and both steps are
                    // attempted independently.
                    File(profile.typed.path).delete()
                }
                runCatching {
                    ProfileManager.delete(profile)
                }
            }
        }
        val selectedProfileId = profileId
        // The selection is cleared only when it points at the profile just removed, leaving a
        // user's other choice alone.
        if (Settings.selectedProfile == selectedProfileId) {
            Settings.selectedProfile = -1L
        }
        if (email.isNotBlank()) {
            clearCache(email)
            runCatching {
                privateKeyFileForEmail(email).delete()
            }
        }
        // Passing false keeps remoteAccessTerminated true, so the session stays inert until a
        // successful login resets the flag.
        clearSession(false)
        refreshState("linux_lab access was terminated by the server.")
    }

    /**
     * Rebinds the cached profile on IO before publishing state, then starts the heartbeat and
     * launches a "restore" sync without awaiting it, so this returns before any network call
     * completes.
     */
    suspend fun restoreSession() {
        val email = Settings.remoteAccessEmail
        if (email.isNotBlank() && !Settings.remoteAccessTerminated) {
            restoreCachedProfileBinding(email)
        }
        refreshState(null)

        val password = Settings.remoteAccessPassword
        if (email.isNotBlank() && password.isNotBlank() && !Settings.remoteAccessTerminated) {
            startHeartbeatLoop(email, password)
            // runCatching only sees thrown exceptions; error results returned by syncAndPersist
            // have already updated lastError themselves.
            scope.launch {
                runCatching {
                    syncAndPersist(
                        email = email,
                        password = password,
                        action = RemoteAccessActionRestore,
                        allowRetry = true,
                    )
                }.onFailure { error ->
                    refreshState(error.message)
                }
            }
        }
    }

    /**
     * Answers from the on-disk cache without a network call and without the legacy filtering that
     * loadUsableCachedProfile applies.
     */
    fun currentSSHNode(): RemoteSSHNode? {
        val email = Settings.remoteAccessEmail
        if (email.isBlank()) {
            return null
        }
        return loadCachedProfile(email)?.sshNode
    }

    /**
     * Pipeline: post the request, map the status, decode, verify the signature, canonicalize the
     * host, choose the profile MD5, then fall back, terminate or persist as the response dictates.
     * Every failure path returns an Error and records its message through refreshState, rather
     * than throwing.
     */
    private suspend fun syncAndPersist(
        email: String,
        password: String,
        action: String,
        allowRetry: Boolean,
    ): RemoteAccessResult {
        // With allowRetry false the cache is not read, so the request carries no profile_md5
        // and the server is not told of any local profile.
        val cachedProfile = if (allowRetry) {
            loadUsableCachedProfile(email)
        } else {
            null
        }
        val payload = RemoteSyncPayload(
            hwid = hardwareId,
            email = email,
            password = password,
            profileMD5 = if (action == "logout") null else cachedProfile?.profileMD5,
            action = action,
        )

        // A thrown network exception becomes an Error result, so callers see the message in both
        // the result and lastError.
        val response = try {
            postSync(payload)
        } catch (error: Exception) {
            appendDebugLog("sync request failed: action=$action email=$email error=${error.message}")
            Log.e("LinuxLabRemote", "sync request failed: action=$action email=$email", error)
            refreshState(error.message)
            return RemoteAccessResult.Error(error.message ?: "Sync failed.")
        }
        // private_key and password values are redacted before logging, and the body is cut to 2000
        // characters to keep each log entry bounded.
        val responseBody = sanitizeForDebugLog(response.body).take(2000)
        appendDebugLog("sync response: action=$action status=${response.statusCode} body=$responseBody")
        Log.i(
            "LinuxLabRemote",
            "sync response: action=$action status=${response.statusCode} body=$responseBody",
        )

        // Only 200 continues; every other code, including other 2xx codes, ends the sync with a
        // fixed user-facing message.
        when (response.statusCode) {
            200 -> Unit
            401 -> {
                refreshState("Account not found or password is invalid.")
                return RemoteAccessResult.Error("Account not found or password is invalid.")
            }

            403 -> {
                // Falls back to the raw body when it is not a JSON error object, so plain-text
                // server messages still match the checks below.
                val message = parseRemoteErrorMessage(response.body)
                val normalizedMessage = when {
                    message.contains("Subscription Expired", ignoreCase = true) -> {
                        "Subscription expired. Please contact the administrator."
                    }

                    message.contains("Session replaced by a newer device login", ignoreCase = true) -> {
                        "This device session was replaced by a newer login."
                    }

                    // && binds tighter than ||, so this matches "Device limit reached" on its own,
                    // or a message holding both "Maximum" and "online devices", such as "Maximum 3
                    // online devices".
                    message.contains("Device limit reached", ignoreCase = true) ||
                        message.contains("Maximum", ignoreCase = true) &&
                        message.contains("online devices", ignoreCase = true) -> {
                        "Online device limit reached on the server. Please close old sessions or wait for them to expire."
                    }

                    else -> "Account access is forbidden."
                }
                refreshState(normalizedMessage)
                return RemoteAccessResult.Error(normalizedMessage)
            }

            404 -> {
                refreshState("Account is pending administrator approval.")
                return RemoteAccessResult.Error("Account is pending administrator approval.")
            }

            else -> {
                refreshState("Unexpected server status: ${response.statusCode}")
                return RemoteAccessResult.Error("Unexpected server status: ${response.statusCode}")
            }
        }

        // A 200 with an empty body is reported as an error to the caller, but lastError is cleared
        // rather than set.
        if (response.body.isBlank()) {
            refreshState(null)
            return RemoteAccessResult.Error("Empty sync response.")
        }

        val parsed = try {
            json.decodeFromString(RemoteConfigResponse.serializer(), response.body)
        } catch (error: Exception) {
            appendDebugLog("failed to decode sync response: ${error.message}")
            Log.e("LinuxLabRemote", "failed to decode sync response", error)
            refreshState(error.message ?: "Failed to decode sync response.")
            return RemoteAccessResult.Error(error.message ?: "Failed to decode sync response.")
        }
        try {
            // Verification runs on the decoded response before normalizeRemoteConfig rewrites the
            // host, so it sees the values exactly as received; a thrown error stops the sync
            // before anything is written.
            LinuxLabHttpSignatureVerifier.verifyRemoteConfig(parsed)
        } catch (error: Exception) {
            appendDebugLog("signed config verification failed: ${error.message}")
            Log.e("LinuxLabRemote", "signed config verification failed", error)
            refreshState(error.message ?: "Signed config verification failed.")
            return RemoteAccessResult.Error(error.message ?: "Signed config verification failed.")
        }
        val normalized = normalizeRemoteConfig(parsed)
        // The broadcast is stored as soon as the response is verified, even if applying the
        // profile fails later.
        updateRemoteBroadcast(normalized.broadcast)
        val effectiveProfileMD5 = when {
            normalized.sshNode.ip.isNotBlank() && normalized.sshNode != parsed.sshNode ->
                buildProfileMD5(normalized.sshNode)

            normalized.profileMD5.isBlank() ->
                buildProfileMD5(normalized.sshNode)

            else ->
                normalized.profileMD5
        }

        // Android builds keep using the bundled ACL asset. Do not expose or parse
        // server-provided ACL payloads from the remote sync response.
        if (normalized.aclMD5.isNotBlank()) {
            appendDebugLog("acl sync skipped: Android uses bundled static linuxlab_acl.json")
        }

        appendDebugLog(
            "decoded sync: action=$action profileUnchanged=${normalized.profileUnchanged} " +
                "serverProfileMD5=${normalized.profileMD5} " +
                "effectiveProfileMD5=$effectiveProfileMD5 " +
                "aclMD5=${normalized.aclMD5} " +
                "aclUpdated=false " +
                "sshIp=${normalized.sshNode.ip} sshUser=${normalized.sshNode.username} hasKey=${normalized.sshNode.privateKey.isNotBlank()}",
        )
        Log.i(
            "LinuxLabRemote",
            "decoded sync: action=$action profileUnchanged=${normalized.profileUnchanged} " +
                "serverProfileMD5=${normalized.profileMD5} " +
                "effectiveProfileMD5=$effectiveProfileMD5 " +
                "aclMD5=${normalized.aclMD5} " +
                "aclUpdated=false " +
                "sshIp=${normalized.sshNode.ip} sshUser=${normalized.sshNode.username} hasKey=${normalized.sshNode.privateKey.isNotBlank()}",
        )

        // Only heartbeat and refresh reuse the cached profile when the server reports a change but
        // sends no SSH host; login and restore go on and fail with an empty profile.
        if ((action == "heartbeat" || action == "refresh") &&
            !normalized.profileUnchanged &&
            normalized.sshNode.ip.isBlank()
        ) {
            // cachedProfile may be null here; the fallback reloads the usable cache itself in that
            // case.
            val fallbackProfile = withContext(Dispatchers.IO) {
                appendDebugLog("reusing cached ssh profile: action=$action email=$email")
                syncAndPersistFallbackProfile(cachedProfile, email, action)
            }
            if (fallbackProfile != null) {
                refreshState(null)
                return RemoteAccessResult.Success(
                    profile = fallbackProfile,
                    usedCachedProfile = true,
                )
            }
        }

        val syncedProfile = try {
            // Termination is checked inside the try, so an exception from the termination handler
            // is also turned into an Error result.
            if (normalized.terminate) {
                ProjectTerminationManager.executeProjectTermination("remote_sync")
                return RemoteAccessResult.Error("linux_lab access was terminated by the server.")
            }
            withContext(Dispatchers.IO) {
                syncAndPersistProfile(normalized, cachedProfile, email, effectiveProfileMD5)
            }
        } catch (error: Exception) {
            appendDebugLog("failed to apply remote ssh profile: ${error.message}")
            Log.e("LinuxLabRemote", "failed to apply remote ssh profile", error)
            refreshState(error.message ?: "Failed to apply remote SSH profile.")
            return RemoteAccessResult.Error(error.message ?: "Failed to apply remote SSH profile.")
        }

        // The server said the profile is unchanged but no matching local profile exists. The sync
        // is repeated with allowRetry false, so the request omits profile_md5 and the server's
        // reply to that request decides the result.
        if (syncedProfile == null && normalized.profileUnchanged) {
            return syncAndPersist(
                email = email,
                password = password,
                action = action,
                allowRetry = false,
            )
        }

        syncedProfile ?: run {
            appendDebugLog(
                "remote ssh profile is empty: action=$action profileUnchanged=${normalized.profileUnchanged} " +
                    "serverProfileMD5=${normalized.profileMD5} cachedProfilePresent=${cachedProfile != null}",
            )
            Log.e(
                "LinuxLabRemote",
                "remote ssh profile is empty: action=$action profileUnchanged=${normalized.profileUnchanged} " +
                    "serverProfileMD5=${normalized.profileMD5} cachedProfilePresent=${cachedProfile != null}",
            )
            refreshState("Remote SSH profile is empty.")
            return RemoteAccessResult.Error("Remote SSH profile is empty.")
        }

        refreshState(null)
        // Only heartbeat and refresh ask the running service to reload, and only after a changed
        // profile; any failure, such as no running service, is ignored.
        if ((action == "heartbeat" || action == "refresh") && !normalized.profileUnchanged) {
            runCatching {
                Libbox.newStandaloneCommandClient().serviceReload()
            }
        }
        // usedCachedProfile mirrors the server's unchanged flag, since the returned profile then
        // came from the local cache entry.
        return RemoteAccessResult.Success(
            profile = syncedProfile,
            usedCachedProfile = normalized.profileUnchanged,
        )
    }

    /**
     * The credentials are captured once; each pass sleeps first, so the first heartbeat runs five
     * minutes after the loop starts.
     */
    private fun startHeartbeatLoop(email: String, password: String) {
        stopHeartbeatLoop()
        heartbeatJob = scope.launch {
            while (isActive) {
                delay(RemoteHeartbeatIntervalMs)
                // Ends the loop once the stored credentials differ from the captured ones, which
                // covers logout because clearSession blanks them.
                if (Settings.remoteAccessEmail != email || Settings.remoteAccessPassword != password) {
                    return@launch
                }
                // A failed sync only updates lastError, and the loop keeps going until the server
                // has terminated access.
                val result = runCatching {
                    syncAndPersist(
                        email = email,
                        password = password,
                        action = "heartbeat",
                        allowRetry = true,
                    )
                }.onFailure { error ->
                    refreshState(error.message)
                }.getOrNull()
                // An error alone does not stop the loop; it stops only when the error comes with
                // the terminated flag set, as after a server-side terminate.
                if (result is RemoteAccessResult.Error && Settings.remoteAccessTerminated) {
                    return@launch
                }
            }
        }
    }

    /**
     * Cancellation takes effect at the next suspension point, normally the delay, so a sync
     * already in progress may still finish.
     */
    private fun stopHeartbeatLoop() {
        heartbeatJob?.cancel()
        heartbeatJob = null
    }

    /**
     * Sends the payload as UTF-8 JSON to LinuxLabBackend and returns the status with the body; if
     * the body cannot be read, it becomes an empty string.
     */
    private suspend fun postSync(payload: RemoteSyncPayload): HttpResult = withContext(Dispatchers.IO) {
        LinuxLabBackend.withConnection("/api/remote/sync") { connection ->
            connection.requestMethod = "POST"
            // Ten seconds each for connecting and for reading the response.
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { output ->
                output.write(json.encodeToString(RemoteSyncPayload.serializer(), payload).toByteArray(Charsets.UTF_8))
            }
            val statusCode = connection.responseCode
            val body = runCatching {
                // Success codes are read from the normal stream and others from the error stream;
                // a null stream or a read failure leaves the body empty instead of failing the
                // call.
                val stream = if (statusCode in 200..299) connection.inputStream else connection.errorStream
                stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }
            }.getOrNull()
            HttpResult(statusCode, body.orEmpty())
        }
    }

    /**
     * Each missing piece (usable cache entry, profile row, config file) ends the restore silently,
     * leaving the stored binding as it was.
     */
    private suspend fun restoreCachedProfileBinding(email: String) {
        withContext(Dispatchers.IO) {
            val cached = loadUsableCachedProfile(email) ?: return@withContext
            val profile = ProfileManager.get(cached.profileId) ?: return@withContext
            if (!File(profile.typed.path).exists()) {
                return@withContext
            }
            val content = runCatching {
                File(profile.typed.path).readText(Charsets.UTF_8)
            }.getOrDefault("")
            // A profile whose file still names a legacy endpoint is not rebound; only the stored
            // MD5 is cleared, and the profile itself is kept.
            if (containsLegacyLinuxLabEndpoint(content)) {
                appendDebugLog("skip restoring profile containing legacy linuxlab endpoint: profileId=${profile.id}")
                Settings.remoteAccessProfileMD5 = ""
                return@withContext
            }
            // Rewrites the key and config from the cached node; a failure is ignored and the
            // binding below is still set, pointing at the existing file.
            runCatching { ensureProfileMaterialized(email, profile, cached.sshNode) }
            Settings.remoteAccessProfileId = profile.id
            Settings.remoteAccessProfileMD5 = cached.profileMD5
            Settings.selectedProfile = profile.id
        }
    }

    /**
     * Always returns false, since no ACL is ever fetched on this path.
     */
    private suspend fun syncACLIfNeeded(email: String) = withContext(Dispatchers.IO) {
        // Android keeps the bundled ACL; a previously cached copy is dropped.
        val aclFile = aclCacheFile()
        if (aclFile.exists()) {
            appendDebugLog("removing cached acl for $email")
            aclFile.delete()
        }
        false
    }

    /**
     * Applies a verified config: a changed profile is written and selected, an unchanged one is
     * taken from the cache entry. Returns null when there is nothing to apply.
     */
    private suspend fun syncAndPersistProfile(
        config: RemoteConfigResponse,
        cachedProfile: CachedRemoteProfile?,
        email: String,
        effectiveProfileMD5: String,
    ): Profile? {
        if (!config.profileUnchanged) {
            // A changed profile with no host yields null, leaving the caller to report an empty
            // profile.
            if (config.sshNode.ip.isBlank()) return null
            // Validation runs before any file is written; require throws IllegalArgumentException,
            // which syncAndPersist's try turns into an Error.
            validateSSHNode(config.sshNode)
            val profile = upsertRemoteProfile(email, config)
            // Files are written before the cache entry, so the cache only ever records a profile
            // that passed materialisation. The cache entry and settings both record
            // effectiveProfileMD5, so they agree on which profile content is active.
            saveCachedProfile(email, effectiveProfileMD5, profile.id, config.sshNode)
            Settings.selectedProfile = profile.id
            Settings.remoteAccessProfileId = profile.id
            Settings.remoteAccessProfileMD5 = effectiveProfileMD5
            return profile
        } else if (cachedProfile != null) {
            // The cached entry is trusted only if its profile row still exists and its config file
            // is on disk.
            val localProfile = ProfileManager.get(cachedProfile.profileId)
            if (localProfile != null && File(localProfile.typed.path).exists()) {
                ensureProfileMaterialized(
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
            // Reached when no cache entry was passed in, as in the retry with allowRetry false;
            // the cache is read here instead.
            val fallback = loadUsableCachedProfile(email)
            if (fallback != null) {
                val localProfile = ProfileManager.get(fallback.profileId)
                if (localProfile != null && File(localProfile.typed.path).exists()) {
                    ensureProfileMaterialized(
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

    /**
     * Uses the passed entry, or else the usable cache; returns null when neither exists or when
     * the profile row or its config file is gone.
     */
    private suspend fun syncAndPersistFallbackProfile(
        cachedProfile: CachedRemoteProfile?,
        email: String,
        action: String,
    ): Profile? {
        val fallback = cachedProfile ?: loadUsableCachedProfile(email)
        ?: return null
        appendDebugLog("$action fallback to local cached profile: profileId=${fallback.profileId} profileMD5=${fallback.profileMD5}")
        val localProfile = ProfileManager.get(fallback.profileId)
        if (localProfile != null && File(localProfile.typed.path).exists()) {
            ensureProfileMaterialized(email, localProfile, fallback.sshNode)
            Settings.selectedProfile = localProfile.id
            Settings.remoteAccessProfileId = localProfile.id
            Settings.remoteAccessProfileMD5 = fallback.profileMD5
            return localProfile
        }
        return null
    }

    /**
     * Reuses the profile named by the raw cache entry when its row still exists, rewriting its
     * files and resetting it to a Local profile; otherwise creates a new profile whose config
     * lives at configs/<fileId>.json.
     */
    private suspend fun upsertRemoteProfile(email: String, config: RemoteConfigResponse): Profile =
        withContext(Dispatchers.IO) {
            val profileName = "linux_lab $email"
            val cachedProfile = loadCachedProfile(email)
            // The raw cache is used here, so a profile id is reused even from an entry that
            // loadUsableCachedProfile would discard.
            val existingProfile = cachedProfile?.let { ProfileManager.get(it.profileId) }
            if (existingProfile != null) {
                // Materialization runs before the row is updated, so a rejected config leaves the
                // database row unchanged.
                ensureProfileMaterialized(email, existingProfile, config.sshNode)
                existingProfile.name = profileName
                existingProfile.typed.type = TypedProfile.Type.Local
                existingProfile.typed.remoteURL = ""
                existingProfile.typed.autoUpdate = false
                // The interval is stored although auto-update is turned off.
                existingProfile.typed.autoUpdateInterval = 60
                ProfileManager.update(existingProfile)
                return@withContext existingProfile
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

            // The row is created before its files are written so the profile has an id; if writing
            // fails, the catch below removes both the row and the file.
            val createdProfile = ProfileManager.create(profile, true)
            try {
                ensureProfileMaterialized(email, createdProfile, config.sshNode)
                createdProfile
            } catch (e: Exception) {
                // Roll back the new profile and its config file before rethrowing
                runCatching {
                    ProfileManager.delete(createdProfile)
                }
                runCatching {
                    configFile.delete()
                }
                throw e
            }
        }

    /**
     * Creates the cache directory on each call so the returned path can be used directly.
     */
    private fun aclCacheFile(): File {
        val dir = File(Application.application.filesDir, "remote_access_cache")
        dir.mkdirs()
        return File(dir, "acl.json")
    }

    /**
     * Entries go to remote_access_cache/_debug.log with a millisecond timestamp; Locale.ROOT keeps
     * the digits and format the same on every device locale.
     */
    private fun appendDebugLog(message: String) {
        val file = File(File(Application.application.filesDir, "remote_access_cache"), "_debug.log")
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).format(Date())
        BoundedFileLog.append(file, "[$timestamp] $message\n")
    }

    /**
     * Hashes canonical host, port, trimmed username, trimmed description and normalized key joined
     * by newlines, for example "ssh-gateway.example\n22\nuser\ndesc\nKEY"; a key with CRLF line
     * endings hashes the same as one with LF.
     */
    private fun buildProfileMD5(node: RemoteSSHNode): String {
        return md5Hex(
            listOf(
                canonicalSSHHost(node.ip),
                node.port.toString(),
                node.username.trim(),
                node.desc.trim(),
                normalizePrivateKey(node.privateKey),
            ).joinToString("\n"),
        )
    }

    /**
     * Produces a tun-based config whose final route is the SSH outbound; the key is referenced by
     * file path instead of being embedded, so the key file must exist before Libbox checks the
     * config.
     */
    private fun buildSSHProfileConfig(node: RemoteSSHNode, privateKeyFile: File): String {
        val config = JSONObject()
        config.put(
            "log",
            JSONObject()
                .put("level", "info")
                .put("timestamp", true),
        )
        // Remote DNS goes out through the SSH outbound, while "local-dns" is the resolver used for
        // the SSH server's own name in domain_resolver below, so reaching the server does not
        // depend on the tunnel it is opening.
        config.put(
            "dns",
            JSONObject()
                .put(
                    "servers",
                    JSONArray()
                        .put(
                            JSONObject()
                                .put("tag", "remote-dns")
                                .put("address", "tcp://8.8.8.8")
                                .put("detour", "ssh-out"),
                        )
                        .put(
                            JSONObject()
                                .put("tag", "local-dns")
                                .put("address", "local"),
                        ),
                )
                .put("final", "remote-dns"),
        )
        // A single tun inbound on a /30 address with automatic routing.
        config.put(
            "inbounds",
            JSONArray().put(
                JSONObject()
                    .put("type", "tun")
                    .put("tag", "tun-in")
                    .put("address", JSONArray().put("172.19.0.1/30"))
                    .put("auto_route", true)
                    .put("strict_route", false)
                    .put("stack", "mixed")
                    .put("endpoint_independent_nat", true),
            ),
        )
        // Besides the SSH outbound, direct and block outbounds are defined; the route rules below
        // send traffic only to direct or, finally, ssh-out.
        config.put(
            "outbounds",
            JSONArray()
                .put(
                    JSONObject()
                        .put("type", "ssh")
                        .put("tag", "ssh-out")
                        .put("server", canonicalSSHHost(node.ip))
                        .put("server_port", node.port)
                        .put("user", node.username)
                        .put("private_key_path", privateKeyFile.absolutePath)
                        .put(
                            "domain_resolver",
                            JSONObject().put("server", "local-dns").put("strategy", "prefer_ipv4"),
                        )
                        .put("network_strategy", "default")
                        .put(
                            "network_type",
                            JSONArray().put("cellular").put("wifi").put("ethernet").put("other"),
                        ),
                )
                .put(
                    JSONObject()
                        .put("type", "direct")
                        .put("tag", "direct"),
                )
                .put(
                    JSONObject()
                        .put("type", "block")
                        .put("tag", "block"),
                ),
        )
        // Rules run in order: sniff, hijack DNS, then private addresses, localhost and .local or
        // .lan names go direct; everything else falls through to ssh-out.
        config.put(
            "route",
            JSONObject()
                .put(
                    "rules",
                    JSONArray()
                        .put(JSONObject().put("action", "sniff"))
                        .put(
                            JSONObject()
                                .put("protocol", JSONArray().put("dns"))
                                .put("action", "hijack-dns"),
                        )
                        .put(
                            JSONObject()
                                .put("ip_is_private", true)
                                .put("action", "route")
                                .put("outbound", "direct"),
                        )
                        .put(
                            JSONObject()
                                .put("domain", JSONArray().put("localhost"))
                                .put("action", "route")
                                .put("outbound", "direct"),
                        )
                        .put(
                            JSONObject()
                                .put("domain_suffix", JSONArray().put(".local").put(".lan"))
                                .put("action", "route")
                                .put("outbound", "direct"),
                        ),
                )
                .put("final", "ssh-out")
                .put("auto_detect_interface", true)
                .put("override_android_vpn", false)
                .put("default_network_strategy", "default")
                .put(
                    "default_network_type",
                    JSONArray().put("cellular").put("wifi").put("ethernet").put("other"),
                ),
        )
        // Pretty-printed with two-space indentation.
        return config.toString(2)
    }

    private fun cacheFileForEmail(email: String): File {
        val dir = File(Application.application.filesDir, "remote_access_cache")
        dir.mkdirs()
        return File(dir, sanitizeEmail(email) + ".json")
    }

    // Known aliases and fixed IPv4 addresses are mapped to the canonical SSH host name.
    private fun canonicalSSHHost(host: String): String {
        if (host.equals("ssh-gateway.example", ignoreCase = true) ||
            host.equals("www.ssh-gateway.example", ignoreCase = true) ||
            isFixedIPv4Address(host)
        ) {
            return "ssh-gateway.example"
        }
        return host.trim()
    }

    /**
     * A failed delete is ignored, and the cache directory itself is kept.
     */
    private fun clearCache(email: String) {
        runCatching {
            cacheFileForEmail(email).delete()
        }
    }

    /**
     * resetTermination is false only on the termination path, where the flag must survive the
     * clear.
     */
    private fun clearSession(resetTermination: Boolean = true) {
        Settings.remoteAccessEmail = ""
        Settings.remoteAccessPassword = ""
        Settings.remoteAccessProfileMD5 = ""
        Settings.remoteAccessProfileId = -1L
        Settings.remoteBroadcastText = ""
        Settings.remoteBroadcastImageUrl = ""
        if (resetTermination) {
            Settings.remoteAccessTerminated = false
        }
    }

    /**
     * Plain substring tests, so a match anywhere in the text counts, including inside a longer
     * host name; the two name checks ignore case.
     */
    private fun containsLegacyLinuxLabEndpoint(value: String): Boolean {
        return value.contains("203.0.113.10") ||
            value.contains("203.0.113.20") ||
            value.contains("www.ssh-gateway.example", ignoreCase = true) ||
            value.contains("aws-tk", ignoreCase = true)
    }

    /**
     * The key file is written before the config is checked, so it is updated even if Libbox
     * rejects the config. checkConfig runs before the profile file is touched, so if it throws,
     * the old config stays as it was.
     */
    private fun ensureProfileMaterialized(email: String, profile: Profile, node: RemoteSSHNode) {
        validateSSHNode(node)
        val privateKeyFile = privateKeyFileForEmail(email)
        privateKeyFile.parentFile?.mkdirs()
        privateKeyFile.writeText(normalizePrivateKey(node.privateKey))
        val config = buildSSHProfileConfig(node, privateKeyFile)
        Libbox.checkConfig(config)
        val configFile = File(profile.typed.path)
        configFile.parentFile?.mkdirs()
        // Write to a temporary file first so the profile is replaced in one step.
        val tempFile = File(configFile.parentFile, ".${configFile.name}.tmp")
        tempFile.writeText(config)
        // If the rename fails, the config is written directly and the temporary file is removed.
        if (!tempFile.renameTo(configFile)) {
            configFile.writeText(config)
            tempFile.delete()
        }
    }

    private fun isFixedIPv4Address(host: String): Boolean {
        return Regex("^\\d{1,3}(\\.\\d{1,3}){3}$").matches(host.trim())
    }

    /**
     * A node counts as legacy if its host names a legacy endpoint or is a dotted quad, or if its
     * description contains "aws-tk".
     */
    private fun isLegacySSHNode(node: RemoteSSHNode): Boolean {
        return containsLegacyLinuxLabEndpoint(node.ip) ||
            node.desc.contains("aws-tk", ignoreCase = true) ||
            isFixedIPv4Address(node.ip)
    }

    /**
     * A missing or unparseable file gives null; an unparseable file is left on disk.
     */
    private fun loadCachedProfile(email: String): CachedRemoteProfile? {
        val file = cacheFileForEmail(email)
        if (!file.exists()) {
            return null
        }
        return runCatching {
            json.decodeFromString(CachedRemoteProfile.serializer(), file.readText())
        }.getOrNull()
    }

    /**
     * A legacy entry is deleted and null is returned; the stored MD5 is cleared only if it belongs
     * to the same profile, and the local profile itself is kept.
     */
    private fun loadUsableCachedProfile(email: String): CachedRemoteProfile? {
        val cachedProfile = loadCachedProfile(email) ?: return null
        if (!isLegacySSHNode(cachedProfile.sshNode)) {
            return cachedProfile
        }
        appendDebugLog(
            "clearing legacy linuxlab profile cache: host=${cachedProfile.sshNode.ip} desc=${cachedProfile.sshNode.desc}",
        )
        clearCache(email)
        if (Settings.remoteAccessProfileId == cachedProfile.profileId) {
            Settings.remoteAccessProfileMD5 = ""
        }
        return null
    }

    /**
     * Lowercase hex, 32 characters; Kotlin's toByteArray encodes as UTF-8.
     */
    private fun md5Hex(value: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(value.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }

    private fun normalizePrivateKey(privateKey: String): String {
        return privateKey.replace("\r\n", "\n").trim()
    }

    /**
     * Returns the original instance when the host is already canonical, which is what lets
     * syncAndPersist detect a rewrite by comparing nodes.
     */
    private fun normalizeRemoteConfig(response: RemoteConfigResponse): RemoteConfigResponse {
        if (response.sshNode.ip.isNotBlank()) {
            val node = response.sshNode.copy(ip = canonicalSSHHost(response.sshNode.ip))
            if (node != response.sshNode) {
                appendDebugLog("normalized signed ssh host: received=${response.sshNode.ip} effective=${node.ip}")
                return response.copy(sshNode = node)
            }
        }
        return response
    }

    /**
     * Returns the JSON "error" field when the body decodes as an error object, otherwise the raw
     * body, trimmed either way; a blank body gives "".
     */
    private fun parseRemoteErrorMessage(body: String): String {
        if (body.isBlank()) {
            return ""
        }
        return runCatching {
            json.decodeFromString(RemoteErrorResponse.serializer(), body).error
        }.getOrDefault(body).trim()
    }

    /**
     * Keys are kept in their own directory, apart from the cache, and named from the same
     * sanitized email as the cache file.
     */
    private fun privateKeyFileForEmail(email: String): File {
        val dir = File(Application.application.filesDir, "remote_access_keys")
        dir.mkdirs()
        return File(dir, sanitizeEmail(email) + ".key")
    }

    private fun sanitizeEmail(email: String): String {
        return email.trim()
            .lowercase(Locale.ROOT)
            .replace("@", "_at_")
            .replace(Regex("[^a-z0-9._-]"), "_")
    }

    /**
     * Each pattern matches a whole JSON string value, escaped quotes included, and replaces it
     * with "<redacted>"; all other fields pass through unchanged.
     */
    private fun sanitizeForDebugLog(body: String): String {
        return body
            .replace(
                Regex("\"private_key\"\\s*:\\s*\"[^\"\\\\]*(?:\\\\.[^\"\\\\]*)*\""),
                "\"private_key\":\"<redacted>\"",
            )
            .replace(
                Regex("\"password\"\\s*:\\s*\"[^\"\\\\]*(?:\\\\.[^\"\\\\]*)*\""),
                "\"password\":\"<redacted>\"",
            )
    }

    /**
     * A blank MD5 writes nothing, so no cache entry is ever stored without one; the host is
     * canonicalized before it is stored.
     */
    private fun saveCachedProfile(email: String, profileMD5: String, profileId: Long, node: RemoteSSHNode) {
        if (profileMD5.isBlank()) {
            return
        }
        val normalizedNode = node.copy(ip = canonicalSSHHost(node.ip))
        val cachedProfile = CachedRemoteProfile(email, profileMD5, profileId, normalizedNode, System.currentTimeMillis())
        val file = cacheFileForEmail(email)
        file.parentFile?.mkdirs()
        file.writeText(json.encodeToString(CachedRemoteProfile.serializer(), cachedProfile))
    }

    /**
     * Settings are written only when a value changes, and remoteBroadcastLastShownKey is reset
     * when both text and image are empty.
     */
    private fun updateRemoteBroadcast(broadcast: RemoteBroadcastPayload) {
        val text = broadcast.text.trim()
        val imageUrl = broadcast.imageUrl.trim()
        if (Settings.remoteBroadcastText != text) {
            Settings.remoteBroadcastText = text
        }
        if (Settings.remoteBroadcastImageUrl != imageUrl) {
            Settings.remoteBroadcastImageUrl = imageUrl
        }
        if (text.isBlank() && imageUrl.isBlank()) {
            Settings.remoteBroadcastLastShownKey = ""
        }
    }

    /**
     * Rejects a blank host, any dotted-quad host, ports outside 1..65535, a blank username or a
     * blank key; each require throws IllegalArgumentException with the message shown.
     */
    private fun validateSSHNode(node: RemoteSSHNode) {
        require(node.ip.isNotBlank()) { "Remote SSH node IP is empty." }
        require(!isFixedIPv4Address(node.ip)) {
            "Remote SSH node must use ssh-gateway.example, not fixed IP ${node.ip}."
        }
        require(node.port in 1..65535) { "Remote SSH node port is invalid: ${node.port}" }
        require(node.username.isNotBlank()) { "Remote SSH username is empty." }
        require(normalizePrivateKey(node.privateKey).isNotBlank()) { "Remote SSH private key is empty." }
    }

}
