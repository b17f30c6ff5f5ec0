package io.nekohasekai.sfa.compose.screen.lines

import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.UserServerLine

internal suspend fun loadPersistedLine(): UserServerLine? {
    // This reads the same setting as loadTcpPersistedLine, so both see the same selected line.
    return UserServerLine.fromStoredOrNull(Settings.boardSelectedUserServerJson)
}
