package io.nekohasekai.sfa.utils

/**
 * One commission record; the amount is in cents and the time in milliseconds, 0 when unknown.
 */
data class InviteCommissionLog(
    val inviteeEmail: String,
    val amountCents: Long,
    val status: Int = 0,
    val createdAtMillis: Long = 0,
    val typeLabel: String = "",
)
