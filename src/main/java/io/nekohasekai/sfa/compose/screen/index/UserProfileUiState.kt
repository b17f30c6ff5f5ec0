/*
 * Holds one immutable snapshot of profile screen data: account email, balances in cents,
 * subscription, traffic usage, notices, counters, app update and domain details. Every property
 * has a default, so calling the constructor with no arguments gives an empty state that is not
 * loading.
 */
package io.nekohasekai.sfa.compose.screen.index

import io.nekohasekai.sfa.utils.UserNotice

/**
 * As a data class, a changed state comes from copy() with only the altered fields. Equality
 * compares every property, so bumping pullRefreshSuccessNonce alone still yields a state unequal
 * to the previous one.
 */
data class UserProfileUiState(
    val email: String = "",
    val balanceCents: Long? = null,
    val commissionBalanceCents: Long? = null,
    val isLoading: Boolean = false,
    val errorRes: Int? = null,
    val errorMessage: String? = null,
    val subscriptionPlanName: String = "",
    val subscriptionDescription: String = "",
    val subscriptionExpireDisplay: String = "",
    val subscriptionExpired: Boolean = false,
    val subscriptionActive: Boolean = false,
    val subscriptionPlanId: Int = 0,
    val subscriptionPeriodKey: String? = null,
    val showRenewButton: Boolean = false,
    val canRenew: Boolean = false,
    val canResetTraffic: Boolean = false,
    val subscriptionErrorRes: Int? = null,
    val subscriptionErrorMessage: String? = null,
    val trafficUploadBytes: Long? = null,
    val trafficDownloadBytes: Long? = null,
    val trafficTransferEnableBytes: Long? = null,
    val trafficResetDay: Int? = null,
    val trafficNextResetAtMillis: Long? = null,
    val notices: List<UserNotice> = emptyList(),
    val ticketStaffRepliedCount: Int = 0,
    val pendingOrderCount: Int = 0,
    val remoteAndroidVersion: String? = null,
    val androidDownloadUrl: String? = null,
    val hasAppUpdate: Boolean = false,
    val isPullRefreshing: Boolean = false,
    val pullRefreshSuccessNonce: Int = 0,
    val latestDomainHost: String = "",
    val latestDomainUrl: String = "",
)
