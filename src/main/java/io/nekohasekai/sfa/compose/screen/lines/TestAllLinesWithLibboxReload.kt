package io.nekohasekai.sfa.compose.screen.lines

import android.app.Application
import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpn

/**
 * Reloads standalone sing-box with [restored].
 */
internal suspend fun reloadStandaloneVpn(model: LinesViewModel, restored: String) {
    val app = model.getApplication<Application>()
    // The Application context is passed so the reload is not tied to the screen.
    StandaloneSingBoxVpn.reload(app, restored)
}
