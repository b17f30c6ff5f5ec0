/*
 * Holds one ticket's screen state: the detail (null by default), busy flags for loading, sending
 * and closing, and an optional error resource id and message.
 */
package io.nekohasekai.sfa.compose.screen.ticket

import io.nekohasekai.sfa.utils.UserTicketDetail

data class TicketDetailUiState(
    val detail: UserTicketDetail? = null,
    val isLoading: Boolean = false,
    val isSending: Boolean = false,
    val isClosing: Boolean = false,
    val errorRes: Int? = null,
    val errorMessage: String? = null,
)
