package io.nekohasekai.sfa.compose.screen.lines

import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.UserServerLine

/**
 * Saves the chosen line in settings as the JSON from toStoredJson.
 */
private fun LinesViewModel.persistSelectedLineAndClose(line: UserServerLine) {
    Settings.boardSelectedUserServerJson = line.toStoredJson()
}
