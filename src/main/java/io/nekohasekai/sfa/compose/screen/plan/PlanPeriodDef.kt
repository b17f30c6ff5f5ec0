package io.nekohasekai.sfa.compose.screen.plan

import androidx.annotation.StringRes

/**
 * 订阅方案周期定义。
 */
data class PlanPeriodDef(
    val key: String,
    @StringRes val labelRes: Int,
    /** 周期包含的月数。 */
    val months: Int,
)
