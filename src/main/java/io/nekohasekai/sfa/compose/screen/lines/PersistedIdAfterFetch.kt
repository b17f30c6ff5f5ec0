package io.nekohasekai.sfa.compose.screen.lines

import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.UserServerLine

private suspend fun persistedIdAfterFetch(): Long? {
    // Null whenever fromStoredOrNull gives null; otherwise only the stored line's id.
    return UserServerLine.fromStoredOrNull(Settings.boardSelectedUserServerJson)?.id
}
