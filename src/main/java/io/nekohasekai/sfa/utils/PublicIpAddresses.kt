/*
 * Bundles one optional IPv4 and one optional IPv6 address string as a value.
 */
package io.nekohasekai.sfa.utils

data class PublicIpAddresses(
    val ipv4: String?,
    val ipv6: String?,
)
