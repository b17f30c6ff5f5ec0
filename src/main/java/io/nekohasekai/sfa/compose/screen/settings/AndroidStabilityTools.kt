/*
 * Two entry points that read shared Settings and keep no state of their own. applyStableMode
 * refreshes the hidden runtime preset on the IO dispatcher and returns its size. buildSelfCheck
 * reads the active network and per-app settings into an AndroidSelfCheckState.
 */
package io.nekohasekai.sfa.compose.screen.settings

import android.net.NetworkCapabilities
import io.nekohasekai.sfa.Application
import io.nekohasekai.sfa.bg.AndroidRuntimePresetManager
import io.nekohasekai.sfa.database.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AndroidStabilityTools {

    // Stable mode: no auto redirect, per-app proxy on in unmanaged mode 2 with a non-empty app list
    private fun isStableModeReady(): Boolean {
        // Checks the raw perAppProxyList, while the reported count uses effectivePerAppProxyList,
        // so the two may differ.
        return !Settings.autoRedirect &&
            Settings.perAppProxyEnabled &&
            !Settings.perAppProxyManagedMode &&
            Settings.perAppProxyMode == 2 &&
            !Settings.perAppProxyList.isEmpty()
    }

    /**
     * The refresh runs on Dispatchers.IO, off the caller's thread.
     */
    suspend fun applyStableMode(): Int = withContext(Dispatchers.IO) {
        AndroidRuntimePresetManager.refreshHiddenPreset().size
    }

    fun buildSelfCheck(): AndroidSelfCheckState {
        val activeNetwork = Application.connectivity.activeNetwork
        // With no active network, both lookups are skipped and stay null.
        val linkProperties = activeNetwork?.let(Application.connectivity::getLinkProperties)
        val capabilities = activeNetwork?.let(Application.connectivity::getNetworkCapabilities)
        // Transports are tested in order, so a network with both Wi-Fi and VPN transports reports
        // Wi-Fi.
        val networkType = when {
            capabilities == null -> "Unavailable"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
            else -> "Other"
        }
        val perAppPackages = Settings.effectivePerAppProxyList
        return AndroidSelfCheckState(
            hasDefaultNetwork = activeNetwork != null,
            networkType = networkType,
            interfaceName = linkProperties?.interfaceName,
            stableModeReady = isStableModeReady(),
            perAppPackageCount = perAppPackages.size,
        )
    }
}
