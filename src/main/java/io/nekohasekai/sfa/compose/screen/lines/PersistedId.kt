package io.nekohasekai.sfa.compose.screen.lines

import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.UserServerLine

private suspend fun persistedId(): Long? {
    // Keeps only the id of the stored line; null if none is parsed.
    return UserServerLine.fromStoredOrNull(Settings.boardSelectedUserServerJson)?.id
}
