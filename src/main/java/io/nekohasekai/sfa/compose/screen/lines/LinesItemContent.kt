package io.nekohasekai.sfa.compose.screen.lines

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.nekohasekai.sfa.utils.UserServerLine

class LinesItemContent(
    private val items: List<Any?>,
    private val viewModel: LinesViewModel,
    private val onBack: (Boolean) -> Unit,
    private val uiStateDelegate: State<LinesUiState>,
    private val pendingIpv6LineDelegate: MutableState<UserServerLine?>
) : (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // Throws if the item at this index is not a UserServerLine.
        val line = items[index] as UserServerLine

        // 0 stands for no delay result yet for this line.
        val urlDelayMs = uiStateDelegate.value.delayMsByLineName[line.name] ?: 0
        val tcpDelayMs = uiStateDelegate.value.tcpDelayMsByLineName[line.name] ?: 0
        // Uses == false so that an unknown (null) IPv6 state never marks the line unavailable.
        val ipv6Unavailable = uiStateDelegate.value.networkHasIpv6 == false &&
            line.name in uiStateDelegate.value.ipv6LineNames
        // The testing state shows only while the line still has no result.
        val urlTesting = uiStateDelegate.value.isUrlTesting && urlDelayMs == 0
        val tcpTesting = uiStateDelegate.value.isTcpTesting && tcpDelayMs == 0
        val isSelected = uiStateDelegate.value.selectedLineId == line.id

        LineRow(
            line = line,
            urlDelayMs = urlDelayMs,
            isUrlTesting = urlTesting,
            tcpDelayMs = tcpDelayMs,
            isTcpTesting = tcpTesting,
            isSelected = isSelected,
            ipv6Unavailable = ipv6Unavailable,
            onClick = {
                if (ipv6Unavailable) {
                    // Stores the line as pending instead of selecting it.
                    pendingIpv6LineDelegate.value = line
                } else {
                    // Passes on whether the server-side selection succeeded.
                    viewModel.persistSelectedLineAndClose(line) { selectedOnServer ->
                        onBack(selectedOnServer)
                    }
                }
            }
        )
    }
}
