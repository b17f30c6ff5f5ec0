/*
 * Immutable state for the order detail screen. It holds the trade number, the detail (null until
 * loaded), a numeric status, loading and cancel flags, and an error given as a resource id or as
 * text.
 */
package io.nekohasekai.sfa.compose.screen.order

import io.nekohasekai.sfa.utils.UserOrderDetail

internal data class OrderDetailUiState(
    val tradeNo: String = "",
    val detail: UserOrderDetail? = null,
    val status: Int = 0,
    val isLoading: Boolean = false,
    val isCanceling: Boolean = false,
    val errorRes: Int? = null,
    val errorMessage: String? = null,
)
