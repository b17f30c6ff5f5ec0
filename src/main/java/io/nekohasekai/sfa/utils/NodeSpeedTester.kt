/*
 * Measures TCP connect latency to nodes, running at most three probes at a time. testNodesLatency
 * splits the list into chunks, probes each chunk on the IO dispatcher and waits for the whole
 * chunk. It then reports each result on the main thread before starting the next chunk, and calls
 * onAllCompleted once at the end. Each probe passes its socket to VPNService.protectSocket before
 * connecting, and -2 marks a node with no successful attempt.
 */
package io.nekohasekai.sfa.utils

import android.util.Log
import io.nekohasekai.sfa.bg.VPNService
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

object NodeSpeedTester {

    private const val TAG = "NodeSpeedTester"
    /**
     * Milliseconds; used as both the connect timeout and the read timeout.
     */
    private const val CONNECT_TIMEOUT = 5000
    private const val MAX_CONCURRENT_TESTS = 3

    data class NodeInfo(
        val tag: String,
        val server: String,
        val port: Int
    )

    data class LatencyResult(
        val tag: String,
        val latency: Int
    )

    // 尝试 3 次 TCP 连接，返回成功连接的平均耗时（毫秒），全部失败或出现异常时返回 -2
    private suspend fun tcpConnect(server: String, port: Int): Int = withContext(Dispatchers.IO) {
        try {
            val latencies = mutableListOf<Long>()
            for (attempt in 0 until 3) {
                try {
                    val startTime = System.nanoTime()
                    val socket = Socket()
                    socket.soTimeout = CONNECT_TIMEOUT
                    try {
                        VPNService.protectSocket(socket)

                        socket.connect(InetSocketAddress(server, port), CONNECT_TIMEOUT)

                        // Timing starts before socket creation and protectSocket, so both count
                        // toward the latency; for example, 42,500,000 ns becomes 42 ms.
                        val elapsedTime = (System.nanoTime() - startTime) / 1_000_000
                        latencies.add(elapsedTime)
                    } finally {
                        try {
                            socket.close()
                        } catch (e: Exception) {
                        }
                    }
                } catch (e: Exception) {
                    Log.w(TAG, "TCP 连接 $server:$port 第${attempt + 1}次失败: ${e.message}")
                }
            }
            if (latencies.isNotEmpty()) {
                // Only successful attempts are averaged: 40 ms, a failure and 50 ms give 45.
                latencies.average().toInt()
            } else {
                Log.w(TAG, "TCP 连接 $server:$port 全部失败")
                -2
            }
        } catch (e: Exception) {
            Log.e(TAG, "TCP 连接 $server:$port 异常: ${e.message}")
            -2
        }
    }

    suspend fun testNodeLatency(server: String, port: Int): Int = withContext(Dispatchers.IO) {
        tcpConnect(server, port)
    }

    suspend fun testNodesLatency(
        nodes: List<NodeInfo>,
        onNodeTested: (LatencyResult) -> Unit,
        onAllCompleted: () -> Unit
    ) = coroutineScope {
        // For example, 7 nodes give batches of 3, 3 and 1, and one slow node holds back its whole
        // batch. An empty list triggers only onAllCompleted.
        val batches = nodes.chunked(MAX_CONCURRENT_TESTS)

        for (batch in batches) {
            val deferredResults = batch.map { node ->
                async(Dispatchers.IO) {
                    val latency = testNodeLatency(node.server, node.port)
                    LatencyResult(node.tag, latency)
                }
            }

            val results = deferredResults.awaitAll()
            // Results are reported in the batch's input order, not in the order the probes finish.
            results.forEach { result ->
                withContext(Dispatchers.Main) {
                    onNodeTested(result)
                }
            }
        }

        withContext(Dispatchers.Main) {
            onAllCompleted()
        }
    }
}
