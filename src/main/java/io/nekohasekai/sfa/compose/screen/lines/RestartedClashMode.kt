package io.nekohasekai.sfa.compose.screen.lines

import io.nekohasekai.libbox.Libbox
import io.nekohasekai.sfa.database.Settings

/**
 * Re-applies the Clash mode stored in [Settings] through a standalone command client.
 */
internal suspend fun applyRestartedClashMode() {
    // Only a true setting selects "global"; any other value falls back to "rule".
    val desired = if (Settings.boardClashGlobal) "global" else "rule"
    // A new standalone client is created on every call; none is cached here.
    Libbox.newStandaloneCommandClient().setClashMode(desired)
}
