package io.nekohasekai.sfa.compose.screen.lines

import io.nekohasekai.sfa.utils.UserServerLine

/**
 * Delegates to the view model, passing its Result through unchanged.
 */
internal suspend fun rawJson(model: LinesViewModel, line: UserServerLine): Result<String?> =
    model.fetchBoardSubscribeRawJson(line)
