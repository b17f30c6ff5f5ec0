/*
 * Turns plan description HTML into plain bullet strings, picks which billing periods a plan can be
 * bought for and which one to preselect, formats prices held in cents, and spots auth failures in
 * API results. Bullet text flows from planContentBullets through extractHtmlListItems or
 * planContentToPlainText, then decodePlanHtmlSegment, and finally parsePlanBulletLine strips the
 * markers. Every period helper looks up keys from PLAN_PERIOD_DEFS in plan.prices and treats a
 * null price as not offered.
 */
package io.nekohasekai.sfa.compose.screen.plan

import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.utils.PassportApiException
import io.nekohasekai.sfa.utils.UserPlan
import java.util.Locale

/** 解析后非空的要点行（优先取 <li> 内文本，没有时按行拆分纯文本）。 */
internal fun planContentBullets(contentHtml: String): List<String> {
    val raw = contentHtml.trim()
    if (raw.isEmpty()) return emptyList()
    // Each list item can still span several lines after decoding, and each non-blank line becomes
    // its own entry.
    val fromLis = extractHtmlListItems(raw)
        .flatMap { item -> item.lineSequence().map { it.trim() }.filter { it.isNotEmpty() } }
    val lines =
        if (fromLis.isNotEmpty()) {
            fromLis
        } else {
            planContentToPlainText(raw)
                .lineSequence()
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .toList()
        }
    // A line with no known marker is kept as it is. So is a marker with nothing after it: "1."
    // stays "1.", but "- 无限流量" becomes "无限流量".
    return lines.map { line ->
        parsePlanBulletLine(line) ?: line
    }
}

/**
 * The list runs from the longest period to the shortest. This order sets the option order and the
 * fallback default. reset_price is not in it, so it never appears among the regular periods.
 */
val PLAN_PERIOD_DEFS =
    listOf(
        PlanPeriodDef("three_year_price", R.string.plan_period_three_year, 36),
        PlanPeriodDef("two_year_price", R.string.plan_period_two_year, 24),
        PlanPeriodDef("year_price", R.string.plan_period_year, 12),
        PlanPeriodDef("half_year_price", R.string.plan_period_half_year, 6),
        PlanPeriodDef("quarter_price", R.string.plan_period_quarter, 3),
        PlanPeriodDef("month_price", R.string.plan_period_month, 1),
    )

val RESET_PERIOD_DEF =
    PlanPeriodDef("reset_price", R.string.plan_period_reset, 0)

internal fun availablePeriods(plans: List<UserPlan>): List<PlanPeriodDef> {
    if (plans.isEmpty()) return emptyList()
    // A period is listed if at least one plan has a non-null price for it.
    return PLAN_PERIOD_DEFS.filter { def -> plans.any { it.prices[def.key] != null } }
}

internal fun availablePeriodsForPlan(plan: UserPlan): List<PlanPeriodDef> {
    return PLAN_PERIOD_DEFS.filter { def -> plan.prices[def.key] != null }
}

internal fun periodDefForPlan(plan: UserPlan, key: String): PlanPeriodDef? {
    // A reset key that the plan does not price falls through to find, which cannot match it, so
    // the result is null.
    if (isResetPeriodKey(key) && plan.prices["reset_price"] != null) {
        return RESET_PERIOD_DEF
    }
    return PLAN_PERIOD_DEFS.find { it.key == key && plan.prices[it.key] != null }
}

internal fun isResetPeriodKey(key: String): Boolean = key == "reset_price"

internal fun defaultPeriodKeyForPlan(plan: UserPlan, defaultFromPlan: String?): String? {
    // A null default counts as not a reset. A reset default never falls back to a regular period.
    if (isResetPeriodKey(defaultFromPlan.orEmpty())) {
        return if (plan.prices["reset_price"] != null) "reset_price" else null
    }
    val available = availablePeriodsForPlan(plan)
    if (available.isEmpty()) return null
    return when {
        // For example, a plan priced only for month and year with default "quarter_price" gets
        // "year_price", the first in list order.
        defaultFromPlan != null && plan.prices[defaultFromPlan] != null -> defaultFromPlan
        else -> available.first().key
    }
}

/** Maximum number of pricing period options offered when subscribing to a plan. */
internal const val MAX_SUBSCRIBE_PERIOD_OPTIONS = 6

internal fun subscribePeriodOptionsForPlan(plan: UserPlan): List<PlanPeriodDef> =
    availablePeriodsForPlan(plan).take(MAX_SUBSCRIBE_PERIOD_OPTIONS)

/**
 * The (?is) flags make matching case-insensitive and let the lazy group span line breaks.
 */
private val htmlListItemRegex = "(?is)<li[^>]*>(.*?)</li>".toRegex()

private val planBulletLineRegexes =
    listOf(
        """^[-*+]\s+(.*)""".toRegex(),
        """^[•·◦▪]\s*(.*)""".toRegex(),
        """^\d+[.、)）]\s*(.*)""".toRegex(),
    )

private fun extractHtmlListItems(html: String): List<String> =
    htmlListItemRegex.findAll(html).map { planContentToPlainText(it.groupValues[1]).trim() }.filter { it.isNotEmpty() }.toList()

private fun parsePlanBulletLine(line: String): String? {
    for (regex in planBulletLineRegexes) {
        // The first pattern that matches the whole line decides. Later patterns are not tried.
        val match = regex.matchEntire(line) ?: continue
        val inner = match.groupValues[1].trim()
        return inner.ifEmpty { null }
    }
    return null
}

private fun planContentToPlainText(html: String): String {
    var s = html
    // Line-ending tags become newlines before decoding, so each block is decoded as its own line.
    s = s.replace("(?i)<br\\s*/?>".toRegex(), "\n")
    s = s.replace("(?i)</p>".toRegex(), "\n")
    s = s.replace("(?i)</li>".toRegex(), "\n")
    s = s.replace("(?i)</div>".toRegex(), "\n")
    s = s.replace("(?i)<li[^>]*>".toRegex(), "")
    val trimmed = s.trim()
    if (trimmed.isEmpty()) return ""
    // Decode each line separately and drop blank ones.
    return trimmed
        .lineSequence()
        .map { decodePlanHtmlSegment(it.trim()) }
        .filter { it.isNotEmpty() }
        .joinToString("\n")
}

/** Renders an HTML segment as plain text; falls back to stripping tags if parsing fails. */
private fun decodePlanHtmlSegment(raw: String): String {
    if (raw.isEmpty()) return ""
    return try {
        val spanned =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                androidx.core.text.HtmlCompat.fromHtml(
                    raw,
                    androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT,
                )
            } else {
                @Suppress("DEPRECATION")
                android.text.Html.fromHtml(raw)
            }
        spanned.toString().trim()
    } catch (_: Exception) {
        // If parsing throws, tags are swapped for spaces without decoding entities.
        raw.replace(Regex("<[^>]+>"), " ").trim()
    }
}

/**
 * Uses one decimal in the default locale, so 1999 cents gives "20.0", and the decimal separator
 * may be a comma.
 */
internal fun formatYuan(cents: Long): String =
    String.format(Locale.getDefault(), "%.1f", cents / 100.0)

/** 按月均摊后的价格（元）。 */
internal fun formatAvgMonthlyYuan(cents: Long, months: Int): String =
    String.format(Locale.getDefault(), "%.1f", cents / 100.0 / months)

/**
 * Uses two decimals, so 1999 cents gives "19.99".
 */
internal fun formatOrderYuan(cents: Long): String =
    String.format(Locale.getDefault(), "%.2f", cents / 100.0)

internal fun Result<*>.unauthorizedHttp(): Boolean {
    // Success, other exception types and a null httpCode all give false.
    val http = (exceptionOrNull() as? PassportApiException)?.httpCode ?: return false
    return http == 401 || http == 403
}
