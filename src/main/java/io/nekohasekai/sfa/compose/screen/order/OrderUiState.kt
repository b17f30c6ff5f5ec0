/*
 * Order screen state: all loaded orders, a filtered subset with its optional status filter, a
 * loading flag, and an error held as a string resource id or as raw text.
 */
package io.nekohasekai.sfa.compose.screen.order

import androidx.annotation.StringRes
import io.nekohasekai.sfa.utils.UserOrder

data class OrderUiState(
    val orders: List<UserOrder> = emptyList(),
    val filteredOrders: List<UserOrder> = emptyList(),
    val selectedStatusFilter: OrderPreviewStatus? = null,
    val isLoading: Boolean = false,
    @StringRes val errorRes: Int? = null,
    val errorMessage: String? = null,
)
