/*
 * Looks up this machine's public IPv4 and IPv6 addresses from plain-text HTTP endpoints. fetch
 * runs both lookups in parallel on the IO dispatcher. Each lookup tries its endpoints in order and
 * keeps the first response that is a valid address of that family. fetchText throws on timeouts or
 * non-2xx replies, and fetchFirst treats that as a reason to try the next endpoint. A family ends
 * up null when every endpoint fails.
 */
package io.nekohasekai.sfa.utils

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

object PublicIpAddressResolver {

    /**
     * Applied separately to connecting and to reading, so one endpoint can take up to about twelve
     * seconds.
     */
    private const val REQUEST_TIMEOUT_MS = 6000

    // public.ip.lookup.url (system property) replaces both lists, e.g. with a lookup stub on this
    // machine.
    private val lookupOverride = System.getProperty("public.ip.lookup.url")?.let { listOf(it) }

    private val ipv4Endpoints = lookupOverride ?: listOf(
        "https://api-ipv4.ip.sb/ip",
        "https://api.ipify.org"
    )
    private val ipv6Endpoints = lookupOverride ?: listOf(
        "https://api-ipv6.ip.sb/ip",
        "https://api6.ipify.org"
    )

    /**
     * coroutineScope waits for both lookups, and network failures never escape as exceptions.
     */
    suspend fun fetch(): PublicIpAddresses = coroutineScope {
            val ipv4Deferred = async(Dispatchers.IO) { fetchFirst(ipv4Endpoints, IpVersion.V4) }
            val ipv6Deferred = async(Dispatchers.IO) { fetchFirst(ipv6Endpoints, IpVersion.V6) }
            PublicIpAddresses(ipv4Deferred.await(), ipv6Deferred.await())
        }

    enum class IpVersion { V4, V6 }

    private fun fetchFirst(endpoints: List<String>, version: IpVersion): String? {
        for (endpoint in endpoints) {
            // Any exception, including an HTTP error status or a timeout, skips to the next
            // endpoint.
            val raw = runCatching { fetchText(endpoint) }.getOrNull() ?: continue
            val value = raw.trim().trim('"')
            if (value.isNotEmpty() && isAddressVersion(value, version)) return value
        }
        return null
    }

    private fun fetchText(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.apply {
                requestMethod = "GET"
                connectTimeout = REQUEST_TIMEOUT_MS
                readTimeout = REQUEST_TIMEOUT_MS
                instanceFollowRedirects = true
                setRequestProperty("Accept", "text/plain")
                setRequestProperty("User-Agent", HTTPClient.getUserAgent())
            }
            val code = connection.responseCode
            // Redirects are followed first, so only the final status is checked here.
            if (code !in 200..299) {
                error("HTTP $code")
            }
            return BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8)).use { it.readText() }
        } finally {
            // Runs even after error() or a read failure, so the connection is always released.
            connection.disconnect()
        }
    }

    private fun isAddressVersion(value: String, version: IpVersion): Boolean {
        // IPv6 gets only this colon check before parsing.
        if (version == IpVersion.V6 && ':' !in value) return false
        if (version == IpVersion.V4) {
            if (':' in value) return false
            val parts = value.split('.')
            if (parts.size != 4 || parts.any { it.isEmpty() || !it.all(Char::isDigit) || (it.toIntOrNull() ?: -1) !in 0..255 }) {
                return false
            }
        }
        // A parse failure counts as not an address.
        val address = runCatching { InetAddress.getByName(value) }.getOrNull() ?: return false
        return when (version) {
            IpVersion.V4 -> address is Inet4Address
            IpVersion.V6 -> address is Inet6Address
        }
    }
}
