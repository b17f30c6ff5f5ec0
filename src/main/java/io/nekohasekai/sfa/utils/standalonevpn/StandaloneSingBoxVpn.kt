package io.nekohasekai.sfa.utils.standalonevpn

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.BoardActivityKt
import io.nekohasekai.sfa.compose.ConnectDeadlineExceededException
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.ktx.showTextToast
import io.nekohasekai.sfa.utils.ClientSubscribeLineResolver
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.PassportUserMessage
import io.nekohasekai.sfa.utils.UserServerLine
import io.nekohasekai.sfa.utils.migrateLegacyConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object StandaloneSingBoxVpn {

    internal const val ACTION_START = "io.nekohasekai.sfa.utils.standalonevpn.START"
    internal const val ACTION_RELOAD_CONFIG = "io.nekohasekai.sfa.utils.standalonevpn.RELOAD_CONFIG"
    internal const val ACTION_STOP = "io.nekohasekai.sfa.utils.standalonevpn.STOP"

    internal const val EXTRA_CONFIG_JSON = "config_json"
    internal const val EXTRA_OPTIONS = "options"

    /** Request code of the VPN permission screen toggleFromIndexVpnCircle opens; see onPrepareResult. */
    const val VPN_PREPARE_REQUEST_CODE = 0x5650

    private val _running = MutableStateFlow(false)
    val runningFlow: StateFlow<Boolean> = _running.asStateFlow()

    private val _connecting = MutableStateFlow(false)

    /** True from a connect tap until the service runs or the connect fails. */
    val connectingFlow: StateFlow<Boolean> = _connecting.asStateFlow()

    /** The VPN service while it exists. */
    internal var service: VpnService? = null

    // A connect started without a lifecycle outlives the screen that started it.
    private val connectScope = MainScope()

    fun isRunning(): Boolean = _running.value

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

    fun restart(context: Context, configJson: String) {
        stop(context)
        start(context, configJson)
    }

    /**
     * The VPN button of Home and Dashboard. A running VPN is stopped. Otherwise, once the VPN
     * permission is granted (the permission screen's answer comes back through onPrepareResult),
     * the selected line is connected: the panel's client subscription, which must hold the line,
     * migrated with the line pinned, goes to the service, which then has 30 s to run.
     */
    fun toggleFromIndexVpnCircle(activity: FragmentActivity?, host: Context, lifecycleOwner: LifecycleOwner?) {
        // Taps while connecting are ignored.
        if (_connecting.value) return
        if (isRunning()) {
            stop(host)
            return
        }
        val prepare = prepareIntent(host)
        if (prepare != null) {
            (activity ?: host as Activity).startActivityForResult(prepare, VPN_PREPARE_REQUEST_CODE)
            return
        }
        _connecting.value = true
        ((lifecycleOwner ?: activity)?.lifecycleScope ?: connectScope).launch {
            try {
                connect(host.applicationContext)
            } finally {
                _connecting.value = false
            }
        }
    }

    /** The answer of the VPN permission screen (VPN_PREPARE_REQUEST_CODE): connects when granted. */
    fun onPrepareResult(host: Context, granted: Boolean) {
        if (granted) {
            toggleFromIndexVpnCircle(null, host, null)
        } else {
            host.showTextToast(R.string.error_missing_vpn_permission)
        }
    }

    private suspend fun connect(context: Context) {
        val line = UserServerLine.fromStoredOrNull(Settings.boardSelectedUserServerJson)
        if (line == null) {
            context.showTextToast(R.string.index_line_empty_title)
            return
        }
        try {
            val subscription = PassportApiClient().fetchClientSubscribe(Settings.accountClientToken).getOrThrow()
            ClientSubscribeLineResolver.resolve(line, subscription).getOrThrow()
            start(context, migrateLegacyConfig(subscription, line.name))
            // Polled off the main thread.
            val started = withContext(Dispatchers.Default) {
                withTimeoutOrNull(BoardActivityKt.CONNECT_TIMEOUT_MS) {
                    while (!isRunning()) delay(BoardActivityKt.CONNECT_POLL_MS)
                }
            }
            if (started == null) throw ConnectDeadlineExceededException()
            // A new service starts in its config's default mode, so the stored mode is applied.
            withContext(Dispatchers.IO) {
                runCatching {
                    Libbox.newStandaloneCommandClient().setClashMode(if (Settings.boardClashGlobal) "global" else "rule")
                }
            }
        } catch (e: ConnectDeadlineExceededException) {
            stop(context)
            context.showTextToast(R.string.index_connect_timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            context.showTextToast(PassportUserMessage.resolve(e, context.getString(R.string.board_connect_failed)))
        }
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
