/*
 * Point-in-time view of API endpoint state, filled by ApiEndpointResolver.snapshot() while it
 * holds its state lock.
 */
package io.nekohasekai.sfa.utils

data class ApiEndpointStatus(
    val apiHost: String,
    val appDisplayName: String,
    val ipList: List<String>,
    val currentIndex: Int,
    val currentIp: String?,
    val ossSource: String?,
    val updatedAtMillis: Long,
    val usesSystemDns: Boolean,
)
