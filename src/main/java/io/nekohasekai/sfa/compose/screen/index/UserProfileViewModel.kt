/*
 * Backs the user profile screen by holding one UserProfileUiState in a StateFlow and filling it
 * from passport API calls run in viewModelScope. On creation it fetches the official site domain
 * once. load reads the stored auth data and hands seven result holders to loadData, then maps the
 * results onto the state, clearing the session when there is no token or when the user gets HTTP
 * 401/403. loadJob keeps at most one load running unless forced, and logout cancels it before
 * wiping the session. The two badge refresh methods each change one counter and leave the rest of
 * the state alone, and Factory builds the model with a new PassportApiClient.
 */
package io.nekohasekai.sfa.compose.screen.index

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.utils.AppVersionInfo
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.PassportApiClientKt
import io.nekohasekai.sfa.utils.PassportApiException
import io.nekohasekai.sfa.utils.PassportUserMessage
import io.nekohasekai.sfa.utils.UserInfo
import io.nekohasekai.sfa.utils.UserNotice
import io.nekohasekai.sfa.utils.UserOrder
import io.nekohasekai.sfa.utils.UserPlan
import io.nekohasekai.sfa.utils.UserSubscribeInfo
import io.nekohasekai.sfa.utils.UserTicket
import io.nekohasekai.sfa.utils.clearAccountSession
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * api defaults to a new client, and whatever client is passed in serves every request made here,
 * including the domain fetch in init. Factory always passes a fresh PassportApiClient.
 */
internal class UserProfileViewModel(
    application: Application,
    internal val api: PassportApiClient = PassportApiClient(),
) : AndroidViewModel(application) {
    /**
     * Handle of the most recent load coroutine. load reads it to skip overlapping calls and
     * cancels it before replacing it. logout cancels it so a load still in flight stops at its
     * next suspension point.
     */
    private var loadJob: Job? = null

    /**
     * Every change goes through update, which applies copy to the latest value. init, load and the
     * badge refreshes can then run side by side without one overwriting fields another has just
     * set.
     */
    private val _uiState = MutableStateFlow(UserProfileUiState())
    val uiState: StateFlow<UserProfileUiState> = _uiState.asStateFlow()

    init {
        // Runs once per view model instance. A failed fetch or a null display result leaves the
        // domain fields at their defaults. Both session-clearing paths carry latestDomainHost and
        // latestDomainUrl into the new state, so the value found here survives logout.
        viewModelScope.launch {
            api.fetchOfficialSite()
                .getOrNull()
                ?.let { PassportApiClientKt.toLatestDomainDisplay(it) }
                ?.let { (host, url) ->
                    _uiState.update {
                        it.copy(latestDomainHost = host, latestDomainUrl = url)
                    }
                }
        }
    }

    fun load(
        force: Boolean = false,
        fromUserPullRefresh: Boolean = false,
    ) {
        // Without force, a second call while a load is active is ignored, so calling load() twice
        // in a row starts one request set. load(force = true) cancels the running job and starts
        // again.
        if (!force && loadJob?.isActive == true) {
            return
        }
        // The cancelled job's finally block still runs, so a pull refresh it was serving gets its
        // indicator cleared.
        loadJob?.cancel()
        loadJob =
            viewModelScope.launch {
                // Set only when the user request succeeds. The finally block uses it to bump the
                // pull-refresh success counter, so a failed subscription request still counts as a
                // successful refresh.
                var userSucceeded = false
                try {
                    // Full-screen loading is shown only while no email is displayed, such as
                    // before the first success. Later refreshes keep the old content visible while
                    // all four error fields are cleared.
                    val showWhole = uiState.value.email.isBlank()
                    _uiState.update {
                        it.copy(
                            isLoading = showWhole,
                            errorRes = null,
                            errorMessage = null,
                            subscriptionErrorRes = null,
                            subscriptionErrorMessage = null,
                            isPullRefreshing = fromUserPullRefresh,
                        )
                    }
                    // Absent values become empty strings, so a null token and a blank token both
                    // take the no-auth path below.
                    val authData = loadAuthData().orEmpty()
                    val cachedClientToken = loadClientToken().orEmpty()
                    // With no stored auth, the session is cleared and every account, subscription,
                    // traffic, badge and version field is reset, and the no-auth string resource
                    // becomes the error. notices is not part of this copy, so a previously loaded
                    // list stays.
                    if (authData.isBlank()) {
                        clearSession()
                        _uiState.update {
                            it.copy(
                                email = "",
                                balanceCents = null,
                                commissionBalanceCents = null,
                                isLoading = false,
                                errorRes = R.string.user_info_no_auth,
                                subscriptionPlanName = "",
                                subscriptionDescription = "",
                                subscriptionExpireDisplay = "",
                                subscriptionExpired = false,
                                subscriptionActive = false,
                                subscriptionPlanId = 0,
                                subscriptionPeriodKey = null,
                                showRenewButton = false,
                                canRenew = false,
                                canResetTraffic = false,
                                trafficUploadBytes = null,
                                trafficDownloadBytes = null,
                                trafficTransferEnableBytes = null,
                                trafficResetDay = null,
                                trafficNextResetAtMillis = null,
                                ticketStaffRepliedCount = 0,
                                pendingOrderCount = 0,
                                remoteAndroidVersion = null,
                                androidDownloadUrl = null,
                                hasAppUpdate = false,
                            )
                        }
                    } else {
                        // Holders that loadData fills with one result per request. Only
                        // versionRef's element type is nullable, and applyAppVersionResult treats
                        // a null there by clearing the update fields.
                        val userRef = Ref.ObjectRef<Result<UserInfo>>()
                        val subscribeRef = Ref.ObjectRef<Result<UserSubscribeInfo>>()
                        val noticeRef = Ref.ObjectRef<Result<List<UserNotice>>>()
                        val orderRef = Ref.ObjectRef<Result<List<UserOrder>>>()
                        val planRef = Ref.ObjectRef<Result<List<UserPlan>>>()
                        val ticketRef = Ref.ObjectRef<Result<List<UserTicket>>>()
                        val versionRef = Ref.ObjectRef<Result<AppVersionInfo>?>()
                        loadData(
                            authData, cachedClientToken,
                            userRef, subscribeRef, noticeRef, orderRef, planRef, ticketRef, versionRef,
                        )
                        // Each element is read once here after loadData returns. Everything below
                        // works on these local values.
                        val userResult = userRef.element
                        val subscribeResult = subscribeRef.element
                        val noticeResult = noticeRef.element
                        val orderResult = orderRef.element
                        val planResult = planRef.element
                        val ticketResult = ticketRef.element
                        val versionResult = versionRef.element
                        // A failed order or plan request is treated as an empty list. The renew
                        // period and renew eligibility then fall back to whatever those helpers
                        // return for no data.
                        val orderList = orderResult.getOrElse { emptyList() }
                        val renewPlans = planResult.getOrElse { emptyList() }
                        // The session counts as expired when the user request got 401/403, or when
                        // the user request succeeded and the subscription request got 401/403. A
                        // subscription 401 after a failed user request falls through to the
                        // ordinary user error instead.
                        val unauthorizedSession =
                            unauthorizedHttp(userResult) ||
                                (userResult.isSuccess && unauthorizedHttp(subscribeResult))
                        if (unauthorizedSession) {
                            // The state is rebuilt from defaults, which drops notices, badges and
                            // version info too. Only the domain fields are kept, and isLoading is
                            // set false explicitly.
                            clearSession()
                            _uiState.update { state ->
                                UserProfileUiState(
                                    isLoading = false,
                                    latestDomainHost = state.latestDomainHost,
                                    latestDomainUrl = state.latestDomainUrl,
                                )
                            }
                        } else {
                            // userResult decides the account and subscription fields. The notice,
                            // ticket, order and version updates after this fold are applied
                            // whether it succeeded or not.
                            userResult.fold(
                                onSuccess = { user ->
                                    userSucceeded = true
                                    subscribeResult.fold(
                                        onSuccess = { subscribe ->
                                            val renewPeriod =
                                                PassportApiClientKt.resolveRenewPeriod(subscribe.planId, orderList)
                                            val canRenew =
                                                !PassportApiClientKt.isTrialPlanName(subscribe.planName) &&
                                                    PassportApiClientKt.canRenewPlan(subscribe.planId, renewPlans)
                                            val canResetTraffic =
                                                subscribe.planId > 0 &&
                                                    subscribe.isActive &&
                                                    subscribe.resetPriceCents > 0L
                                            _uiState.update {
                                                // Expired is set only when an expire label exists
                                                // and the plan is inactive, so a plan without a
                                                // label is never flagged expired. showRenewButton
                                                // and canRenew share one value: trial plan names
                                                // never renew, and other plans need canRenewPlan to
                                                // accept the plan id. canResetTraffic needs a plan
                                                // id above 0, an active plan and a reset price above
                                                // 0 cents. A resetDay of 0 or a nextResetAtMillis of
                                                // 0 is stored as null, while resetDay 15 stays 15.
                                                it.copy(
                                                    isLoading = false,
                                                    email = user.email,
                                                    balanceCents = user.balanceCents,
                                                    commissionBalanceCents = user.commissionBalanceCents,
                                                    errorRes = null,
                                                    errorMessage = null,
                                                    subscriptionPlanName = subscribe.planName,
                                                    subscriptionDescription = subscribe.planDescription,
                                                    subscriptionExpireDisplay =
                                                        subscribe.expireDateLabel,
                                                    subscriptionExpired =
                                                        subscribe.expireDateLabel.isNotBlank() &&
                                                            !subscribe.isActive,
                                                    subscriptionActive = PassportApiClientKt.isUserSubscribedBadgeActive(subscribe),
                                                    subscriptionPlanId = subscribe.planId,
                                                    subscriptionPeriodKey = renewPeriod,
                                                    showRenewButton = canRenew,
                                                    canRenew = canRenew,
                                                    canResetTraffic = canResetTraffic,
                                                    subscriptionErrorRes = null,
                                                    subscriptionErrorMessage = null,
                                                    trafficUploadBytes = subscribe.uploadBytes,
                                                    trafficDownloadBytes = subscribe.downloadBytes,
                                                    trafficTransferEnableBytes = subscribe.transferEnableBytes,
                                                    trafficResetDay =
                                                        subscribe.resetDay
                                                            .takeIf { day -> day > 0 },
                                                    trafficNextResetAtMillis =
                                                        subscribe.nextResetAtMillis
                                                            .takeIf { epochMs -> epochMs > 0L },
                                                )
                                            }
                                        },
                                        onFailure = { subErr ->
                                            val defaultSub =
                                                getApplication<Application>().getString(R.string.user_subscription_load_error)
                                            _uiState.update {
                                                // Keeps the user fields but clears every
                                                // subscription and traffic field. It shows the
                                                // resolved failure message, or the localized default
                                                // string when resolve falls back to it. errorRes and
                                                // errorMessage stay null, so only the
                                                // subscription-level error is set.
                                                it.copy(
                                                    isLoading = false,
                                                    email = user.email,
                                                    balanceCents = user.balanceCents,
                                                    commissionBalanceCents = user.commissionBalanceCents,
                                                    errorRes = null,
                                                    errorMessage = null,
                                                    subscriptionPlanName = "",
                                                    subscriptionDescription = "",
                                                    subscriptionExpireDisplay = "",
                                                    subscriptionExpired = false,
                                                    subscriptionActive = false,
                                                    subscriptionPlanId = 0,
                                                    subscriptionPeriodKey = null,
                                                    showRenewButton = false,
                                                    canRenew = false,
                                                    canResetTraffic = false,
                                                    subscriptionErrorRes = null,
                                                    subscriptionErrorMessage =
                                                        PassportUserMessage.resolve(subErr, defaultSub),
                                                    trafficUploadBytes = null,
                                                    trafficDownloadBytes = null,
                                                    trafficTransferEnableBytes = null,
                                                    trafficResetDay = null,
                                                    trafficNextResetAtMillis = null,
                                                )
                                            }
                                        },
                                    )
                                },
                                onFailure = { userErr ->
                                    val defaultUser =
                                        getApplication<Application>().getString(R.string.user_info_load_error)
                                    _uiState.update {
                                        // Clears account, subscription and traffic fields and puts
                                        // the resolved message, or the localized default, in
                                        // errorMessage. subscriptionErrorMessage is cleared, so
                                        // only the account-level error is set.
                                        it.copy(
                                            isLoading = false,
                                            email = "",
                                            balanceCents = null,
                                            commissionBalanceCents = null,
                                            errorRes = null,
                                            errorMessage =
                                                PassportUserMessage.resolve(userErr, defaultUser),
                                            subscriptionPlanName = "",
                                            subscriptionDescription = "",
                                            subscriptionExpireDisplay = "",
                                            subscriptionExpired = false,
                                            subscriptionActive = false,
                                            subscriptionPlanId = 0,
                                            subscriptionPeriodKey = null,
                                            showRenewButton = false,
                                            canRenew = false,
                                            canResetTraffic = false,
                                            subscriptionErrorRes = null,
                                            subscriptionErrorMessage = null,
                                            trafficUploadBytes = null,
                                            trafficDownloadBytes = null,
                                            trafficTransferEnableBytes = null,
                                            trafficResetDay = null,
                                            trafficNextResetAtMillis = null,
                                        )
                                    }
                                },
                            )
                            // The notices are replaced only on success. A failed fetch keeps the
                            // previously loaded notices.
                            noticeResult.getOrNull()?.let { notices ->
                                _uiState.update {
                                    it.copy(notices = notices)
                                }
                            }
                            ticketResult.getOrNull()?.let { tickets ->
                                _uiState.update {
                                    it.copy(
                                        ticketStaffRepliedCount = UserProfileViewModelKt.staffRepliedCount(tickets),
                                    )
                                }
                            }
                            // A failed ticket fetch resets the badge to 0 instead of keeping the
                            // previous count, unlike notices, which keep their old list.
                            if (ticketResult.isFailure) {
                                _uiState.update { it.copy(ticketStaffRepliedCount = 0) }
                            }
                            orderResult.getOrNull()?.let { orders ->
                                val pendingCount = orders.count { it.status == 0 }
                                _uiState.update { it.copy(pendingOrderCount = pendingCount) }
                            }
                            // Same rule as tickets: a failure shows 0 rather than a stale count.
                            if (orderResult.isFailure) {
                                _uiState.update { it.copy(pendingOrderCount = 0) }
                            }
                            // Applied last, and only in this branch. The no-auth path clears the
                            // version fields itself, and the unauthorized path resets them with
                            // the rest of the state.
                            applyAppVersionResult(versionResult)
                        }
                    }
                } finally {
                    // Runs even when the job is cancelled or throws, so a pull refresh always
                    // clears its indicator. The nonce rises by 1 only when user info loaded, for
                    // example from 4 to 5, so each successful refresh emits a new value.
                    if (fromUserPullRefresh) {
                        _uiState.update { state ->
                            state.copy(
                                isPullRefreshing = false,
                                pullRefreshSuccessNonce =
                                    if (userSucceeded) state.pullRefreshSuccessNonce + 1 else state.pullRefreshSuccessNonce,
                            )
                        }
                    }
                }
            }
    }

    /**
     * Maps the version response onto three fields. A null result or a failure clears all three. On
     * success a leading "v" is removed and whitespace trimmed, so "v1.4.0\n" becomes "1.4.0", and
     * a blank version or link is stored as null rather than an empty string.
     */
    private fun applyAppVersionResult(result: Result<AppVersionInfo>?) {
        if (result == null) {
            _uiState.update {
                it.copy(remoteAndroidVersion = null, androidDownloadUrl = null, hasAppUpdate = false)
            }
        } else {
            result
                .onSuccess { info ->
                    val version = info.androidVersion.removePrefix("v").trim()
                    val downloadUrl = info.androidDownloadUrl.trim()
                    // An update is only offered when both version and download link are present and the version is newer.
                    val updateAvailable =
                        version.isNotBlank() &&
                            downloadUrl.isNotBlank() &&
                            Libbox.compareSemver(version, "6.1.2")
                    _uiState.update {
                        it.copy(
                            remoteAndroidVersion = version.takeIf { v -> v.isNotBlank() },
                            androidDownloadUrl = downloadUrl.takeIf { url -> url.isNotBlank() },
                            hasAppUpdate = updateAvailable,
                        )
                    }
                }.onFailure {
                    _uiState.update {
                        it.copy(remoteAndroidVersion = null, androidDownloadUrl = null, hasAppUpdate = false)
                    }
                }
        }
    }

    // Treats HTTP 401/403 from the passport API as an expired session.
    private fun unauthorizedHttp(result: Result<*>): Boolean {
        // Only PassportApiException carries an HTTP code here. A success, any other exception type
        // or a null code returns false.
        val httpCode = (result.exceptionOrNull() as? PassportApiException)?.httpCode ?: return false
        return httpCode == 401 || httpCode == 403
    }

    /**
     * The state is rebuilt from defaults after clearAccountSession, keeping only the latest domain
     * fields. The cancel comes before launching, so a load whose requests finish later cannot
     * write its results back.
     */
    fun logout() {
        loadJob?.cancel()
        viewModelScope.launch {
            clearAccountSession(getApplication())
            _uiState.update { state ->
                UserProfileUiState(
                    latestDomainHost = state.latestDomainHost,
                    latestDomainUrl = state.latestDomainUrl,
                )
            }
        }
    }

    /**
     * Has the same effect as logout: the load is cancelled, the session cleared and the state
     * reset.
     */
    fun goToLogin() = logout()

    /**
     * Refreshes only ticketStaffRepliedCount. Missing or blank auth returns with no change, and a
     * failed request sets 0. It neither cancels nor waits for load, so whichever of the two
     * updates runs last decides the badge.
     */
    fun refreshTicketBadge() {
        viewModelScope.launch {
            val authData = refreshTicketBadgeAuthData()
            if (authData.isNullOrBlank()) return@launch
            val result = refreshTicketBadgeTicketResult(authData)
            result.getOrNull()?.let { tickets ->
                _uiState.update { it.copy(ticketStaffRepliedCount = UserProfileViewModelKt.staffRepliedCount(tickets)) }
            }
            if (result.isFailure) {
                _uiState.update { it.copy(ticketStaffRepliedCount = 0) }
            }
        }
    }

    /**
     * Refreshes only pendingOrderCount, following the same auth, failure and ordering rules as
     * refreshTicketBadge.
     */
    fun refreshPendingOrderBadge() {
        viewModelScope.launch {
            val authData = refreshPendingOrderBadgeAuthData()
            if (authData.isNullOrBlank()) return@launch
            val result = refreshPendingOrderBadgeOrderResult(authData)
            // Counts every order returned; the request already asks for status 0 only.
            result.getOrNull()?.let { orders ->
                _uiState.update { it.copy(pendingOrderCount = orders.size) }
            }
            if (result.isFailure) {
                _uiState.update { it.copy(pendingOrderCount = 0) }
            }
        }
    }

    /**
     * Calls clearAccountSession with the application context. load uses it on missing auth and on
     * 401/403, each time before resetting the state.
     */
    private suspend fun clearSession() {
        clearAccountSession(getApplication())
    }

    /**
     * Needed because the view model takes an Application constructor argument that the default
     * factory cannot supply. Requesting any class that UserProfileViewModel cannot be assigned to
     * throws IllegalArgumentException.
     */
    class Factory(
        private val application: Application,
    ) : ViewModelProvider.Factory {
        /**
         * The unchecked cast is reached only after the isAssignableFrom check has passed.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(UserProfileViewModel::class.java)) {
                return UserProfileViewModel(application, PassportApiClient()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
        }
    }
}
