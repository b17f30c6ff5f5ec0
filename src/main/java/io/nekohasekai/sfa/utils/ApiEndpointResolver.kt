package io.nekohasekai.sfa.utils

import android.util.Log
import io.nekohasekai.sfa.BuildConfig
import io.nekohasekai.sfa.compose.screen.index.IndexUtils
import io.nekohasekai.sfa.database.Settings
import java.net.InetAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * Resolves API IPs from the OSS config, caches them in Settings and rotates through them
 * when a connection fails. With no IPs known, the API falls back to system DNS.
 */
object ApiEndpointResolver {
    data class OssConfig(
        val apiIps: List<String>,
        val appName: String?,
    )

    /** The next IP to try after a connect failure (null: stop), and whether OSS was refreshed. */
    data class FailoverAdvance(
        val nextIp: String?,
        val didRefreshOss: Boolean,
    )

    private const val TAG = "ApiEndpoint"

    /** Host taken from the API base URL. */
    val apiHost: String by lazy { URI(ApiClient.API_BASE.trimEnd('/')).host }

    // Built once and shared by all OSS fetches (10s connect, 15s read timeout).
    private val ossClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    @Volatile
    private var ipList: List<String> = emptyList()

    @Volatile
    private var currentIndex: Int = 0

    @Volatile
    private var lastOssSource: String? = null

    @Volatile
    private var cachedAppName: String = ""

    // Guards updates of ipList/currentIndex and the refresh bookkeeping below.
    private val stateLock = Object()
    private var refreshInFlight = false

    @Volatile
    private var lastRefreshAttemptAtMs = 0L

    @Volatile
    private var lastRefreshApplied = false

    /** Reload cached IPs from Settings without hitting OSS. */
    fun initFromCache() {
        loadFromSettings()
    }

    /** Reload cached IPs, then refresh from OSS without throttling (best-effort). */
    fun bootstrap() {
        loadFromSettings()
        refresh(true)
    }

    fun currentIp(): String? = ipList.getOrNull(currentIndex)

    fun hasCustomIps(): Boolean = ipList.isNotEmpty()

    /**
     * Fetches OSS and updates the IP list when successful.
     * If a refresh is already running, waits for it and returns its result.
     * @param manual When true, the 30s throttle is skipped.
     * @return True if IPs were updated.
     */
    fun refresh(manual: Boolean = false): Boolean {
        if (ossUrls.isEmpty()) {
            Log.w(TAG, "OSS_URLS is empty in BuildConfig; skipping refresh")
            return false
        }
        synchronized(stateLock) {
            if (refreshInFlight) {
                // A second caller joins the running fetch instead of starting its own. If
                // interrupted, it restores the interrupt flag and returns whatever
                // lastRefreshApplied currently holds.
                while (refreshInFlight) {
                    try {
                        stateLock.wait()
                    } catch (_: InterruptedException) {
                        Thread.currentThread().interrupt()
                        break
                    }
                }
                return lastRefreshApplied
            }
            val now = System.currentTimeMillis()
            if (!manual && now - lastRefreshAttemptAtMs < REFRESH_THROTTLE_MS) {
                Log.i(TAG, "OSS refresh skipped (throttled ${REFRESH_THROTTLE_MS}ms)")
                return false
            }
            refreshInFlight = true
            // This is stamped before the fetch, so failed attempts also count toward the 30s
            // throttle.
            lastRefreshAttemptAtMs = now
        }
        // If the fetch throws, still release refreshInFlight and wake waiters before rethrowing.
        val applied: Boolean
        try {
            // Network I/O runs outside the lock. Only the flag bookkeeping is synchronized.
            applied = fetchAndApplyOss()
        } catch (e: Throwable) {
            synchronized(stateLock) {
                lastRefreshApplied = false
                refreshInFlight = false
                stateLock.notifyAll()
            }
            throw e
        }
        synchronized(stateLock) {
            lastRefreshApplied = applied
            refreshInFlight = false
            stateLock.notifyAll()
        }
        return applied
    }

    /** First connect failure on this IP; returns next IP or null if exhausted. */
    fun advanceAfterConnectFailure(allowOneRefresh: Boolean, failedIp: String?): FailoverAdvance {
        synchronized(stateLock) {
            // A parallel request already moved past the IP this one failed on: retry on the
            // current IP instead of advancing again.
            if (failedIp != null && currentIp() != null && currentIp() != failedIp) {
                return FailoverAdvance(currentIp(), false)
            }
            if (ipList.isEmpty()) {
                if (!allowOneRefresh) return FailoverAdvance(null, false)
            } else {
                if (currentIndex < ipList.lastIndex) {
                    currentIndex++
                    return FailoverAdvance(ipList[currentIndex], false)
                }
                if (!allowOneRefresh) return FailoverAdvance(null, false)
            }
        }
        // refresh() takes stateLock itself and blocks on the network, so it is called after the
        // lock is released. It is throttled because it is not manual.
        val applied = refresh()
        synchronized(stateLock) {
            if (ipList.isNotEmpty()) {
                // The index is reset to 0 even when the refresh changed nothing, so the next
                // request starts from the first cached IP.
                currentIndex = 0
                val firstIp = ipList[0]
                return if (applied) {
                    Log.i(TAG, "OSS refreshed after last IP failed; restart from $firstIp")
                    FailoverAdvance(firstIp, true)
                } else {
                    Log.w(TAG, "OSS refresh did not update IPs; stop failover for this request")
                    FailoverAdvance(null, true)
                }
            }
            return FailoverAdvance(null, true)
        }
    }

    fun appDisplayName(): String {
        // The in-memory name wins over Settings, which wins over DEFAULT_APP_NAME. Blank values
        // are skipped.
        cachedAppName.takeIf { it.isNotBlank() }?.let { return it }
        Settings.ossAppName.takeIf { it.isNotBlank() }?.let { return it }
        return DEFAULT_APP_NAME
    }

    /**
     * Runs under the lock so ipList, currentIndex and currentIp come from one consistent state.
     */
    fun snapshot(): ApiEndpointStatus = synchronized(stateLock) {
        ApiEndpointStatus(
            apiHost = apiHost,
            appDisplayName = appDisplayName(),
            ipList = ipList.toList(),
            currentIndex = currentIndex,
            currentIp = currentIp(),
            ossSource = lastOssSource?.takeIf { it.isNotBlank() }
                ?: Settings.apiEndpointOssSource.takeIf { it.isNotBlank() },
            updatedAtMillis = Settings.apiEndpointUpdatedAt,
            usesSystemDns = ipList.isEmpty(),
        )
    }

    fun ipCount(): Int = ipList.size

    private fun loadFromSettings() {
        val cachedIps = Settings.apiEndpointIps
            .split(',')
            .map { it.trim() }
            .filter { isValidIpv4(it) }
        val cachedSource = Settings.apiEndpointOssSource.takeIf { it.isNotBlank() }
        synchronized(stateLock) {
            // An empty or fully invalid cache leaves the current list untouched. Loading never
            // clears known IPs.
            if (cachedIps.isNotEmpty()) {
                ipList = cachedIps
                // The index is clamped to 0 if the new list is shorter than the old position.
                if (currentIndex >= ipList.size) currentIndex = 0
            }
            cachedSource?.let { lastOssSource = it }
            Settings.ossAppName.takeIf { it.isNotBlank() }?.let { cachedAppName = it }
        }
    }

    private fun fetchAndApplyOss(): Boolean {
        // URLs are tried in order, and the first one yielding a non-empty IP list wins. A body
        // that fails to parse is skipped and the next URL is tried.
        for (url in ossUrls) {
            val body = fetchOssBody(url) ?: continue
            val config = try {
                parseOssConfig(body)
            } catch (e: Exception) {
                Log.w(TAG, "OSS parse failed: $url", e)
                continue
            }
            if (config.apiIps.isNotEmpty()) {
                applyOssConfig(config, url)
                return true
            }
        }
        synchronized(stateLock) {
            if (ipList.isEmpty()) {
                Log.w(TAG, "OSS refresh failed and no cached IPs; API will use system DNS")
            } else {
                Log.w(TAG, "OSS refresh failed; keeping ${ipList.size} cached IP(s)")
            }
        }
        return false
    }

    private fun fetchOssBody(url: String): String? {
        return try {
            val request = Request.Builder()
                .url(url)
                .get()
                .build()
            ossClient.newCall(request).execute().use { response ->
                if (response.code !in 200..299) {
                    Log.w(TAG, "OSS $url -> HTTP ${response.code}")
                    return null
                }
                response.body?.string()?.trim()?.takeIf { it.isNotEmpty() }
            }
        } catch (e: Exception) {
            Log.w(TAG, "OSS fetch failed: $url", e)
            null
        }
    }

    private fun parseOssConfig(body: String): OssConfig {
        // Tolerate trailing commas before a closing bracket.
        val fixed = body.replace(Regex(",\\s*]"), "]")
        val obj = JSONObject(fixed)
        val apiIps = obj.optJSONArray("api")
            ?.let { parseIpArray(it) }
            .orEmpty()
        // A blank app_name becomes null, so applyOssConfig keeps the existing name.
        val appName = IndexUtils.optTrimmedString(obj, "app_name", "").ifEmpty { null }
        return OssConfig(apiIps, appName)
    }

    private fun parseIpArray(array: JSONArray): List<String> {
        val ips = ArrayList<String>(array.length())
        for (index in 0 until array.length()) {
            val ip = array.optString(index, "").trim()
            if (isValidIpv4(ip)) ips.add(ip)
        }
        return ips
    }

    private fun applyOssConfig(config: OssConfig, sourceUrl: String) {
        synchronized(stateLock) {
            // Memory is updated under the lock first. Settings is written afterwards and is not
            // covered by the lock.
            ipList = config.apiIps
            currentIndex = 0
            lastOssSource = sourceUrl
        }
        Settings.apiEndpointIps = config.apiIps.joinToString(",")
        Settings.apiEndpointUpdatedAt = System.currentTimeMillis()
        Settings.apiEndpointOssSource = sourceUrl
        config.appName?.let {
            cachedAppName = it
            Settings.ossAppName = it
            Log.i(TAG, "App name updated from $sourceUrl: $it")
        }
        Log.i(TAG, "API IPs updated from $sourceUrl: ${config.apiIps}")
    }

    private fun isValidIpv4(value: String): Boolean {
        if (value.isEmpty()) return false
        return try {
            val address = InetAddress.getByName(value)
            // Only text that round-trips to the same form and contains a dot passes. IPv6 text has
            // no dot. A hostname may trigger a DNS lookup, then fails the equality check.
            address.hostAddress == value && value.contains('.')
        } catch (_: Exception) {
            false
        }
    }

    private val ossUrls: List<String> by lazy {
        // OSS_URLS is comma-separated, and blank entries are dropped.
        BuildConfig.OSS_URLS.split(',').map { it.trim() }.filter { it.isNotEmpty() }
    }

    // Minimum interval between OSS refreshes that are not forced.
    private const val REFRESH_THROTTLE_MS = 30_000L

    const val DEFAULT_APP_NAME = "WWW加速"
}
