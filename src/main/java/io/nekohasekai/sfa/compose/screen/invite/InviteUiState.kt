/*
 * Immutable snapshot of the invite screen: loading flags, error or toast to show, commission
 * amounts in cents, the invite code and the commission logs loaded so far.
 */
package io.nekohasekai.sfa.compose.screen.invite

import io.nekohasekai.sfa.utils.InviteCommissionLog

data class InviteUiState(
    val isLoading: Boolean = false,
    val isObtainingLink: Boolean = false,
    val isTransferring: Boolean = false,
    val isLoadingMore: Boolean = false,
    val errorRes: Int? = null,
    val errorMessage: String? = null,
    val toastRes: Int? = null,
    val commissionBalanceCents: Long = 0,
    val pendingCommissionCents: Long = 0,
    val totalCommissionCents: Long = 0,
    val registeredCount: Int = 0,
    val commissionRatePercent: Int = 0,
    val inviteCode: String = "",
    val commissionLogs: List<InviteCommissionLog> = emptyList(),
    val commissionTotal: Int = 0,
    val commissionPage: Int = 0,
) {
    /**
     * True while fewer logs are loaded than the reported total (20 of 45 gives true); with
     * commissionTotal at 0 it is always false.
     */
    val hasMoreCommissionLogs: Boolean
        get() = commissionLogs.size < commissionTotal
}
