/*
 * Holds one immutable snapshot of the traffic screen: loading and error fields, cycle labels, byte
 * totals, daily rows, and plan and reset-order status. The derived properties page through
 * dailyRows by visibleCount, so showing more rows means copying the state with a larger
 * visibleCount.
 */
package io.nekohasekai.sfa.compose.screen.traffic

data class TrafficUiState(
    val isLoading: Boolean = false,
    val errorRes: Int? = null,
    val errorMessage: String? = null,
    val cycleRangeText: String = "",
    val closingDayLabel: String = "",
    val nextClosingDayLabel: String = "",
    val totalUploadBytes: Long = 0L,
    val totalDownloadBytes: Long = 0L,
    val totalBilledBytes: Long = 0L,
    val dailyRows: List<DailyTrafficRow> = emptyList(),
    val visibleCount: Int = 0,
    val planId: Int = 0,
    val planName: String = "",
    val canReset: Boolean = false,
    val isCreatingResetOrder: Boolean = false,
    val resetOrderError: String? = null,
    val showPendingOrderDialog: Boolean = false,
    val pendingOrderTradeNo: String? = null,
    val isCancelingPendingOrder: Boolean = false,
    val userEmail: String = ""
) {
    /**
     * Clamped to the list size, so visibleCount 30 with 12 rows yields all 12; a negative
     * visibleCount makes take throw.
     */
    val visibleRows: List<DailyTrafficRow>
        get() = dailyRows.take(visibleCount.coerceAtMost(dailyRows.size))

    /**
     * True while some rows stay hidden: with 12 rows it is true at visibleCount 10 and false at 12
     * or above.
     */
    val hasMore: Boolean
        get() = visibleCount < dailyRows.size

    val totalCount: Int
        get() = dailyRows.size
}
