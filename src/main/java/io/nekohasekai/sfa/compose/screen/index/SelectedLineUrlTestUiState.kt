package io.nekohasekai.sfa.compose.screen.index

/**
 * URL test status shown for the selected line. [lineId] is the line this status applies to
 * (`null` when no line is selected).
 */
data class SelectedLineUrlTestUiState(
    val lineId: Long? = null,
    val status: SelectedLineUrlTestStatus = SelectedLineUrlTestStatus.None,
)
