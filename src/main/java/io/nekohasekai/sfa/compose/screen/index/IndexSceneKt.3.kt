package io.nekohasekai.sfa.compose.screen.index

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.LatestDomainBanner
import io.nekohasekai.sfa.ktx.showTextToast
import io.nekohasekai.sfa.utils.UserServerLine

private val IndexSecondaryText = Color(0xFF6B7280)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun IndexHomeContent(
    modifier: Modifier = Modifier,
    line: UserServerLine?,
    urlTestStatus: SelectedLineUrlTestStatus,
    selectable: Boolean,
    onLineSelected: (Long) -> Unit,
    tunnelReady: Boolean,
    customExpanded: Boolean,
    onServerClick: () -> Unit,
    onResetTraffic: () -> Unit,
    onPlanSelected: (Long) -> Unit,
    onConnect: () -> Unit,
    state: UserProfileUiState,
    onRefresh: () -> Unit,
) {
    val context = LocalContext.current
    // Set only by the pull gesture, so that other profile loads are not shown as a pull refresh.
    var pullRefreshing by remember { mutableStateOf(false) }
    // Clear the local pull flag once the profile stops refreshing.
    LaunchedEffect(state.isPullRefreshing) {
        if (!state.isPullRefreshing) {
            pullRefreshing = false
        }
    }
    // The spinner shows only for refreshes started by a pull; loads from elsewhere leave it hidden
    // while isLoading or isPullRefreshing is set.
    val refreshing = pullRefreshing && (state.isLoading || state.isPullRefreshing)

    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = {
            pullRefreshing = true
            onRefresh()
        },
        modifier = modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
                .padding(top = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            state.notices.forEach { notice ->
                AnnouncementCard(notice.title, notice.content)
            }

            ServerAndModeCard(
                line,
                urlTestStatus,
                selectable,
                onLineSelected,
                onServerClick,
            )

            val up = state.trafficUploadBytes
            val down = state.trafficDownloadBytes
            val total = state.trafficTransferEnableBytes
            // All three counters must be known and the quota positive; a null value or a total of
            // zero never counts as exhausted. For example, 3 GiB up plus 7 GiB down against a 10
            // GiB total is exhausted.
            val exhausted = up != null && down != null && total != null &&
                total > 0 && up + down >= total
            // The reset action is offered only when the profile allows it and the quota is used
            // up.
            TrafficCard(
                onResetTraffic,
                state.canResetTraffic && exhausted,
                {
                    // A plan id of zero or less selects nothing.
                    if (state.subscriptionPlanId > 0) {
                        onPlanSelected(state.subscriptionPlanId)
                    }
                },
                state.isLoading,
                state.trafficUploadBytes,
                state.trafficDownloadBytes,
                state.trafficTransferEnableBytes,
                state.trafficNextResetAtMillis,
            )

            ConnectSection(
                tunnelReady,
                customExpanded,
                {
                    // Block connecting while the traffic quota is used up.
                    if (!tunnelReady && exhausted) {
                        // The block applies only while tunnelReady is false; once it is true, taps
                        // reach onConnect even when the quota is exhausted.
                        context.showTextToast(R.string.index_connect_traffic_exhausted)
                    } else {
                        onConnect()
                    }
                },
            )

            // The banner needs both host and URL; if either is empty it is hidden.
            if (state.latestDomainHost.isNotEmpty() && state.latestDomainUrl.isNotEmpty()) {
                LatestDomainBanner(
                    state.latestDomainHost,
                    state.latestDomainUrl,
                    Modifier.fillMaxWidth(),
                    Arrangement.Center,
                    1,
                    12.sp,
                    IndexSecondaryText,
                    false,
                )
            }
        }
    }
}
