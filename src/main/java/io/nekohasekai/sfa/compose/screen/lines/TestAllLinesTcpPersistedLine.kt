package io.nekohasekai.sfa.compose.screen.lines

import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.UserServerLine

internal suspend fun loadTcpPersistedLine(): UserServerLine? {
    // This reads the same setting as loadPersistedLine; a null result means there is no line to
    // test.
    return UserServerLine.fromStoredOrNull(Settings.boardSelectedUserServerJson)
}
