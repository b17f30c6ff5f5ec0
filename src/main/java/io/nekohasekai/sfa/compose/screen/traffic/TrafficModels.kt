package io.nekohasekai.sfa.compose.screen.traffic

/** A traffic amount split for display, e.g. "1.5" and GB. */
data class TrafficAmountParts(val value: String, val unit: TrafficDisplayUnit)

/** One row of the daily table: bytes up and down, the byte-weighted rate and the billed bytes. */
data class DailyTrafficRow(
    val recordAtSec: Long,
    val label: String,
    val up: Long,
    val down: Long,
    val rate: Double,
    val billed: Long,
)

/** A billing cycle in seconds, end exclusive, with its display texts. */
data class BillingCycle(
    val startSec: Long,
    val endExclusiveSec: Long,
    val rangeText: String,
    val closingDayLabel: String,
    val nextClosingDayLabel: String,
)
