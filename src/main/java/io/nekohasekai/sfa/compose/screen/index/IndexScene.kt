/*
 * Builds the main tabbed screen: a Scaffold whose bottom bar and body both map an integer index to
 * one of four destinations (home, dashboard, orders, profile). Two retained view models feed it.
 * One tests the line stored in Settings, and the other holds the user profile that supplies the
 * bar badges, the update footer and the profile and home content. The caller drives refreshes by
 * raising nonce arguments and handles navigation through callbacks. StandaloneSingBoxVpn supplies
 * the running state and handles the connect toggles.
 */
package io.nekohasekai.sfa.compose.screen.index

import android.app.Application
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.screen.order.OrderScene
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.ktx.showTextToast
import io.nekohasekai.sfa.utils.UserServerLine
import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpn

/**
 * A fixed light tint passed as the Scaffold containerColor, so it shows behind every tab's
 * content.
 */
private val IndexBackground = Color(0xFFF5F7FA)

/**
 * The index runs 0 to 3, and any other value shows home. Each nonce argument triggers its refresh
 * whenever the caller passes a new positive value. A value of 0 triggers nothing.
 */
@Composable
fun IndexScene(
    modifier: Modifier = Modifier,
    isConnecting: Boolean = false,
    index: Int = 0,
    onSelect: (Int) -> Unit = {},
    onShare: () -> Unit = {},
    onBack: () -> Unit = {},
    onHomePickProxy: (String, String) -> Unit = { _, _ -> },
    onHomeSelectLine: (UserServerLine) -> Unit = {},
    onOpenDebug: () -> Unit = {},
    onCopy: () -> Unit = {},
    onSettings: () -> Unit = {},
    onHelp: () -> Unit = {},
    onOrder: () -> Unit = {},
    onHomeEmptyActionRenew: () -> Unit = {},
    onHomeEmptyActionCustomer: () -> Unit = {},
    onProfileEditors: () -> Unit = {},
    onProfileTickets: () -> Unit = {},
    onAbout: () -> Unit = {},
    ticketReturnNonce: Int = 0,
    orderReturnNonce: Int = 0,
    profileRefreshNonce: Int = 0,
) {
    // The composition's context is used for toasts, string lookups and the VPN toggles. Its
    // applicationContext, cast to Application, is handed to both view model factories.
    val host = LocalContext.current

    // Seeded from Settings at first composition, then re-read once after the scene enters
    // composition. The Home switch writes both this state and Settings.
    val boardClashGlobal = remember { mutableStateOf(Settings.boardClashGlobal) }
    LaunchedEffect(Unit) {
        boardClashGlobal.value = Settings.boardClashGlobal
    }
    // Collecting the flow as state makes the dashboard and the home tunnel indicator recompose
    // whenever the VPN starts or stops.
    val vpnRunning by StandaloneSingBoxVpn.runningFlow.collectAsState()
    // This scope is tied to the composition, so any coroutine confirmGlobalMode launches on it is
    // cancelled when the scene leaves composition.
    val scope = rememberCoroutineScope()

    val application = host.applicationContext as Application
    val lineUrlTestViewModel = viewModel<SelectedLineUrlTestViewModel>(
        factory = SelectedLineUrlTestViewModel.Factory(application),
    )
    val lineTestUi by lineUrlTestViewModel.uiState.collectAsState()

    // This line is re-read from Settings on every recomposition but is not observed, so a new
    // stored line appears only when something else recomposes the scene. When it is null, its id
    // and name are null too.
    val boardLine = UserServerLine.fromStoredOrNull(Settings.boardSelectedUserServerJson)
    val boardLineId = boardLine?.id
    val boardLineName = boardLine?.name
    // Keying on the id, the name and isConnecting reruns onHomeOpened when the stored line changes
    // or a connect starts or ends. It passes the boardLine from the composition that launched it.
    LaunchedEffect(boardLineId, boardLineName, isConnecting) {
        lineUrlTestViewModel.onHomeOpened(boardLine, isConnecting)
    }

    val userProfileViewModel = viewModel<UserProfileViewModel>(
        factory = UserProfileViewModel.Factory(application),
    )
    val profileUi by userProfileViewModel.uiState.collectAsState()

    // This effect runs only on entry and reads the email once. A view model that already holds a
    // profile, for example after returning to this screen, is not reloaded.
    LaunchedEffect(Unit) {
        if (profileUi.email.isBlank()) {
            userProfileViewModel.load()
        }
    }

    // On entry, each nonce effect runs once with the current value. The <= 0 guard skips the
    // default 0, so only nonces the caller raised trigger a refresh, and a positive nonce present
    // on entry refreshes at once.
    LaunchedEffect(ticketReturnNonce) {
        if (ticketReturnNonce <= 0) return@LaunchedEffect
        userProfileViewModel.refreshTicketBadge()
    }

    LaunchedEffect(orderReturnNonce) {
        if (orderReturnNonce <= 0) return@LaunchedEffect
        userProfileViewModel.refreshPendingOrderBadge()
    }

    LaunchedEffect(profileRefreshNonce) {
        if (profileRefreshNonce <= 0) return@LaunchedEffect
        userProfileViewModel.load(true)
    }

    // A nonce of 0 means no pull refresh has succeeded yet. The nonce held when the scene enters
    // composition is taken as already shown, so no toast is shown on the first pass.
    val shownPullRefreshNonce = remember { profileUi.pullRefreshSuccessNonce }
    // Example: the scene enters with nonce 3, so shownPullRefreshNonce is 3 and no toast appears.
    // A later successful pull refresh raises the nonce to 4, and the toast is shown.
    LaunchedEffect(profileUi.pullRefreshSuccessNonce) {
        if (profileUi.pullRefreshSuccessNonce > 0 && profileUi.pullRefreshSuccessNonce != shownPullRefreshNonce) {
            host.showTextToast(host.getString(R.string.index_pull_refresh_updated))
        }
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        bottomBar = {
            val bottomSelected = when (index) {
                // The tab is chosen by the same mapping as the body below. Unknown indexes select
                // Home.
                1 -> IndexBottomDestination.Dashboard
                2 -> IndexBottomDestination.Order
                3 -> IndexBottomDestination.Profile
                else -> IndexBottomDestination.Home
            }
            val namesForBadges = rememberBottomNavLabels()
            val ticketBadgeForUi = profileUi.ticketStaffRepliedCount.coerceAtLeast(0)
            val badgesForUi = ProfileTabBadges(
                unpaidOrders = if (profileUi.pendingOrderCount >= 99) 99 else profileUi.pendingOrderCount,
                openTickets = ticketBadgeForUi,
            )
            // The update banner sits above the tabs.
            Column {
                UserVersionFooter(profileUi.hasAppUpdate, profileUi.remoteAndroidVersion, profileUi.androidDownloadUrl)
                // Pending orders are capped at 99, so 150 shows 99. The ticket count is floored at
                // 0. The enum ordinal goes straight back as the index, so this round-trips only if
                // the enum declares Home, Dashboard, Order, Profile in that order.
                PrimaryBottomNavBar(
                    modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
                    selected = bottomSelected,
                    onSelect = { dest ->
                        onSelect(dest.ordinal)
                    },
                    labels = namesForBadges,
                    badges = badgesForUi,
                )
            }
        },
        containerColor = IndexBackground,
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
            // Uses the same index mapping as the bottom bar, so any out-of-range index falls back
            // to the home content.
            when (index) {
                // The toggle is called with no activity or lifecycle owner, only the host context.
                // The home connect button makes the same call.
                1 -> DashboardScene(
                    modifier = Modifier.fillMaxSize(),
                    isRunning = vpnRunning,
                    lineName = boardLineName,
                    onVpnPrimary = {
                        StandaloneSingBoxVpn.toggleFromIndexVpnCircle(
                            activity = null as FragmentActivity?,
                            host = host,
                            lifecycleOwner = null as LifecycleOwner?,
                        )
                    },
                    onOpenDebug = onOpenDebug,
                )

                // The order tab's back and detail actions go straight to the caller's callbacks.
                2 -> OrderScene(
                    modifier = Modifier.fillMaxSize(),
                    onBack = onBack,
                    onOpenDetail = onOrder,
                )

                // Retry and pull-to-refresh make the same load(true, true) call, and the result
                // comes back through profileUi. Buy and renew both go to onHomeEmptyActionRenew.
                3 -> UserScene(
                    modifier = Modifier.fillMaxSize(),
                    state = profileUi,
                    onInvite = onCopy,
                    onBuy = onHomeEmptyActionRenew,
                    onRenew = onHomeEmptyActionRenew,
                    onTraffic = onProfileEditors,
                    onOrders = onOrder,
                    onAccountAction = onSettings,
                    onSupport = onProfileTickets,
                    onRetry = { userProfileViewModel.load(true, true) },
                    onPullRefresh = { userProfileViewModel.load(true, true) },
                    onLogout = { userProfileViewModel.logout() },
                    onApiEndpointChanged = onOpenDebug,
                )

                else -> IndexHomeContent(
                    modifier = Modifier.fillMaxSize(),
                    line = boardLine,
                    // A running connect shows as testing; otherwise a stored result is shown only
                    // for the line it was taken on.
                    urlTestStatus = if (boardLine != null && isConnecting) {
                        // This branch wins whenever a stored line exists and a connect is running,
                        // whatever result is already stored.
                        SelectedLineUrlTestStatus.Testing
                    } else if (lineTestUi.lineId == boardLineId) {
                        // A stored result for line "a" while line "b" is selected falls through to
                        // None. If no line is stored and the result's lineId is also null, the two
                        // nulls compare equal and the stored status is shown.
                        lineTestUi.status
                    } else {
                        // No test result matches the current line, so no status is shown.
                        SelectedLineUrlTestStatus.None
                    },
                    selectable = boardClashGlobal.value,
                    onLineSelected = { confirmGlobalMode(scope, boardClashGlobal, host, it) },
                    tunnelReady = vpnRunning,
                    customExpanded = isConnecting,
                    onServerClick = onHomeEmptyActionCustomer,
                    onResetTraffic = onProfileEditors,
                    onPlanSelected = { onHomeEmptyActionRenew() },
                    onConnect = {
                        StandaloneSingBoxVpn.toggleFromIndexVpnCircle(
                            activity = null as FragmentActivity?,
                            host = host,
                            lifecycleOwner = null as LifecycleOwner?,
                        )
                    },
                    state = profileUi,
                    onRefresh = { userProfileViewModel.load(true, true) },
                )
            }
        }
    }
}
