/*
 * Holds ticket list screen state: tickets (empty by default), a loading flag, and an optional
 * error resource id and message.
 */
package io.nekohasekai.sfa.compose.screen.ticket

import io.nekohasekai.sfa.utils.UserTicket

data class TicketUiState(
    val tickets: List<UserTicket> = emptyList(),
    val isLoading: Boolean = false,
    val errorRes: Int? = null,
    val errorMessage: String? = null,
)
