/*
 * Immutable summary of one support ticket, with update time in milliseconds.
 */
package io.nekohasekai.sfa.utils

data class UserTicket(
    val id: Int,
    val subject: String,
    val isClosed: Boolean,
    val replyStatus: Int,
    val updatedAtMillis: Long,
)
