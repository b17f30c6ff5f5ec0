package io.nekohasekai.sfa.compose.screen.lines

import android.app.Application
import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpn

/**
 * Stops standalone sing-box.
 */
internal suspend fun stopStandaloneVpn(model: LinesViewModel) {
    val app = model.getApplication<Application>()
    // The Application context is passed, not a screen-scoped one.
    StandaloneSingBoxVpn.stop(app)
}
