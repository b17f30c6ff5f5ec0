/*
 * Holds invite codes with referral counts and commission amounts, all numbers defaulting to zero.
 */
package io.nekohasekai.sfa.utils

data class UserInviteInfo(
    val codes: List<InviteCode>,
    val registeredCount: Int = 0,
    val totalCommissionCents: Long = 0,
    val pendingCommissionCents: Long = 0,
    val commissionRatePercent: Int = 0,
    val availableCommissionCents: Long = 0,
)
