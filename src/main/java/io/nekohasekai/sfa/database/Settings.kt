/*
 * Exposes each setting as a property backed by one row of the key-value table, read and written
 * through RoomPreferenceDataStore. Delegated properties read the database on every access and
 * write on every assignment, with no cache in between, and each write notifies the store's
 * listeners. The database opens on first use.
 */
package io.nekohasekai.sfa.database

import androidx.room.Room
import io.nekohasekai.sfa.Application
import io.nekohasekai.sfa.database.preference.RoomPreferenceDataStore
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The app's persistent settings, kept in the KeyValueEntity table of settings.db.
 */
object Settings {
    /**
     * Queries run synchronously on the caller's thread, so main-thread access is allowed; a schema
     * version change with no migration drops the table and every setting with it.
     */
    private val instance by lazy {
        Room.databaseBuilder(Application.application, SettingsDatabase::class.java, "settings.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration(true)
            .build()
    }

    val dataStore by lazy { RoomPreferenceDataStore(instance.keyValuePairDao()) }

    var accountLoggedIn by dataStore.boolean("account_logged_in")
    var accountAuthData by dataStore.string("account_auth_data")
    var accountClientToken by dataStore.string("account_client_token")
    var boardSelectedUserServerJson by dataStore.string("board_selected_user_server_json")
    var boardClashGlobal by dataStore.boolean("board_clash_global")

    var apiEndpointIps by dataStore.string("api_endpoint_ips")
    var apiEndpointOssSource by dataStore.string("api_endpoint_oss_source")
    var apiEndpointUpdatedAt by dataStore.long("api_endpoint_updated_at")
    var ossAppName by dataStore.string("oss_app_name")

    var remoteAccessEmail by dataStore.string("remote_access_email")
    var remoteAccessPassword by dataStore.string("remote_access_password")
    var remoteAccessDeviceId by dataStore.string("remote_access_device_id")
    /**
     * -1 is what reads back before any profile id has been stored, as for the other profile-id
     * settings below.
     */
    var remoteAccessProfileId by dataStore.long("remote_access_profile_id", -1L)
    var remoteAccessProfileMD5 by dataStore.string("remote_access_profile_md5")
    var remoteAccessTerminated by dataStore.boolean("remote_access_terminated")
    var remoteBroadcastText by dataStore.string("remote_broadcast_text")
    var remoteBroadcastImageUrl by dataStore.string("remote_broadcast_image_url")
    var remoteBroadcastLastShownKey by dataStore.string("remote_broadcast_last_shown_key")
    /**
     * Both email and password must be non-blank, so whitespace alone counts as absent.
     */
    val hasRemoteAccessSession get() = remoteAccessEmail.isNotBlank() && remoteAccessPassword.isNotBlank()
    var serviceMode by dataStore.string("service_mode", "vpn")
    var startedByUser by dataStore.boolean("started_by_user")
    var autoRedirect by dataStore.boolean("auto_redirect")
    var perAppProxyEnabled by dataStore.boolean("per_app_proxy_enabled")
    var perAppProxyManagedMode by dataStore.boolean("per_app_proxy_managed_mode")
    /**
     * Stored as a long and narrowed to Int on read; this property is read-only.
     */
    val perAppProxyMode get() = dataStore.getLong("per_app_proxy_mode", 0L).toInt()

    // Package names, one a line.
    val perAppProxyList: Set<String>
        get() = dataStore.getString("per_app_proxy_list", "").lines().filter { it.isNotBlank() }.toSet()
    /**
     * The same set as perAppProxyList: a stored "a\n\n b" gives {"a", " b"}, so blank lines are
     * dropped but spaces around names are kept.
     */
    val effectivePerAppProxyList get() = perAppProxyList
    // Legacy board (AuthService, NodeSelectionActivity, the My tab): the two accounts are stored
    // as JSON; an empty key reads as a signed-out account.
    var manualAccount: ManualAccount
        get() = dataStore.getString("manual_account", "").let { if (it.isEmpty()) ManualAccount() else Json.decodeFromString(it) }
        set(value) = dataStore.putString("manual_account", Json.encodeToString(value))
    /**
     * Assigning encodes the whole object and replaces the previous JSON; reading decodes it fresh
     * each time, so changing one field means copying the object and assigning the copy.
     */
    var autoAccount: AutoAccount
        get() = dataStore.getString("auto_account", "").let { if (it.isEmpty()) AutoAccount() else Json.decodeFromString(it) }
        set(value) = dataStore.putString("auto_account", Json.encodeToString(value))
    var deviceId by dataStore.string("device_id")
    var inviteCode by dataStore.string("invite_code")
    /**
     * Kept as a long row and narrowed back to Int on read.
     */
    var invitedCount: Int
        get() = dataStore.getLong("invited_count", 0).toInt()
        set(value) = dataStore.putLong("invited_count", value.toLong())
    var androidDownloadUrl by dataStore.string("android_download_url")
    var windowsDownloadUrl by dataStore.string("windows_download_url")
    var navigationUrl by dataStore.string("navigation_url")
    var vpnMode by dataStore.string("vpn_mode", "rule")
    var selectedVpnNodeTag by dataStore.string("selected_vpn_node_tag")
    var globalModeProfileId by dataStore.long("global_mode_profile_id", -1L)
    var proxyModeProfileId by dataStore.long("proxy_mode_profile_id", -1L)
    /**
     * Set by ProfileManager.create when andSelect is true.
     */
    var selectedProfile by dataStore.long("selected_profile", -1L)
    var updateApkPath by dataStore.string("update_apk_path")
}
