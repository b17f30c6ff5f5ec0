/*
 * Turns raw order values into display strings and a preview status for the order screens. An em
 * dash stands for a missing value. The title and subtitle helpers treat that dash the same as a
 * blank input, so the output of one formatter can be passed straight into another.
 */
package io.nekohasekai.sfa.compose.screen.order

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.screen.plan.PLAN_PERIOD_DEFS
import io.nekohasekai.sfa.compose.screen.plan.formatOrderYuan
import io.nekohasekai.sfa.utils.UserOrder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun UserOrder.displayPriceText(): String = formatOrderYuan(totalAmountCents)

internal fun formatOrderDateTime(timeMillis: Long): String {
    // Zero or negative timestamps count as unset and show a dash. The pattern is formatted with
    // the device default locale.
    if (timeMillis <= 0) return "—"
    return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(timeMillis))
}

internal fun formatOrderListTitle(
    planName: String,
    periodLabel: String,
): String {
    val plan = planName.ifBlank { "—" }
    val period = periodLabel.ifBlank { "—" }
    // A missing period (blank or dash) drops the parentheses. For example ("Pro", "") gives "Pro"
    // and ("Pro", "Monthly") gives "Pro (Monthly)".
    return if (period.isBlank() || period == "—") plan else "$plan ($period)"
}

@Composable
internal fun formatOrderPeriodLabel(key: String): String {
    if (key.isBlank()) return "—"
    // The "reset_price" key is checked before the PLAN_PERIOD_DEFS lookup. A key with no match is
    // shown as it is.
    if (key == "reset_price") return stringResource(R.string.plan_period_reset)
    return PLAN_PERIOD_DEFS.firstOrNull { it.key == key }
        ?.let { stringResource(it.labelRes) }
        ?: key
}

internal fun formatOrderSubtitle(
    periodLabel: String,
    tradeNo: String,
): String =
    when {
        // Both parts are joined with a middle dot only when each has a real value. If both are
        // missing the result is an empty string, not a dash.
        periodLabel.isNotBlank() && periodLabel != "—" && tradeNo.isNotBlank() && tradeNo != "—" ->
            "$periodLabel · $tradeNo"

        periodLabel.isNotBlank() && periodLabel != "—" -> periodLabel
        tradeNo.isNotBlank() && tradeNo != "—" -> tradeNo
        else -> ""
    }

internal fun formatOrderTraffic(value: Long): String =
    if (value <= 0L) {
        "—"
    } else {
        val volume =
            if (value >= 100L) {
                value.toString()
            } else {
                String.format(Locale.US, "%.1f", value.toDouble())
            }
        "$volume GB / 月"
    }

internal fun Int.toOrderUiStatus(): OrderPreviewStatus =
    when (this) {
        0 -> OrderPreviewStatus.Pending
        1 -> OrderPreviewStatus.Completed

        2 -> OrderPreviewStatus.Cancelled

        3 -> OrderPreviewStatus.Completed

        else -> OrderPreviewStatus.Cancelled
    }
