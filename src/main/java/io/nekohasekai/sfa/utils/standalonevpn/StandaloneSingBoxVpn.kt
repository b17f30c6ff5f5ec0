package io.nekohasekai.sfa.utils.standalonevpn

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object StandaloneSingBoxVpn {

    internal const val ACTION_START = "io.nekohasekai.sfa.utils.standalonevpn.START"
    internal const val ACTION_RELOAD_CONFIG = "io.nekohasekai.sfa.utils.standalonevpn.RELOAD_CONFIG"
    internal const val ACTION_STOP = "io.nekohasekai.sfa.utils.standalonevpn.STOP"

    internal const val EXTRA_CONFIG_JSON = "config_json"
    internal const val EXTRA_OPTIONS = "options"

    private val _running = MutableStateFlow(false)
    val runningFlow: StateFlow<Boolean> = _running.asStateFlow()

    val isRunning: Boolean
        get() = _running.value

    internal fun markRunning(running: Boolean) {
        _running.value = running
    }

    fun prepare(activity: Activity, requestCode: Int): Boolean {
        val intent = prepareIntent(activity) ?: return true
        activity.startActivityForResult(intent, requestCode)
        return false
    }

    fun prepareIntent(context: Context): Intent? {
        return VpnService.prepare(context.applicationContext)
    }

    fun start(context: Context, configJson: String, options: StartOptions = StartOptions()) {
        require(configJson.isNotBlank()) { "configJson must not be blank" }
        val intent = Intent(context.applicationContext, StandaloneSingBoxVpnService::class.java).apply {
            action = ACTION_START
            putExtra(EXTRA_CONFIG_JSON, configJson)
            // The app itself is always excluded from the VPN
            putExtra(
                EXTRA_OPTIONS,
                options.copy(
                    excludePackages = (options.excludePackages ?: emptySet()) + context.applicationContext.packageName
                )
            )
        }
        ContextCompat.startForegroundService(context.applicationContext, intent)
    }

    fun stop(context: Context) {
        val intent = Intent(context.applicationContext, StandaloneSingBoxVpnService::class.java).apply {
            action = ACTION_STOP
        }
        context.applicationContext.startService(intent)
    }

    fun reload(context: Context, configJson: String) {
        require(configJson.isNotBlank()) { "configJson must not be blank" }
        val intent = Intent(context.applicationContext, StandaloneSingBoxVpnService::class.java).apply {
            action = ACTION_RELOAD_CONFIG
            putExtra(EXTRA_CONFIG_JSON, configJson)
        }
        context.applicationContext.startService(intent)
    }
}
