package io.nekohasekai.sfa.compose.screen.lines

import io.nekohasekai.sfa.utils.UserServerLine

internal suspend fun loadTcpRawJson(model: LinesViewModel, line: UserServerLine): Result<String> {
    // Callers must check the Result for failure before using the JSON.
    return model.fetchBoardSubscribeRawJson(line)
}
