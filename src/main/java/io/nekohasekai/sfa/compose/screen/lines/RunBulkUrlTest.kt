package io.nekohasekai.sfa.compose.screen.lines

import android.os.SystemClock
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.LineUrlTestCoordinator
import io.nekohasekai.sfa.utils.UserServerLine
import io.nekohasekai.sfa.utils.migrateLegacyConfig
import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Teardown after a bulk URL test: restores the prior config if the VPN was already running,
 * otherwise stops the VPN started for the test.
 */
private suspend fun LinesViewModel.runBulkUrlTest(
    startedForTest: Ref.BooleanRef,
    rawJsonForRestore: Ref.ObjectRef<String?>,
) {
    withContext(Dispatchers.IO) {
        // Disconnect errors are ignored so teardown always reaches the flag reset below.
        runCatching { urlTestClient?.disconnect() }
    }
    urlTestClient = null
    if (!startedForTest.element) {
        val raw = rawJsonForRestore.element
        if (raw != null && StandaloneSingBoxVpn.isRunning()) {
            val selName = withContext(Dispatchers.IO) {
                UserServerLine.fromStoredOrNull(Settings.boardSelectedUserServerJson)?.name
            }
            val migrated = migrateLegacyConfig(raw, selName)
            withContext(Dispatchers.Main) { applyMigratedConfig(migrated) }
            delay(400)
            withContext(Dispatchers.IO) {
                // Rechecked because the VPN may have stopped during the 400 ms wait.
                if (StandaloneSingBoxVpn.isRunning()) {
                    val mode = if (Settings.boardClashGlobal) "global" else "rule"
                    runCatching {
                        Libbox.newStandaloneCommandClient().setClashMode(mode)
                    }
                }
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            StandaloneSingBoxVpn.stop(getApplication())
        }
        // Wait up to 20 s while the VPN is still running.
        val deadline = SystemClock.elapsedRealtime() + 20_000
        // Ends once stopped or after 20 s; a VPN still running is not an error.
        while (StandaloneSingBoxVpn.isRunning() && SystemClock.elapsedRealtime() < deadline) {
            delay(100)
        }
    }
    _uiState.update { it.copy(isBulkTestRunning = false) }
    LineUrlTestCoordinator.setBulkTestRunning(false)
}
