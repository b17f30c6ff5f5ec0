package io.nekohasekai.sfa.compose.screen.lines

/**
 * Always reports true to the callback.
 */
private fun LinesViewModel.persistSelectedLineAndClose(onBack: (Boolean) -> Unit) {
    onBack(true)
}
