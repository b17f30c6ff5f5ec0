package io.nekohasekai.sfa.compose.screen.lines

import io.nekohasekai.sfa.utils.LineOutboundEndpointResolver
import io.nekohasekai.sfa.utils.TcpConnectLatency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

/**
 * Measures the TCP connect latency of every named server concurrently, bounded by [semaphore],
 * and merges each result into the UI state. Servers without a resolved endpoint get `-1`.
 */
internal suspend fun testAllLinesTcpServers(
    serverNames: List<String>,
    endpoints: Map<String, LineOutboundEndpointResolver.Endpoint>,
    semaphore: Semaphore,
    model: LinesViewModel,
) = coroutineScope {
    // Each name gets its own coroutine. With duplicate names, whichever finishes last wins the map
    // entry.
    val jobs = serverNames.map { name ->
        async {
            // Names with no endpoint record -1 without taking a semaphore permit.
            val ms =
                if (name !in endpoints) {
                    -1
                } else {
                    semaphore.withPermit {
                        // The blocking connect runs on the IO dispatcher while the permit is held.
                        withContext(Dispatchers.IO) {
                            val ep = endpoints.getValue(name)
                            TcpConnectLatency.measureConnectMs(
                                ep.host,
                                ep.port,
                                5_000,
                            )
                        }
                    }
                }
            // update retries on contention, so concurrent jobs don't overwrite each other's
            // entries.
            model._uiState.update { state ->
                state.copy(tcpDelayMsByLineName = state.tcpDelayMsByLineName + (name to ms))
            }
        }
    }
    // If any job fails, awaitAll throws and the sibling jobs are cancelled.
    jobs.awaitAll()
}
