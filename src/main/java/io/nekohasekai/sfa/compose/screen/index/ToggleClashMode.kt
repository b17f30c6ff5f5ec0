/*
 * Switches the running standalone VPN between global and rule Clash mode, then reports the outcome
 * by toast on the main thread, restoring the previous setting on failure.
 */
package io.nekohasekai.sfa.compose.screen.index

import android.content.Context
import androidx.compose.runtime.MutableState
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.ktx.showTextToast
import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun toggleClashMode(
    checked: Boolean,
    context: Context,
    toastMessageId: Int,
    previous: Boolean,
    globalModeEnabled: MutableState<Boolean>,
) {
    // With no running VPN, the toast is shown and the function returns without any switch or
    // rollback.
    if (!StandaloneSingBoxVpn.isRunning()) {
        withContext(Dispatchers.Main) {
            context.showTextToast(toastMessageId)
        }
        return
    }

    val result = runCatching {
        // A checked value of true selects "global" and false selects "rule"; any exception is
        // captured so the failure branch can roll back.
        Libbox.newStandaloneCommandClient().setClashMode(if (checked) "global" else "rule")
    }
    withContext(Dispatchers.Main) {
        result.onSuccess {
            context.showTextToast(toastMessageId)
        }.onFailure {
            // Roll back the stored and displayed mode when switching fails
            Settings.boardClashGlobal = previous
            globalModeEnabled.value = previous
            context.showTextToast("切换 Clash 模式失败")
        }
    }
}
