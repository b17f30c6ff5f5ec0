/*
 * Shows a debug screen that reads the API endpoint resolver's status into Compose state and
 * renders it as a card of label and value rows. The scene holds two pieces of state: the status
 * snapshot and a refreshing flag. The refresh button sets the flag, runs a manual refresh on the
 * IO dispatcher, re-reads the snapshot, then clears the flag. StatusCard maps each status field to
 * an InfoRow, using formatIpList and formatUpdatedAt for the address list and the timestamp. The
 * system back gesture and the top bar's back button both call the same onBack callback.
 */
package io.nekohasekai.sfa.compose.screen.debug

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.AppLoadingIndicator
import io.nekohasekai.sfa.compose.screen.order.OrderCircleBackButton
import io.nekohasekai.sfa.utils.ApiEndpointResolver
import io.nekohasekai.sfa.utils.ApiEndpointStatus
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * These fixed colours are shared by all the composables below, so the screen looks the same
 * whatever the app theme is.
 */
private val DebugBackground = Color(0xFFF5F7FA)
private val DebugTitleColor = Color(0xFF1B1F2A)
private val DebugMutedColor = Color(0xFF9CA3AF)
private val DebugAccent = Color(0xFF3366FF)
private val DebugCardBackground = Color.White
private val DebugCardBorder = Color(0xFFE5E7EB)

@Composable
fun ApiEndpointDebugScene(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
) {
    BackHandler(onBack = onBack)
    val scope = rememberCoroutineScope()
    // The snapshot is taken during first composition, so the card has data to show before any
    // effect or refresh runs.
    var status by remember { mutableStateOf(ApiEndpointResolver.snapshot()) }
    var refreshing by remember { mutableStateOf(false) }

    // Keyed on Unit, this effect runs once when the scene enters composition and re-reads the
    // snapshot. It does not run again on recomposition.
    LaunchedEffect(Unit) {
        status = ApiEndpointResolver.snapshot()
    }

    Scaffold(modifier = modifier.fillMaxSize(), containerColor = DebugBackground) { innerPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            DebugTopBar(onBack = onBack)
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                StatusCard(status = status)
                Button(
                    onClick = {
                        if (refreshing) return@Button
                        refreshing = true
                        scope.launch {
                            // The refresh runs on the IO dispatcher so the main thread is not held
                            // while it works. Afterwards the coroutine resumes on the composition
                            // scope to update state.
                            withContext(Dispatchers.IO) {
                                ApiEndpointResolver.refresh(manual = true)
                            }
                            // The card only changes when status is reassigned. Without this
                            // re-read after refresh returns, the old data would stay on screen.
                            status = ApiEndpointResolver.snapshot()
                            refreshing = false
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !refreshing,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = DebugAccent),
                ) {
                    // While a refresh is running, a white spinner replaces the button label.
                    if (refreshing) {
                        AppLoadingIndicator(
                            size = 18.dp,
                            strokeWidth = 2.dp,
                            color = Color.White,
                        )
                    } else {
                        Text(text = stringResource(R.string.api_endpoint_debug_refresh))
                    }
                }
            }
        }
    }
}

@Composable
private fun DebugTopBar(onBack: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .height(44.dp),
    ) {
        // The back button is aligned to the start edge inside its own Box. The title is centred
        // across the full bar width, so it does not shift with the button's size.
        Box(modifier = Modifier.align(Alignment.CenterStart)) {
            OrderCircleBackButton(onBack)
        }
        Text(
            text = stringResource(R.string.api_endpoint_debug_title),
            modifier = Modifier.align(Alignment.Center),
            color = DebugTitleColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
private fun StatusCard(status: ApiEndpointStatus) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = DebugCardBackground,
        border = BorderStroke(1.dp, DebugCardBorder),
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            InfoRow(label = stringResource(R.string.api_endpoint_debug_app_name), value = status.appDisplayName)
            InfoRow(label = stringResource(R.string.api_endpoint_debug_domain), value = status.apiHost)
            InfoRow(
                label = stringResource(R.string.api_endpoint_debug_dns_mode),
                value = if (status.usesSystemDns) {
                    stringResource(R.string.api_endpoint_debug_system_dns)
                } else {
                    stringResource(R.string.api_endpoint_debug_custom_dns)
                },
            )
            // A null current IP is shown as a dash rather than an empty row.
            InfoRow(
                label = stringResource(R.string.api_endpoint_debug_current_ip),
                value = status.currentIp ?: "—",
            )
            // This row appears only when there are addresses. currentIndex is zero-based, so it is
            // shown plus one: index 1 with three IPs reads "2 / 3".
            if (status.ipList.isNotEmpty()) {
                InfoRow(
                    label = stringResource(R.string.api_endpoint_debug_current_index),
                    value = "${status.currentIndex + 1} / ${status.ipList.size}",
                )
            }
            InfoRow(
                label = stringResource(R.string.api_endpoint_debug_ip_list),
                value = formatIpList(status),
            )
            // A null OSS source falls back to the localized unknown text.
            InfoRow(
                label = stringResource(R.string.api_endpoint_debug_oss_source),
                value = status.ossSource ?: stringResource(R.string.api_endpoint_debug_unknown),
            )
            InfoRow(
                label = stringResource(R.string.api_endpoint_debug_last_refresh),
                value = formatUpdatedAt(status.updatedAtMillis),
            )
        }
    }
}

@Composable
private fun InfoRow(label: String, value: String) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = label, color = DebugMutedColor, fontSize = 12.sp)
        Text(text = value, color = DebugTitleColor, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * This function is composable only because it reads a string resource. It puts each address on its
 * own line and appends the marker to the one at currentIndex. For example, ["a", "b"] with index 1
 * gives "a" then "b <marker>". An index outside the list marks no line, and an empty list gives a
 * dash.
 */
@Composable
private fun formatIpList(status: ApiEndpointStatus): String {
    if (status.ipList.isEmpty()) return "—"
    val currentMarker = stringResource(R.string.api_endpoint_debug_current_marker)
    return status.ipList.mapIndexed { index, ip ->
        if (index == status.currentIndex) "$ip $currentMarker" else ip
    }.joinToString("\n")
}

/**
 * Zero or a negative value means no refresh has happened, so "never" is shown. Other values are
 * formatted as a medium date and time in the device's default locale and time zone.
 */
@Composable
private fun formatUpdatedAt(millis: Long): String {
    if (millis <= 0L) {
        return stringResource(R.string.api_endpoint_debug_never)
    }
    val formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM)
    return formatter.format(Date(millis))
}
