/*
 * One ticket message, flagged by whether the user sent it.
 */
package io.nekohasekai.sfa.utils

data class UserTicketMessage(
    val id: Int,
    val message: String,
    val isFromUser: Boolean,
    val createdAtMillis: Long,
)
