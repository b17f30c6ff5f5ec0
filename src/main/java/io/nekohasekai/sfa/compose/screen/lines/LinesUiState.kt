/*
 * Immutable state for a screen listing server lines: the lines, loading and error status,
 * selection, delay results from URL and TCP tests, an empty-state kind, renewal fields and public
 * IPv4/IPv6 results.
 */
package io.nekohasekai.sfa.compose.screen.lines

import io.nekohasekai.sfa.utils.UserServerLine

/**
 * Defaults give an idle, empty state. Both delay maps are keyed by line name, not by id, so lines
 * with the same name share one result. networkHasIpv6 defaults to null, which is distinct from
 * false.
 */
data class LinesUiState(
    val servers: List<UserServerLine> = emptyList(),
    val isLoading: Boolean = false,
    val errorRes: Int? = null,
    val errorMessage: String? = null,
    val selectedTag: String? = null,
    val selectedLineId: Long? = null,
    val delayMsByLineName: Map<String, Int> = emptyMap(),
    val isUrlTesting: Boolean = false,
    val tcpDelayMsByLineName: Map<String, Int> = emptyMap(),
    val isTcpTesting: Boolean = false,
    val emptyKind: LinesEmptyKind = LinesEmptyKind.None,
    val renewPlanId: Int = 0,
    val renewPeriodKey: String? = null,
    val canRenewPlan: Boolean = false,
    val publicIpv4: String? = null,
    val publicIpv6: String? = null,
    val isPublicIpLoading: Boolean = false,
    val networkHasIpv6: Boolean? = null,
    val ipv6LineNames: Set<String> = emptySet(),
)
