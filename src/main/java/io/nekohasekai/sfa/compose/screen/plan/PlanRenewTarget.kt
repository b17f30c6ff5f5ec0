package io.nekohasekai.sfa.compose.screen.plan

/**
 * 续费目标：方案 id 与可选的周期 key。
 */
data class PlanRenewTarget(val planId: Int, val periodKey: String?)
