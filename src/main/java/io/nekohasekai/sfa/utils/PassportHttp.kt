/*
 * Runs the passport API's GET and JSON POST calls over one shared OkHttpClient whose DNS and retry
 * logic consult ApiEndpointResolver. Both get and postJson go through executeWithIpFailover, which
 * builds a fresh Request for each attempt and, after a connection IOException, moves on to the
 * next custom IP. They then reject non-2xx statuses using the server's message and, by default,
 * inspect the body's status/success envelope. The header helpers only build maps; callers must
 * pass them in, because nothing here adds them automatically.
 */
package io.nekohasekai.sfa.utils

import android.util.Log
import okhttp3.Dns
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

object PassportHttp {
    private const val TAG = "PassportHttp"

    private val jsonMediaType = "application/json; charset=UTF-8".toMediaType()

    // Resolves the API host to the currently selected custom IP when one is configured.
    private val apiDns =
        object : Dns {
            // Only the configured API host is redirected; other hosts, and the API host when
            // currentIp() returns null, go through system DNS.
            override fun lookup(hostname: String): List<java.net.InetAddress> =
                if (hostname == ApiEndpointResolver.apiHost && ApiEndpointResolver.hasCustomIps()) {
                    ApiEndpointResolver.currentIp()?.let { ip ->
                        listOf(java.net.InetAddress.getByName(ip))
                    } ?: Dns.SYSTEM.lookup(hostname)
                } else {
                    Dns.SYSTEM.lookup(hostname)
                }
        }

    /**
     * Shared by every request: 10 seconds to connect, 30 seconds per read, with apiDns applied to
     * each new connection.
     */
    private val client: OkHttpClient =
        OkHttpClient.Builder()
            .dns(apiDns)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

    fun publicJsonHeaders(): Map<String, String> = defaultJsonHeaders()

    /**
     * Unlike authorizedHeaders, omits Content-Type because a GET carries no body.
     */
    fun authorizedGetHeaders(authData: String): Map<String, String> =
        buildMap {
            put("Accept", "application/json")
            put("User-Agent", HTTPClient.getUserAgent())
            put("Authorization", authData)
        }

    /**
     * Map addition keeps the three defaults and adds Authorization, sending authData as the header
     * value unchanged.
     */
    fun authorizedHeaders(authData: String): Map<String, String> =
        defaultJsonHeaders() + mapOf("Authorization" to authData)

    /**
     * STANDARD additionally checks the JSON envelope of a 2xx body; NONE returns the body after
     * only the HTTP status check.
     */
    enum class EnvelopeCheck {
        STANDARD,
        NONE,
    }

    data class HttpResult(
        val code: Int,
        val body: String,
    )

    fun get(
        url: String,
        headers: Map<String, String> = emptyMap(),
        check: EnvelopeCheck = EnvelopeCheck.STANDARD,
    ): String {
        val result = getHttpResult(url, headers)
        /**
         * For a non-2xx status, the body's message or msg becomes the exception text, falling back
         * to text such as "HTTP 503", and the status is kept in httpCode.
         */
        if (result.code !in 200..299) {
            throw PassportApiException(parseErrorMessage(result.body) ?: "HTTP ${result.code}", result.code)
        }
        if (check == EnvelopeCheck.STANDARD) {
            checkBusinessSuccess(result.body)
        }
        return result.body
    }

    /**
     * Returns the status and body as received, with no status or envelope check, so callers must
     * inspect code themselves.
     */
    fun getHttpResult(
        url: String,
        headers: Map<String, String> = emptyMap(),
    ): HttpResult {
        Log.d(TAG, ">> GET $url")
        // A lambda rather than a built Request, so each retry gets a new request that resolves
        // through apiDns against whichever IP is current.
        return executeWithIpFailover {
            buildGetRequest(url, headers)
        }
    }

    fun postJson(
        url: String,
        body: String,
        headers: Map<String, String> = emptyMap(),
        check: EnvelopeCheck = EnvelopeCheck.STANDARD,
    ): String {
        Log.d(TAG, ">> POST $url")
        val result =
            executeWithIpFailover {
                buildPostRequest(body, url, headers)
            }
        Log.d(TAG, "<< POST $url -> HTTP ${result.code}")
        if (result.code !in 200..299) {
            throw PassportApiException(parseErrorMessage(result.body) ?: "HTTP ${result.code}", result.code)
        }
        if (check == EnvelopeCheck.STANDARD) {
            checkBusinessSuccess(result.body)
        }
        return result.body
    }

    private fun defaultJsonHeaders(): Map<String, String> =
        buildMap {
            put("Content-Type", "application/json; charset=UTF-8")
            put("Accept", "application/json")
            put("User-Agent", HTTPClient.getUserAgent())
        }

    private fun buildPostRequest(
        body: String,
        url: String,
        headers: Map<String, String>,
    ): Request {
        val requestBody = body.toRequestBody(jsonMediaType)
        val builder =
            Request.Builder()
                .url(url)
                .post(requestBody)
        return builder.applyHeaders(headers).build()
    }

    private fun buildGetRequest(
        url: String,
        headers: Map<String, String>,
    ): Request {
        return Request.Builder()
            .url(url)
            .get()
            .applyHeaders(headers)
            .build()
    }

    private fun Request.Builder.applyHeaders(headers: Map<String, String>): Request.Builder =
        apply {
            headers.forEach { (name, value) ->
                addHeader(name, value)
            }
        }

    // Executes the request, moving on to the next custom API IP after each connection failure.
    private fun executeWithIpFailover(requestBuilder: () -> Request): HttpResult {
        // Passed to advanceAfterConnectFailure on each failure, and set to false once a result
        // reports didRefreshOss.
        var hadCustomIps = ApiEndpointResolver.hasCustomIps()
        var lastFailure: IOException? = null
        // At most 64 attempts. A response with any status returns at once, and only an IOException
        // leads to another try.
        repeat(64) {
            // Read before the call so the resolver is told which IP just failed.
            val currentIp = ApiEndpointResolver.currentIp()
            try {
                client.newCall(requestBuilder()).execute().use { response ->
                    val body = response.body?.string().orEmpty()
                    Log.d(TAG, "<< HTTP ${response.code}")
                    return HttpResult(response.code, body)
                }
            } catch (e: IOException) {
                // With no custom IPs there is nothing to fail over to, so the first connection
                // error is rethrown.
                if (!ApiEndpointResolver.hasCustomIps()) {
                    throw e
                }
                val result = ApiEndpointResolver.advanceAfterConnectFailure(hadCustomIps, currentIp)
                if (result.didRefreshOss) {
                    hadCustomIps = false
                }
                // No next IP means there is nothing left to try, so the current error surfaces
                // immediately.
                if (result.nextIp == null) {
                    throw e
                }
                lastFailure = e
                Log.w(TAG, "connect failed on ${currentIp ?: "unknown"}, retry with IP ${result.nextIp}", e)
            }
        }
        // Reached only after 64 attempts that each failed and got a next IP; it throws the latest
        // IOException.
        throw lastFailure ?: IOException("request failed")
    }

    /**
     * A blank body passes; a non-blank body that is not a JSON object makes the constructor throw
     * JSONException. For example, {"status":0,"msg":"bad"} throws "bad", while status 1 or a
     * non-numeric status moves on to the success check.
     */
    private fun checkBusinessSuccess(body: String) {
        if (body.isBlank()) {
            return
        }
        val json = JSONObject(body)
        if (json.has("status") && json.optInt("status", -1) == 0) {
            throw PassportApiException(
                json.optString("message")
                    .takeUnless { it.isBlank() }
                    ?: json.optString("msg").takeUnless { it.isBlank() }
                    ?: "error",
            )
        }
        if (!json.has("success")) {
            return
        }
        // The default of true means a success value that cannot be read as a boolean passes.
        if (!json.optBoolean("success", true)) {
            throw PassportApiException(
                json.optString("message")
                    .takeUnless { it.isBlank() }
                    ?: json.optString("msg").takeUnless { it.isBlank() }
                    ?: "error",
            )
        }
    }

    /**
     * Returns null for an empty or unparsable body, or one with neither field set, so callers fall
     * back to the HTTP code.
     */
    private fun parseErrorMessage(body: String): String? {
        return try {
            val json = JSONObject(body)
            json.optString("message").takeUnless { it.isBlank() }
                ?: json.optString("msg").takeUnless { it.isBlank() }
        } catch (_: Exception) {
            null
        }
    }
}
