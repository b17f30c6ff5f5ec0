/*
 * One traffic sample: bytes up and down, a seconds timestamp and server rate.
 */
package io.nekohasekai.sfa.utils

data class TrafficLogEntry(
    val uploadBytes: Long,
    val downloadBytes: Long,
    val recordAtSec: Long,
    val serverRate: Double,
)
