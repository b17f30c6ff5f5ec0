/*
 * Pairs one ticket summary with its list of messages.
 */
package io.nekohasekai.sfa.utils

data class UserTicketDetail(
    val ticket: UserTicket,
    val messages: List<UserTicketMessage>,
)
