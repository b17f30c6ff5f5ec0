package io.nekohasekai.sfa.compose.screen.lines

import io.nekohasekai.sfa.database.Settings

private suspend fun loadAuthData(): String? {
    // Read straight from Settings each call; callers must handle a null result.
    return Settings.accountAuthData
}
