/*
 * Account email with main and commission balances in cents, both defaulting to zero.
 */
package io.nekohasekai.sfa.utils

data class UserInfo(
    val email: String,
    val balanceCents: Long = 0,
    val commissionBalanceCents: Long = 0,
)
