package io.nekohasekai.sfa.database

import androidx.room.Room
import io.nekohasekai.sfa.Application
import io.nekohasekai.sfa.database.preference.RoomPreferenceDataStore

/**
 * The app's persistent settings, kept in the KeyValueEntity table of settings.db.
 */
object Settings {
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
}
