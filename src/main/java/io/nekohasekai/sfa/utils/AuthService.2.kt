/*
 * Wraps the app's backend HTTP API for account sign-up and login, plans, coupons, orders, payment,
 * invites, tickets, commission, user info, heartbeat and version checks, and gives read access to
 * the stored manual and auto accounts. Each suspend call moves to Dispatchers.IO, builds a request
 * through HTTPClient and maps the response into a Result. The Result holds either the raw body or
 * one of the small response classes. Session calls take a token and fail before any request when
 * it is empty. Sign-up and login attach a cached public IP and a WebView user agent.
 */
package io.nekohasekai.sfa.utils

import android.util.Log
import android.webkit.WebSettings
import io.nekohasekai.sfa.Application
import io.nekohasekai.sfa.database.AutoAccount
import io.nekohasekai.sfa.database.ManualAccount
import io.nekohasekai.sfa.database.Settings
import java.net.HttpURLConnection
import java.net.Inet4Address
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Singleton whose only mutable state is the public IP cache and the home-config cache, both shared
 * by every caller in the process.
 */
object AuthService {
    private const val TAG = "AuthService"
    /**
     * Every endpoint constant below is built from this base, so changing it moves all API calls at
     * once.
     */
    private const val BASE_URL = "http://203.0.113.10:7777"
    private const val HOME_DATA_URL = "$BASE_URL/api/v1/home/data"
    private const val LOGIN_URL = "$BASE_URL/api/v1/auth/login"
    private const val AUTO_REGISTER_URL = "$BASE_URL/api/v1/auth/auto-register"
    private const val REGISTER_URL = "$BASE_URL/api/v1/auth/register"
    private const val FETCH_PLANS_URL = "$BASE_URL/api/v1/user/plan/fetch"
    private const val VALIDATE_COUPON_URL = "$BASE_URL/api/v1/user/coupon/check"
    private const val SAVE_ORDER_URL = "$BASE_URL/api/v1/user/order/save"
    private const val CHECKOUT_URL = "$BASE_URL/api/v1/user/order/checkout"
    private const val CHECK_ORDER_URL = "$BASE_URL/api/v1/user/order/check"
    private const val CANCEL_ORDER_URL = "$BASE_URL/api/v1/user/order/cancel"
    private const val FETCH_ORDERS_URL = "$BASE_URL/api/v1/user/order/fetch"
    private const val INVITE_FETCH_URL = "$BASE_URL/api/v1/user/invite/fetch"
    private const val INVITE_GET_URL = "$BASE_URL/api/v1/invite/get"
    private const val FETCH_TICKETS_URL = "$BASE_URL/api/v1/user/ticket/fetch"
    private const val TRANSFER_URL = "$BASE_URL/api/v1/user/transfer"
    private const val WITHDRAW_URL = "$BASE_URL/api/v1/user/ticket/withdraw"
    private const val LEADERBOARD_URL = "$BASE_URL/api/v1/invite/leaderboard"
    private const val COMMISSION_LOG_PAGE_URL = "$BASE_URL/api/v1/user/invite/commission-log/page"
    private const val USER_INFO_URL = "$BASE_URL/api/v1/user/info"
    private const val HEARTBEAT_URL = "$BASE_URL/api/v1/user/heartbeat"
    private const val APP_VERSION_URL = "$BASE_URL/api/v1/app/version"

    /**
     * Public (exit) IP lookup: cache lifetime, timeouts and retry count.
     */
    private const val IP_CACHE_VALID_MS = 300_000L // 5 分钟有效
    /**
     * Both timeouts apply to each attempt, so one lookup service can hold a call for roughly 2
     * attempts × (5 s + 5 s) = 20 s before the next service is tried.
     */
    private const val IP_FETCH_CONNECT_TIMEOUT_MS = 5000
    private const val IP_FETCH_READ_TIMEOUT_MS = 5000
    /**
     * Attempts per lookup service; with four services, one expired-cache lookup makes at most 8
     * requests.
     */
    private const val IP_FETCH_MAX_RETRIES = 2

    /**
     * A successful home-config body is reused for 30 s; failures are never cached, so the call
     * after a failure always goes to the network.
     */
    private const val HOME_CONFIG_CACHE_TTL_MS = 30_000L // 30秒首页配置缓存
    /**
     * Tried in list order; a later service is contacted only when every earlier one returned
     * nothing IP-shaped.
     */
    private val PUBLIC_IP_SERVICE_URLS = listOf(
        "https://icanhazip.com",
        "https://api.ipify.org",
        "https://api64.ipify.org",
        "https://ifconfig.me/ip"
    )

    /**
     * Empty means nothing cached; it is written only on a successful lookup, and an expired value
     * is never returned, even when every service then fails.
     */
    private var cachedIp: String = ""
    /**
     * Millisecond timestamp of the last successful lookup, compared against IP_CACHE_VALID_MS.
     */
    private var lastFetchTime = 0L

    /**
     * On failure userUuid is empty and message carries the reason; on success message stays null.
     */
    data class RegisterResponse(
        val userUuid: String,
        val success: Boolean,
        val message: String? = null
    )

    /**
     * Same shape as RegisterResponse; a non-2xx login gets a fixed message instead of the server's
     * text.
     */
    data class LoginResponse(
        val userUuid: String,
        val success: Boolean,
        val message: String? = null
    )

    /**
     * Fields mirror the version endpoint's JSON keys; an unsuccessful request yields forceUpdate
     * -1 and needUpdate false.
     */
    data class AppVersionInfo(
        val dialogContent: String,
        val dialogTitle: String,
        val downloadUrl: String,
        val forceUpdate: Int,
        val needUpdate: Boolean,
        val platform: String,
        val versionCode: Int,
        val versionName: String
    )

    /**
     * Unlike the other sign-up responses, success can be false on an HTTP 2xx, because it is read
     * from the body's success flag.
     */
    data class AutoRegisterResponse(
        val userUuid: String,
        val success: Boolean,
        val message: String? = null
    )

    /**
     * rawResponse keeps the unparsed body so callers can read fields not mapped here; it is null
     * when the HTTP call was not successful.
     */
    data class SaveOrderResponse(
        val success: Boolean,
        val message: String? = null,
        val orderId: String? = null,
        val tradeNo: String? = null,
        val rawResponse: String? = null
    )

    /**
     * payUrl may be a web URL, an app link or an empty string, depending on the shape of the
     * checkout data node.
     */
    data class CheckoutResponse(
        val success: Boolean,
        val message: String? = null,
        val payUrl: String? = null,
        val rawResponse: String? = null
    )

    /**
     * Carries the raw server body next to the message so a handler can show or log it.
     */
    class CheckoutException(
        message: String,
        val rawResponse: String? = null
    ) : Exception(message)

    /**
     * Balances stay as the server's strings, defaulting to "0.00", so no rounding or parsing
     * happens here.
     */
    data class UserInfoResponse(
        val success: Boolean,
        val message: String? = null,
        val inviteCode: String? = null,
        val balance: String = "0.00",
        val commissionBalance: String = "0.00"
    )

    /**
     * Holding the mutex across the network call makes concurrent callers queue: the first one
     * fetches, and the rest then find the fresh cache and return without a request. Example: with
     * the cache filled at t = 0, a call at t = 29 s returns the cached body and one at t = 31 s
     * fetches again.
     */
    suspend fun fetchHomeConfig(): Result<String> = homeConfigMutex.withLock {
        // 首页配置缓存，避免重复请求
        homeConfigCacheResult?.let { cached ->
            if (System.currentTimeMillis() - homeConfigCacheTime < HOME_CONFIG_CACHE_TTL_MS) {
                // Non-local return out of the inline withLock block; the lock is still released.
                return Result.success(cached)
            }
        }
        // Only a success updates the cache, and the time is taken after the fetch ends, so the 30
        // s window starts when the body arrives.
        return doFetchHomeConfig().also { result ->
            result.getOrNull()?.let {
                homeConfigCacheResult = it
                homeConfigCacheTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Written under homeConfigMutex; null means nothing cached yet.
     */
    @Volatile private var homeConfigCacheResult: String? = null
    @Volatile private var homeConfigCacheTime: Long = 0L
    private val homeConfigMutex = Mutex()

    /**
     * Uses HttpURLConnection directly instead of HTTPClient, with caching off, a 5 s connect and
     * an 8 s read timeout; every outcome, thrown exceptions included, comes back as a Result.
     */
    private suspend fun doFetchHomeConfig(): Result<String> = withContext(Dispatchers.IO) {
        Log.d(TAG, "fetchHomeConfig start")
        try {
            val connection = URL(HOME_DATA_URL).openConnection() as HttpURLConnection
            connection.apply {
                requestMethod = "GET"
                setRequestProperty("Accept", "application/json")
                connectTimeout = 5000
                readTimeout = 8000
                useCaches = false
            }

            // Status and body are read before the finally disconnect, so the connection is
            // released even when reading throws.
            val (responseCode, responseText) = try {
                val code = connection.responseCode
                Log.d(TAG, "fetchHomeConfig GET response code: $code")
                // Non-2xx bodies come from errorStream, which can be null; the safe calls and
                // orEmpty turn that into an empty string.
                val responseStream = if (code in 200..299) {
                    connection.inputStream
                } else {
                    connection.errorStream
                }
                val text = responseStream?.bufferedReader()?.use { it.readText() }.orEmpty()
                Log.d(TAG, "fetchHomeConfig GET response body: $text")
                code to text
            } finally {
                connection.disconnect()
            }

            // Checked only after the body is read, so an error body still gets logged.
            if (responseCode !in 200..299) {
                Log.d(TAG, "fetchHomeConfig GET failed with code: $responseCode")
                return@withContext Result.failure(Exception("HTTP错误: $responseCode"))
            }

            // A 2xx with an empty body also counts as a failure, so callers never receive an empty
            // success.
            if (responseText.isNullOrEmpty()) {
                Log.d(TAG, "fetchHomeConfig GET empty response")
                return@withContext Result.failure(Exception("错误：服务器返回空响应，请稍后再试"))
            }
            // The body is matched case-insensitively against two block-page markers; a match
            // returns a failure telling the user their IP is blocked instead of passing the page
            // on as config.
            if (responseText.contains("cloudflare", ignoreCase = true) ||
                responseText.contains("You've been blocked", ignoreCase = true)
            ) {
                Log.d(TAG, "fetchHomeConfig GET blocked by antibot")
                return@withContext Result.failure(
                    Exception("错误：您的IP已被服务器屏蔽，请联系管理员解除")
                )
            }
            Log.d(TAG, "fetchHomeConfig success")
            Result.success(responseText)
        } catch (e: Exception) {
            Log.e(TAG, "fetchHomeConfig error", e)
            Result.failure(e)
        }
    }

    /**
     * The manual account wins only when it is logged in and has a token. Otherwise the auto
     * account's token is used whenever it is non-empty, whether or not that account is flagged
     * logged in. Returns "" when neither has one, which the session calls treat as not logged in.
     */
    fun getCurrentUserToken(): String {
        val manual = Settings.manualAccount
        val auto = Settings.autoAccount
        if (manual.userLoggedIn && manual.userToken.isNotEmpty()) return manual.userToken
        if (auto.userToken.isNotEmpty()) return auto.userToken
        return ""
    }

    /**
     * Blocking network call, reached here only from code already on Dispatchers.IO. Example: a
     * value fetched at t = 0 is returned unchanged until t = 300 s, after which the services are
     * queried again.
     */
    private fun getPublicIp(): String {
        if (cachedIp.isNotEmpty() && System.currentTimeMillis() - lastFetchTime < IP_CACHE_VALID_MS) {
            return cachedIp
        }
        // The first non-empty result wins and restarts the 5-minute window.
        for (serviceUrl in PUBLIC_IP_SERVICE_URLS) {
            val ip = fetchIpFromUrl(serviceUrl)
            if (ip.isNotEmpty()) {
                cachedIp = ip
                lastFetchTime = System.currentTimeMillis()
                return ip
            }
        }
        // All services failed, return empty
        Log.w(TAG, "getPublicIp: all services failed, returning empty")
        // The empty result is not cached, so the next call tries every service again.
        return ""
    }

    /**
     * Makes up to IP_FETCH_MAX_RETRIES attempts against one service. A body that fails the shape
     * check is not treated as an error; it simply moves on to the next attempt.
     */
    private fun fetchIpFromUrl(url: String): String {
        repeat(IP_FETCH_MAX_RETRIES) { attempt ->
            try {
                val conn = URL(url).openConnection() as HttpURLConnection
                try {
                    conn.useCaches = false
                    conn.connectTimeout = IP_FETCH_CONNECT_TIMEOUT_MS
                    conn.readTimeout = IP_FETCH_READ_TIMEOUT_MS
                    conn.requestMethod = "GET"
                    // Sends HTTPClient's user agent here, not the WebView one.
                    conn.setRequestProperty("User-Agent", HTTPClient.getUserAgent())
                    conn.doInput = true
                    // trim removes the trailing newline such services commonly send; without it
                    // the pattern match below would reject the body, since matches must consume
                    // the whole string.
                    val ip = conn.inputStream.bufferedReader().use { it.readText() }.trim()
                    // Basic validation: accept only IP-like content
                    if (ip.isNotEmpty() && ip.matches(Regex("^[\\d.:a-fA-F]+$"))) {
                        // The return leaves fetchIpFromUrl straight out of the inline repeat
                        // lambda, after the finally disconnect runs. The pattern admits only
                        // digits, dots, colons and hex letters, so IPv4 and IPv6 text pass and
                        // HTML does not, but the address is not checked for being well formed.
                        return ip
                    }
                } finally {
                    conn.disconnect()
                }
            } catch (e: Exception) {
                // Only the last failed attempt is logged, so a service that fails once and then
                // succeeds leaves no warning.
                if (attempt == IP_FETCH_MAX_RETRIES - 1) {
                    Log.w(TAG, "getPublicIp from $url failed (attempt ${attempt + 1})", e)
                }
            }
        }
        // An empty string tells getPublicIp to try the next service.
        return ""
    }

    /**
     * Returns the active network's first non-loopback IPv4 address, or an empty string.
     */
    private fun getCurrentNetworkIp(): String {
        // Any exception from the connectivity lookup is logged and becomes an empty string.
        return try {
            val cm = Application.connectivity
            // No active network, or no link properties, returns "" early from inside the try
            // expression.
            val net = cm.activeNetwork ?: return ""
            val lp = cm.getLinkProperties(net) ?: return ""
            // The Inet4Address filter skips IPv6 link addresses, so an IPv6-only network yields
            // "".
            val addr = lp.linkAddresses.asSequence()
                .map { it.address }
                .filterNotNull()
                .filterIsInstance<Inet4Address>()
                .firstOrNull { !it.isLoopbackAddress }
            addr?.hostAddress ?: ""
        } catch (e: Exception) {
            Log.w(TAG, "getCurrentNetworkIp failed", e)
            ""
        }
    }

    /**
     * Returns the WebView default User-Agent, falling back to the HTTP client's one.
     */
    fun getWebViewUserAgent(): String {
        // Any exception from the WebView lookup also falls back to the HTTP client's agent.
        return try {
            val natively = WebSettings.getDefaultUserAgent(
                Application.application
            )
            // A null result and an empty result both fall back to the HTTP client's agent.
            natively?.ifEmpty { HTTPClient.getUserAgent() } ?: HTTPClient.getUserAgent()
        } catch (e: Exception) {
            Log.w(TAG, "getWebViewUserAgent failed, using HTTP client UA", e)
            HTTPClient.getUserAgent()
        }
    }

    /**
     * The IP lookup and WebView agent are computed inside the request builder, so on an expired
     * cache sign-up waits on the IP services before posting. A 2xx with a body reports success and
     * takes user_uuid, default empty; a body that is not JSON gives a failed response carrying the
     * parse error.
     */
    suspend fun register(email: String, password: String, emailCode: String, inviteCode: String = ""): Result<RegisterResponse> = withContext(Dispatchers.IO) {
        HTTPClient.post(REGISTER_URL) {
            addHeader("Accept", "application/json, text/plain, */*")
            addFormField("email", email)
            addFormField("password", password)
            addFormField("email_code", emailCode)
            addFormField("invite_code", inviteCode)
            addFormField("ip_address", getPublicIp())
            addFormField("user_agent", getWebViewUserAgent())
        }.map { response ->
            if (response.isSuccessful && response.body != null) {
                try {
                    val json = JSONObject(response.body)
                    RegisterResponse(
                        success = true,
                        userUuid = json.optString("user_uuid", "")
                    )
                } catch (e: Exception) {
                    RegisterResponse("", false, "解析响应失败: ${e.message}")
                }
            } else {
                // On an error status the body's message field wins, then HTTPClient's error, then
                // a fixed fallback; a non-JSON body lands in the catch and uses the latter two.
                val errorMessage = try {
                    if (response.body != null) {
                        val json = JSONObject(response.body)
                        json.optString("message", response.error ?: "注册失败")
                    } else {
                        response.error ?: "注册失败"
                    }
                } catch (e: Exception) {
                    response.error ?: "注册失败"
                }
                RegisterResponse("", false, errorMessage)
            }
        }
    }

    /**
     * Same request shape as register without the code fields. A 2xx parses the same way, and any
     * other status discards the body.
     */
    suspend fun login(email: String, password: String): Result<LoginResponse> = withContext(Dispatchers.IO) {
        HTTPClient.post(LOGIN_URL) {
            addHeader("Accept", "application/json, text/plain, */*")
            addFormField("email", email)
            addFormField("password", password)
            addFormField("ip_address", getPublicIp())
            addFormField("user_agent", getWebViewUserAgent())
        }.map { response ->
            if (response.isSuccessful && response.body != null) {
                try {
                    val json = JSONObject(response.body)
                    LoginResponse(
                        success = true,
                        userUuid = json.optString("user_uuid", "")
                    )
                } catch (e: Exception) {
                    LoginResponse("", false, "解析响应失败: ${e.message}")
                }
            } else {
                LoginResponse("", false, "登录失败")
            }
        }
    }

    /**
     * Needs no credentials. Sends the public IP and the active network's local IPv4 address, and
     * either may be empty.
     */
    suspend fun autoRegister(): Result<AutoRegisterResponse> = withContext(Dispatchers.IO) {
        HTTPClient.post(AUTO_REGISTER_URL) {
            addHeader("Accept", "application/json, text/plain, */*")
            addFormField("ip_address", getPublicIp())
            addFormField("used_ips", getCurrentNetworkIp())
            addFormField("user_agent", getWebViewUserAgent())
        }.map { response ->
            if (response.isSuccessful && response.body != null) {
                try {
                    val json = JSONObject(response.body)
                    // success defaults to true when the body omits it, so a 2xx carrying only
                    // user_uuid counts as success; message is null when the key is absent.
                    AutoRegisterResponse(
                        success = json.optBoolean("success", true),
                        userUuid = json.optString("user_uuid", ""),
                        message = json.optString("message", null)
                    )
                } catch (e: Exception) {
                    AutoRegisterResponse("", false, "解析响应失败: ${e.message}")
                }
            } else {
                AutoRegisterResponse("", false, response.error ?: "自动注册失败")
            }
        }
    }

    /**
     * Pattern shared by the session getters below: an empty token fails before any request, and
     * the token travels as the auth_data query parameter. mapCatching turns a non-2xx status into
     * a failure carrying HTTPClient's error. A 2xx without a body becomes an empty-string success.
     */
    suspend fun fetchPlans(token: String): Result<String> = withContext(Dispatchers.IO) {
        if (token.isEmpty()) return@withContext Result.failure(Exception("用户未登录"))
        HTTPClient.get("$FETCH_PLANS_URL?auth_data=$token") {
            addHeader("Accept", "application/json, text/plain, */*")
        }.mapCatching { response ->
            if (response.isSuccessful) response.body ?: ""
            else throw Exception(response.error ?: "请求失败")
        }
    }

    /**
     * query may arrive with or without a leading '?', and it is appended as given. Example:
     * "?page=2" becomes "page=2", so the URL ends in ?page=2&auth_data=<token>; an empty query
     * gives ?auth_data=<token> with no stray '&'.
     */
    suspend fun fetchCommissionLogPage(token: String, query: String): Result<String> = withContext(Dispatchers.IO) {
        if (token.isEmpty()) return@withContext Result.failure(Exception("用户未登录"))
        val normalizedQuery = query.removePrefix("?")
        val separator = if (normalizedQuery.isEmpty()) "" else "&"
        val url = "$COMMISSION_LOG_PAGE_URL?$normalizedQuery${separator}auth_data=$token"
        HTTPClient.get(url) {
            addHeader("Accept", "application/json, text/plain, */*")
        }.mapCatching { response ->
            if (response.isSuccessful) response.body ?: ""
            else throw Exception(response.error ?: "请求失败")
        }
    }

    suspend fun checkCoupon(token: String, code: String, planId: Int): Result<String> = withContext(Dispatchers.IO) {
        if (token.isEmpty()) return@withContext Result.failure(Exception("用户未登录"))
        // Only the coupon code is URL-encoded; the plan id is an Int and the token is appended as
        // is.
        val encodedCode = java.net.URLEncoder.encode(code, "UTF-8")
        HTTPClient.get("$VALIDATE_COUPON_URL?code=$encodedCode&plan_id=$planId&auth_data=$token") {
            addHeader("Accept", "application/json, text/plain, */*")
        }.mapCatching { response ->
            if (response.isSuccessful) response.body ?: ""
            else throw Exception(response.error ?: "请求失败")
        }
    }

    /**
     * A failed Result comes only from a missing token, a transport failure, or a body that starts
     * with '{' but is not valid JSON, which mapCatching turns into a failure; every other outcome
     * becomes a SaveOrderResponse.
     */
    suspend fun saveOrder(token: String, planId: Int, period: String, couponCode: String = ""): Result<SaveOrderResponse> = withContext(Dispatchers.IO) {
        if (token.isEmpty()) return@withContext Result.failure(Exception("用户未登录"))
        HTTPClient.post("$SAVE_ORDER_URL?auth_data=$token") {
            addHeader("Accept", "application/json, text/plain, */*")
            addFormField("plan_id", planId.toString())
            addFormField("period", period)
            // An empty coupon code omits the field entirely rather than sending it blank.
            if (couponCode.isNotEmpty()) {
                addFormField("coupon_code", couponCode)
            }
        }.mapCatching { response ->
            if (response.isSuccessful && response.body != null) {
                // Handle plain-text error strings from the backend (e.g. "Invalid coupon")
                val trimmed = response.body.trim()
                // Only a trimmed body starting with '{' is parsed; anything else, such as a bare
                // message string, becomes success = false with that text as the message.
                if (trimmed.startsWith("{")) {
                    val json = JSONObject(trimmed)
                    // success is true for any JSON body, even one with no order_id or trade_no, so
                    // the order identifiers still need checking for null.
                    SaveOrderResponse(
                        success = true,
                        orderId = json.optString("order_id", null),
                        message = json.optString("message", null),
                        tradeNo = json.optString("trade_no", null),
                        rawResponse = response.body
                    )
                } else {
                    // Plain-text format: backend returned an error/message string
                    SaveOrderResponse(
                        success = false,
                        message = trimmed,
                        rawResponse = response.body
                    )
                }
            } else {
                // An error status or a missing body drops the server's text and leaves rawResponse
                // null.
                SaveOrderResponse(
                    success = false,
                    message = "下单失败",
                    rawResponse = null
                )
            }
        }
    }

    /**
     * Every HTTP outcome becomes a CheckoutResponse rather than a failed Result; only an empty
     * token or an HTTPClient failure produces a failure.
     */
    suspend fun checkout(token: String, tradeNo: String, method: String): Result<CheckoutResponse> = withContext(Dispatchers.IO) {
        if (token.isEmpty()) return@withContext Result.failure(Exception("用户未登录"))
        HTTPClient.post("$CHECKOUT_URL?auth_data=$token") {
            addHeader("Accept", "application/json, text/plain, */*")
            addFormField("method", method)
            addFormField("trade_no", tradeNo)
        }.map { response ->
            val rawBody = response.body
            if (response.isSuccessful && rawBody != null) {
                try {
                    val json = JSONObject(rawBody)
                    // opt returns the raw node, which may be a String, a JSONObject or absent, and
                    // the pay URL is chosen by that type.
                    val dataNode = json.opt("data")
                    val dataJson = dataNode as? JSONObject

                    // payment_type=3 时 data 直接是站内支付页链接
                    // payment_type=1 时 data 是支付对象 {"type":"1","data":"weixin://..."}
                    // payment_type=4 时 data 是 USDT 支付对象 {"payment_type":4,"usdt_address":"...","usdt_amount":0.63,...}
                    val payUrl = when {
                        dataNode is String -> dataNode  // payment_type=3：data 直接是 URL
                        dataJson != null -> {
                            // 优先读取 url 字段（如支付宝解析后的链接），再退到 data 内的值
                            dataJson.optString("url", "").ifBlank { dataJson.optString("data", "") }
                        }
                        else -> json.optString("url", "") // root-level URL 字段（常规扫码支付）
                    }
                    // Logs only the first 60 characters of payUrl and the first 200 of the body.
                    Log.d(TAG, "checkout response: data type=${dataNode?.javaClass?.simpleName}, payUrl=${payUrl.take(60)}, raw=${rawBody.take(200)}")
                    // A missing success flag counts as true.
                    val success = json.optBoolean("success", true)
                    // root-level content / msg 字段：某些支付渠道的二维码内容在 content 字段
                    val content = if (payUrl.isNullOrBlank() && !success) {
                        json.optString("content", "").ifBlank { json.optString("msg", "") }
                    } else null
                    // message prefers a non-blank message field, then the content fallback, then
                    // null.
                    CheckoutResponse(
                        success = success,
                        payUrl = payUrl,
                        message = (json.optString("message", null)?.ifBlank { null }) ?: content,
                        rawResponse = rawBody
                    )
                } catch (e: Exception) {
                    Log.e(TAG, "checkout response parse error: ${e.message} for body: ${rawBody.take(200)}")
                    // An unparseable 2xx body puts its first 200 characters in message, so callers
                    // can still show what the server sent.
                    CheckoutResponse(false, "解析响应失败: ${rawBody.take(200)}", null, rawResponse = rawBody)
                }
            } else {
                // Non-2xx response: parse the body for the actual error message instead of throwing generic 请求失败
                val errorMsg = try {
                    // For an error status, a JSON body's message field is used, defaulting to its
                    // first 200 characters. A non-JSON body throws in JSONObject and the catch
                    // uses those characters directly. An empty body uses HTTPClient's error.
                    if (!rawBody.isNullOrBlank()) {
                        val json = JSONObject(rawBody)
                        json.optString("message", rawBody.take(200))
                    } else {
                        response.error ?: "请求失败"
                    }
                } catch (_: Exception) {
                    rawBody?.take(200) ?: response.error ?: "请求失败"
                }
                CheckoutResponse(false, errorMsg, null, rawResponse = rawBody)
            }
        }
    }

    /**
     * tradeNo is appended to the query unencoded, next to the token.
     */
    suspend fun checkOrder(token: String, tradeNo: String): Result<String> = withContext(Dispatchers.IO) {
        if (token.isEmpty()) return@withContext Result.failure(Exception("用户未登录"))
        HTTPClient.get("$CHECK_ORDER_URL?auth_data=$token&trade_no=$tradeNo") {
            addHeader("Accept", "application/json, text/plain, */*")
        }.mapCatching { response ->
            if (response.isSuccessful) response.body ?: ""
            else throw Exception(response.error ?: "请求失败")
        }
    }

    /**
     * Sends trade_no as a form field while the token stays in the query string.
     */
    suspend fun cancelOrder(token: String, tradeNo: String): Result<String> = withContext(Dispatchers.IO) {
        if (token.isEmpty()) return@withContext Result.failure(Exception("用户未登录"))
        HTTPClient.post("$CANCEL_ORDER_URL?auth_data=$token") {
            addHeader("Accept", "application/json, text/plain, */*")
            addFormField("trade_no", tradeNo)
        }.mapCatching { response ->
            if (response.isSuccessful) response.body ?: ""
            else throw Exception(response.error ?: "请求失败")
        }
    }

    suspend fun fetchOrders(token: String): Result<String> = withContext(Dispatchers.IO) {
        if (token.isEmpty()) return@withContext Result.failure(Exception("用户未登录"))
        HTTPClient.get("$FETCH_ORDERS_URL?auth_data=$token") {
            addHeader("Accept", "application/json, text/plain, */*")
        }.mapCatching { response ->
            if (response.isSuccessful) response.body ?: ""
            else throw Exception(response.error ?: "请求失败")
        }
    }

    /**
     * Reads the token through getCurrentUserToken instead of taking one, so it follows the
     * manual-over-auto preference.
     */
    suspend fun fetchInviteCode(): Result<String> = withContext(Dispatchers.IO) {
        val token = getCurrentUserToken()
        if (token.isEmpty()) return@withContext Result.failure(Exception("用户未登录"))
        HTTPClient.get("$INVITE_FETCH_URL?auth_data=$token") {
            addHeader("Accept", "application/json, text/plain, */*")
        }.mapCatching { response ->
            if (response.isSuccessful) response.body ?: ""
            else throw Exception(response.error ?: "请求失败")
        }
    }

    suspend fun fetchInviteStats(token: String): Result<String> = withContext(Dispatchers.IO) {
        if (token.isEmpty()) return@withContext Result.failure(Exception("用户未登录"))
        HTTPClient.get("$INVITE_GET_URL?auth_data=$token") {
            addHeader("Accept", "application/json, text/plain, */*")
        }.mapCatching { response ->
            if (response.isSuccessful) response.body ?: ""
            else throw Exception(response.error ?: "请求失败")
        }
    }

    /**
     * This and the next three calls send the token in an Authorization header instead of
     * auth_data, using the bare token with no scheme prefix.
     */
    suspend fun fetchTickets(token: String): Result<String> = withContext(Dispatchers.IO) {
        if (token.isEmpty()) return@withContext Result.failure(Exception("用户未登录"))
        HTTPClient.get(FETCH_TICKETS_URL) {
            addHeader("Accept", "application/json, text/plain, */*")
            addHeader("Authorization", token)
        }.mapCatching { response ->
            if (response.isSuccessful) response.body ?: ""
            else throw Exception(response.error ?: "请求失败")
        }
    }

    /**
     * amount is passed through as text; no parsing or range check happens here.
     */
    suspend fun transferCommission(token: String, amount: String): Result<String> = withContext(Dispatchers.IO) {
        if (token.isEmpty()) return@withContext Result.failure(Exception("用户未登录"))
        HTTPClient.post("$TRANSFER_URL?auth_data=$token") {
            addHeader("Accept", "application/json, text/plain, */*")
            addFormField("amount", amount)
        }.mapCatching { response ->
            if (response.isSuccessful) response.body ?: ""
            else throw Exception(response.error ?: "请求失败")
        }
    }

    /**
     * The withdraw method and account are posted as given, with the token in the Authorization
     * header.
     */
    suspend fun submitWithdrawTicket(token: String, withdrawMethod: String, account: String): Result<String> = withContext(Dispatchers.IO) {
        if (token.isEmpty()) return@withContext Result.failure(Exception("用户未登录"))
        HTTPClient.post(WITHDRAW_URL) {
            addHeader("Accept", "application/json, text/plain, */*")
            addHeader("Authorization", token)
            addFormField("withdraw_method", withdrawMethod)
            addFormField("withdraw_account", account)
        }.mapCatching { response ->
            if (response.isSuccessful) response.body ?: ""
            else throw Exception(response.error ?: "请求失败")
        }
    }

    suspend fun fetchLeaderboard(token: String): Result<String> = withContext(Dispatchers.IO) {
        if (token.isEmpty()) return@withContext Result.failure(Exception("用户未登录"))
        HTTPClient.get(LEADERBOARD_URL) {
            addHeader("Accept", "application/json, text/plain, */*")
            addHeader("Authorization", token)
        }.mapCatching { response ->
            if (response.isSuccessful) response.body ?: ""
            else throw Exception(response.error ?: "请求失败")
        }
    }

    /**
     * A 2xx body that is not JSON throws inside mapCatching and becomes a failed Result; a non-2xx
     * status gives success = false with a fixed message.
     */
    suspend fun getUserInfo(token: String): Result<UserInfoResponse> = withContext(Dispatchers.IO) {
        if (token.isEmpty()) return@withContext Result.failure(Exception("用户未登录"))
        HTTPClient.get(USER_INFO_URL) {
            addHeader("Accept", "application/json, text/plain, */*")
            addHeader("Authorization", token)
        }.mapCatching { response ->
            if (response.isSuccessful && response.body != null) {
                val json = JSONObject(response.body)
                // Parse the nested data object (API wraps response in {"data": {...}})
                val dataObj = json.optJSONObject("data") ?: json
                // Missing fields default to an empty invite code and "0.00" balances; when there
                // is no data object, the root object is read instead.
                UserInfoResponse(
                    success = true,
                    inviteCode = dataObj.optString("invite_code", ""),
                    balance = dataObj.optString("balance", "0.00"),
                    commissionBalance = dataObj.optString("commission_balance", "0.00")
                )
            } else {
                UserInfoResponse(false, message = "请求失败")
            }
        }
    }

    /**
     * Reads the stored account on each call; nothing is cached here.
     */
    fun getAutoAccount(): AutoAccount = Settings.autoAccount

    /**
     * Requires both the logged-in flag and a non-empty uuid; a token alone does not count, unlike
     * in getCurrentUserToken.
     */
    fun isAutoUserLoggedIn(): Boolean {
        val account = getAutoAccount()
        return account.userLoggedIn && account.userUuid.isNotEmpty()
    }

    fun getAutoUserToken(): String = getAutoAccount().userToken

    fun getAutoUserUuid(): String = getAutoAccount().userUuid

    fun getAutoUserSubscribeUrl(): String = getAutoAccount().userSubscribeUrl

    fun getManualAccount(): ManualAccount = Settings.manualAccount

    /**
     * This and the next two getters read the manual account only.
     */
    fun getUserSubscribeUrl(): String = Settings.manualAccount.userSubscribeUrl

    fun getUserToken(): String = Settings.manualAccount.userToken

    fun getUserUuid(): String = Settings.manualAccount.userUuid

    /**
     * True when either account passes the same flag-and-uuid test as isAutoUserLoggedIn.
     */
    fun isUserLoggedIn(): Boolean {
        val manual = Settings.manualAccount
        val auto = Settings.autoAccount
        return (manual.userLoggedIn && manual.userUuid.isNotEmpty()) ||
               (auto.userLoggedIn && auto.userUuid.isNotEmpty())
    }

    /**
     * Uses getCurrentUserToken, so it runs for whichever account has a token and fails without a
     * request when neither does.
     */
    suspend fun heartbeat(): Result<String> = withContext(Dispatchers.IO) {
        val token = getCurrentUserToken()
        if (token.isEmpty()) return@withContext Result.failure(Exception("用户未登录"))
        HTTPClient.get("$HEARTBEAT_URL?auth_data=$token") {
            addHeader("Accept", "application/json, text/plain, */*")
        }.mapCatching { response ->
            if (response.isSuccessful) response.body ?: ""
            else throw Exception(response.error ?: "请求失败")
        }
    }

    /**
     * The query always names android as the platform; the platform argument only serves as the
     * default for the returned platform field.
     */
    suspend fun fetchAppVersionInfo(platform: String, versionCode: Int): Result<AppVersionInfo> = withContext(Dispatchers.IO) {
        HTTPClient.get("$APP_VERSION_URL?platform=android&current_versionCode=$versionCode") {
            addHeader("Accept", "application/json, text/html, */*")
        }.mapCatching { response ->
            if (response.isSuccessful && response.body != null) {
                // A non-JSON 2xx body makes mapCatching return a failure. Missing keys fall back:
                // forceUpdate to -1, needUpdate to false, versionCode to 0.
                val json = JSONObject(response.body)
                AppVersionInfo(
                    platform = json.optString("platform", platform),
                    versionCode = json.optInt("versionCode", 0),
                    versionName = json.optString("versionName", ""),
                    downloadUrl = json.optString("downloadUrl", ""),
                    needUpdate = json.optBoolean("needUpdate", false),
                    forceUpdate = json.optInt("forceUpdate", -1),
                    dialogTitle = json.optString("dialogTitle", "发现新版本"),
                    dialogContent = json.optString("dialogContent", "立即升级最新版本")
                )
            } else {
                // Positional arguments follow constructor order: empty content, title and URL,
                // forceUpdate -1, no update, the given platform, versionCode 0 and an empty name.
                AppVersionInfo("", "", "", -1, false, platform, 0, "")
            }
        }
    }
}
