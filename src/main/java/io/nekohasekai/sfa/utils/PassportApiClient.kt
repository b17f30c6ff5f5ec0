/*
 * Talks to a JSON backend rooted at ApiClient.API_BASE for sign-in, account, plan, order, payment,
 * invite, ticket, notice, server-list and subscription data. Each public suspend method moves to
 * Dispatchers.IO, builds a path and, for POSTs, a JSON body, sends it through PassportHttp with
 * public or authorization headers, and passes the response text to a private parser. Every public
 * method returns a Result, so HTTP, JSON and PassportApiException failures come back as failures
 * instead of being thrown. The parsers are lenient: they unwrap an optional data object, accept
 * numbers sent as strings, fall back to zero or empty text, and turn second timestamps into
 * milliseconds. The class has no fields; callers pass authData on every authorized call, and login
 * and register return an AuthSession that holds the server's auth_data.
 */
package io.nekohasekai.sfa.utils

import android.os.Build
import android.text.Html
import android.util.Log
import io.nekohasekai.sfa.compose.screen.index.IndexUtils
import java.math.BigDecimal
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stateless: every request recomputes its URL from ApiClient.API_BASE, so one instance can be
 * shared between callers and coroutines.
 */
class PassportApiClient {

    private companion object {
        /**
         * Log tag, used only by the warning about a missing list price in order details.
         */
        private const val TAG = "PassportApi"
    }

    /**
     * Strips trailing slashes because every path passed in begins with "/", so a base ending in
     * "/" would otherwise give a double slash; for example "base/" plus "/api/v1/x" gives
     * "base/api/v1/x".
     */
    private fun baseUrl(): String = ApiClient.API_BASE.trimEnd('/')

    /**
     * Unauthenticated POST; no EnvelopeCheck argument is passed, so whatever default
     * PassportHttp.postJson uses applies.
     */
    internal fun postJson(path: String, body: String): String = PassportHttp.postJson(baseUrl() + path, body, PassportHttp.publicJsonHeaders())

    /**
     * Shared by login and register, so both endpoints must answer in the same shape for either to
     * succeed.
     */
    internal fun parseAuthSession(json: String): AuthSession {
        val root = JSONObject(json)
        // Reads fields from a "data" object when there is one, otherwise from the top level, so
        // both response shapes work.
        val data = root.optJSONObject("data") ?: root
        val token = data.optString("token", "")
        val auth = data.optString("auth_data", "")
        // Only auth_data is required; an empty token is still accepted and passed on as an empty
        // string.
        if (auth.isBlank()) throw PassportApiException("missing auth_data")
        return AuthSession(token, auth)
    }

    /**
     * The runCatching inside withContext turns any failure, including the exception thrown for
     * missing auth_data, into Result.failure.
     */
    suspend fun register(email: String, password: String, inviteCode: String?, emailCode: String): Result<AuthSession> = withContext(Dispatchers.IO) {
        runCatching {
            val payload = JSONObject().apply {
                put("email", email)
                put("password", password)
                // With the platform's org.json, putting a null value removes the key, so a null
                // invite code leaves invite_code out of the body entirely.
                put("invite_code", inviteCode)
                put("email_code", emailCode)
            }
            // The response is read as a session straight away, so on success the caller is already
            // signed in.
            parseAuthSession(postJson("/api/v1/passport/auth/register", payload.toString()))
        }
    }

    /**
     * The response body is ignored; success means only that PassportHttp did not throw.
     */
    suspend fun sendEmailVerify(email: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            postJson("/api/v1/passport/comm/sendEmailVerify", JSONObject().put("email", email).toString())
            Unit
        }
    }

    suspend fun login(email: String, password: String): Result<AuthSession> = withContext(Dispatchers.IO) {
        runCatching {
            val payload = JSONObject().apply {
                put("email", email)
                put("password", password)
            }
            parseAuthSession(postJson("/api/v1/passport/auth/login", payload.toString()))
        }
    }

    /**
     * The response passes straight to parseUserInfo; a missing email or balance becomes empty text
     * or 0.
     */
    suspend fun getUserInfo(authData: String): Result<UserInfo> = withContext(Dispatchers.IO) {
        runCatching { parseUserInfo(getAuthorized("/api/v2/user/info", authData)) }
    }

    /**
     * balance and commission_balance are read as whole cents through optLong, with 0 when they are
     * missing.
     */
    private fun parseUserInfo(json: String): UserInfo {
        var root = JSONObject(json)
        val data = root.optJSONObject("data")
        if (data != null) {
            root = data
        }
        return UserInfo(
            email = root.optString("email", ""),
            balanceCents = root.optLong("balance", 0L),
            commissionBalanceCents = root.optLong("commission_balance", 0L),
        )
    }

    /**
     * Plans that are hidden, not for sale, or have no positive price never reach the caller; see
     * parseUserPlans.
     */
    suspend fun fetchUserPlans(authData: String): Result<List<UserPlan>> = withContext(Dispatchers.IO) {
        runCatching { parseUserPlans(getAuthorized("/api/v1/user/plan/fetch", authData)) }
    }

    /**
     * 套餐价格转为分：
     * - 整数 Number：< 100 视为元再 ×100，否则当分；
     * - 非整数 Number：视为元，×100 后截断为分；
     * - String：含小数点按小数解析 ×100 为分；否则整数：若 < 100 视为元再 ×100，否则当分。
     */
    private fun parsePlanPriceToCents(value: Any?): Long {
        // A JSON null counts the same as an absent key and gives 0.
        if (value == null || value == JSONObject.NULL) return 0L
        return when (value) {
            is Number -> {
                val n = value.toDouble()
                // Zero and negative prices are both treated as "no price".
                if (n <= 0.0) return 0L
                // Whole numbers go through the yuan-or-cents threshold: 50 becomes 5000 cents,
                // while 1500 stays 1500 cents. So 99 yuan and 99 cents cannot be told apart, and
                // 99 always reads as 9900.
                if (n % 1.0 == 0.0) {
                    val v = n.toLong()
                    // The threshold means any whole value from 1 to 99 is read as yuan; 100 and
                    // above is taken as cents.
                    if (v >= 100L) v else v * 100L
                } else {
                    // A fractional number is always read as yuan: 12.5 becomes 1250 cents.
                    yuanToCents(n)
                }
            }
            is String -> {
                val s = value.trim()
                if (s.isEmpty()) return 0L
                // A decimal point in the text decides yuan: "12.34" becomes 1234 cents, and text
                // that will not parse or is not positive gives 0.
                if (s.contains('.')) {
                    s.toDoubleOrNull()?.takeIf { it > 0.0 }?.let { yuanToCents(it) } ?: 0L
                } else {
                    // Text that is not a whole number and has no decimal point, such as "abc",
                    // gives 0.
                    val v = s.toLongOrNull() ?: return 0L
                    // "99" becomes 9900 and "1500" stays 1500, matching the whole-number branch
                    // for Number values.
                    if (v <= 0L) 0L else if (v >= 100L) v else v * 100L
                }
            }
            else -> 0L
        }
    }

    /** Yuan to cents through the decimal text, truncating any sub-cent part. */
    private fun yuanToCents(yuan: Double): Long {
        // Non-finite inputs cannot be built into a BigDecimal, so they skip the decimal path.
        if (!yuan.isFinite()) return (yuan * 100).toLong()
        // Going through the shortest decimal text keeps the value the user sees: 12.345 becomes
        // "12.345", then 1234.5, which truncates to 1234. Multiplying the double directly can land
        // just under a whole cent and come out one cent low.
        return BigDecimal(yuan.toString()).movePointRight(2).toLong()
    }

    /**
     * 订阅信息里套餐重置价：优先扁平字段 [reset_price]，
     * 如缺失再读 [prices] 内 reset_traffic / reset_price / reset（{@link parsePlanPriceToCents}）。
     */
    private fun parsePlanResetPriceCents(planObj: JSONObject): Long {
        // The flat field is read as plain cents with no yuan threshold; a value of 0 or below
        // falls through to the prices object.
        parseOptionalCents(planObj.opt("reset_price")).takeIf { it > 0L }?.let { return it }
        // Without a prices object and without a positive flat value, the plan has no reset price
        // and gives 0.
        val prices = planObj.optJSONObject("prices") ?: return 0L
        // Keys are tried in this order and the first positive one wins, so reset_traffic overrides
        // the other two when both are set.
        for (key in listOf("reset_traffic", "reset_price", "reset")) {
            val cents = parsePlanPriceToCents(prices.opt(key))
            if (cents > 0L) return cents
        }
        return 0L
    }

    /** [JSONObject.opt] 的值安全转 Long；NULL 或无法解析时为 0 */
    private fun parseOptionalCents(value: Any?): Long {
        // Unlike parsePlanPriceToCents, this applies no yuan conversion: Number 12.9 truncates to
        // 12, and the string "12.9" does not parse as a Long, so it gives 0.
        if (value == null || value == JSONObject.NULL) return 0L
        return when (value) {
            is Number -> value.toLong()
            is String -> value.trim().toLongOrNull() ?: 0L
            else -> 0L
        }
    }

    /**
     * GET /api/v1/guest/comm/official-site
     */
    suspend fun fetchOfficialSite(): Result<OfficialSiteInfo> = withContext(Dispatchers.IO) {
        // Public endpoint: no authData, and it is fetched with the same public headers as login.
        runCatching {
            val url = baseUrl() + "/api/v1/guest/comm/official-site"
            val json = PassportHttp.get(url, PassportHttp.publicJsonHeaders())
            parseOfficialSite(json)
        }
    }

    /**
     * Accepts the site fields either inside "data" or at the top level.
     */
    private fun parseOfficialSite(json: String): OfficialSiteInfo {
        var root = JSONObject(json)
        root.optJSONObject("data")?.let { root = it }
        val urlPlain = IndexUtils.optTrimmedString(root, "url", "")
        val officialUrl = IndexUtils.optTrimmedString(root, "official_url", "")
        // officialUrl prefers official_url and falls back to url, while url always holds the raw
        // url field, so callers can always show officialUrl.
        val displayUrl = officialUrl.ifBlank { urlPlain }
        // The request fails only when both fields are blank; one non-blank URL is enough.
        if (displayUrl.isBlank() && urlPlain.isBlank()) {
            throw PassportApiException("missing official site url")
        }
        return OfficialSiteInfo(
            product = IndexUtils.optTrimmedString(root, "product", ""),
            name = IndexUtils.optTrimmedString(root, "name", ""),
            url = urlPlain,
            officialUrl = displayUrl,
        )
    }

    /**
     * GET /api/v1/guest/comm/config
     */
    suspend fun fetchGuestCommConfig(): Result<GuestCommConfig> = withContext(Dispatchers.IO) {
        runCatching {
            parseGuestCommConfig(
                PassportHttp.get(
                    baseUrl() + "/api/v1/guest/comm/config",
                    PassportHttp.publicJsonHeaders(),
                )
            )
        }
    }

    /**
     * Public endpoint parsed the same way as the other guest calls, with data unwrapped when it is
     * there.
     */
    private fun parseGuestCommConfig(json: String): GuestCommConfig {
        val root = JSONObject(json)
        val data = root.optJSONObject("data") ?: root
        val raw = data.opt("email_whitelist_suffix")
        // Only a real JSON array is used; a string or any other shape for the suffix list gives an
        // empty list.
        val suffixes = if (raw is JSONArray) parseStringList(raw) else emptyList()
        return GuestCommConfig(emailWhitelistSuffix = suffixes)
    }

    /**
     * Fails when the response has no "data" object or the order has no trade_no.
     */
    suspend fun fetchOrderDetail(authData: String, tradeNo: String): Result<UserOrderDetail> = withContext(Dispatchers.IO) {
        runCatching {
            // The trade number is form-encoded as UTF-8 so characters such as "&" or spaces cannot
            // break the query string.
            val q = URLEncoder.encode(tradeNo, "UTF-8")
            val json = getAuthorized("/api/v1/user/order/detail?trade_no=$q", authData)
            parseOrderDetail(json)
        }
    }

    /**
     * Unlike most parsers here, this one requires the "data" wrapper and never falls back to the
     * top level.
     */
    internal fun parseOrderDetail(json: String): UserOrderDetail {
        val data = JSONObject(json).optJSONObject("data") ?: throw PassportApiException("missing order detail")
        return parseOrderDetailItem(data)
    }

    /**
     * Succeeds with null when no order with a non-blank trade number is returned.
     */
    suspend fun fetchFirstPendingOrder(authData: String): Result<UserOrder?> = withContext(Dispatchers.IO) {
        runCatching {
            // Asks only for orders with status 0, then takes the first one in server order whose
            // trade number is not blank; getOrThrow rethrows the fetch failure so the outer
            // runCatching reports it.
            fetchUserOrders(authData, 0).getOrThrow().firstOrNull { it.tradeNo.isNotBlank() }
        }
    }

    /**
     * Returns only the new trade number; fetchOrderDetail or checkoutOrder take that number next.
     */
    suspend fun createOrder(authData: String, planId: Int, period: String): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            val payload = JSONObject().apply {
                put("plan_id", planId)
                put("period", period)
            }
            // The created trade number is read from the data field of the response; a blank value
            // fails the call.
            parseTradeNo(postAuthorizedJson("/api/v1/user/order/save", authData, payload.toString()))
        }
    }

    /**
     * Payment method ids from this list are the method values that checkoutOrder expects.
     */
    suspend fun fetchPaymentMethods(authData: String): Result<List<PaymentMethod>> = withContext(Dispatchers.IO) {
        runCatching { parsePaymentMethods(getAuthorized("/api/v1/user/order/getPaymentMethod", authData)) }
    }

    private fun parsePaymentMethods(json: String): List<PaymentMethod> {
        val root = JSONObject(json)
        // A missing or non-array data field gives an empty list, not an error.
        val arr = root.optJSONArray("data") ?: JSONArray()
        return buildList {
            for (i in 0 until arr.length()) {
                val o = arr.optJSONObject(i) ?: continue
                add(
                    PaymentMethod(
                        id = o.optInt("id", 0),
                        name = IndexUtils.optTrimmedString(o, "name", ""),
                        payment = IndexUtils.optTrimmedString(o, "payment", ""),
                        icon = IndexUtils.optTrimmedString(o, "icon", ""),
                        handlingFeeFixed = o.optLong("handling_fee_fixed", 0L),
                        handlingFeePercent = o.optDouble("handling_fee_percent", 0.0),
                    ),
                )
            }
        }
    }

    /**
     * The method argument is a payment method id from fetchPaymentMethods.
     */
    suspend fun checkoutOrder(authData: String, tradeNo: String, method: Int): Result<CheckoutResult> = withContext(Dispatchers.IO) {
        runCatching {
            val payload = JSONObject().apply {
                put("trade_no", tradeNo)
                put("method", method)
            }
            // The raw variant is used because a checkout reply is read by parseCheckout itself,
            // which looks for its own fail status and type field.
            parseCheckout(postAuthorizedJsonRaw("/api/v1/user/order/checkout", authData, payload.toString()))
        }
    }

    /**
     * Resolves to the order status number from the raw response, or 0 when it cannot be read.
     */
    suspend fun checkOrderStatus(authData: String, tradeNo: String): Result<Int> = withContext(Dispatchers.IO) {
        runCatching {
            val payload = JSONObject().apply {
                put("trade_no", tradeNo)
            }
            // Also sent raw, because the status sits directly in data and parseOrderStatus reads
            // it without envelope checks.
            parseOrderStatus(postAuthorizedJsonRaw("/api/v1/user/order/check", authData, payload.toString()))
        }
    }

    /**
     * The result carries no data; success means only that the POST did not throw.
     */
    suspend fun cancelOrder(authData: String, tradeNo: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val payload = JSONObject().apply {
                put("trade_no", tradeNo)
            }
            postAuthorizedJson("/api/v1/user/order/cancel", authData, payload.toString())
            Unit
        }
    }

    /**
     * Only log rows that carry a positive record time survive parsing.
     */
    suspend fun fetchTrafficLog(authData: String): Result<List<TrafficLogEntry>> = withContext(Dispatchers.IO) {
        runCatching { parseTrafficLog(getAuthorized("/api/v1/user/stat/getTrafficLog", authData)) }
    }

    private fun parseTrafficLog(json: String): List<TrafficLogEntry> {
        val root = JSONObject(json)
        val arr = root.optJSONArray("data") ?: JSONArray()
        return buildList {
            for (i in 0 until arr.length()) {
                val o = arr.optJSONObject(i) ?: continue
                // record_at may come as a number or as numeric text; anything else becomes 0 and
                // drops the row below.
                val recordAt = when (val ra = o.opt("record_at")) {
                    null -> 0L
                    is Number -> ra.toLong()
                    is String -> ra.trim().toLongOrNull() ?: 0L
                    else -> 0L
                }
                // Rows without a usable time are skipped, since an entry cannot be placed on a
                // timeline without one.
                if (recordAt <= 0L) continue
                // The rate defaults to 1.0, and zero or negative rates also become 1.0, so scaling
                // traffic by it never zeroes or flips the bytes.
                val rate = o.optDouble("server_rate", 1.0)
                add(
                    TrafficLogEntry(
                        uploadBytes = o.optLong("u", 0L),
                        downloadBytes = o.optLong("d", 0L),
                        recordAtSec = recordAt,
                        serverRate = if (rate <= 0.0) 1.0 else rate,
                    ),
                )
            }
        }
    }

    /**
     * Authorized GET; the headers come from PassportHttp.authorizedGetHeaders, and the default
     * envelope handling of PassportHttp.get applies.
     */
    internal fun getAuthorized(path: String, authData: String): String = PassportHttp.get(baseUrl() + path, PassportHttp.authorizedGetHeaders(authData))

    /**
     * Authorized POST with the default envelope handling of PassportHttp.postJson.
     */
    internal fun postAuthorizedJson(path: String, authData: String, body: String): String = PassportHttp.postJson(baseUrl() + path, body, PassportHttp.authorizedHeaders(authData))

    /** 不做默认的 [PassportHttp] 封套检查，直接返回原始 body */
    internal fun postAuthorizedJsonRaw(path: String, authData: String, body: String): String = PassportHttp.postJson(
        baseUrl() + path,
        body,
        PassportHttp.authorizedHeaders(authData),
        PassportHttp.EnvelopeCheck.NONE,
    )

    /**
     * Accepts data as text and trims it; any other type goes through IndexUtils.optTrimmedString
     * on the same key.
     */
    internal fun parseTradeNo(json: String): String {
        val root = JSONObject(json)
        val raw = root.opt("data")
        val tradeNo = when (raw) {
            is String -> raw.trim()
            else -> IndexUtils.optTrimmedString(root, "data", "")
        }
        // A blank trade number fails the whole call, so createOrder never succeeds with an empty
        // string.
        if (tradeNo.isBlank()) throw PassportApiException("missing trade_no")
        return tradeNo
    }

    /**
     * 解析结账响应：status=fail 时抛出错误信息；否则读取 type 与字符串化的 data。
     */
    internal fun parseCheckout(json: String): CheckoutResult {
        // An empty body gives its own error before JSON parsing is attempted.
        if (json.isBlank()) throw PassportApiException("empty checkout response")
        val p = JSONObject(json)
        // Error text is taken from message, then msg, then the fixed "checkout failed".
        if (p.optString("status") == "fail") {
            val err = p.optString("message").ifBlank { p.optString("msg") }.ifBlank { "checkout failed" }
            throw PassportApiException(err)
        }
        // Without a type field, checkBusinessSuccess gets the chance to report the server's own
        // error first; if it finds none, the generic error is thrown.
        if (!p.has("type")) {
            checkBusinessSuccess(json)
            throw PassportApiException("unexpected checkout response")
        }
        // type is read as an Int; a non-numeric value gives 0.
        val type = p.optInt("type")
        // data is turned into text whatever its JSON type: the number 5 becomes "5" and true
        // becomes "true", so the result always carries a String.
        val payload: String = when (val x = p.opt("data")) {
            is String -> x
            is Number -> x.toString()
            is Boolean -> x.toString()
            else -> p.optString("data", "")
        }
        return CheckoutResult(type, payload)
    }

    /**
     * Reads only data: a number is truncated to Int, numeric text is parsed, and anything else
     * gives 0.
     */
    internal fun parseOrderStatus(json: String): Int {
        val p = JSONObject(json)
        // For example, data 2 or "2" both give 2, while "x" gives 0.
        return when (val x = p.opt("data")) {
            is Number -> x.toInt()
            is String -> x.trim().toIntOrNull() ?: 0
            else -> p.optInt("data", 0)
        }
    }

    /**
     * Returns 0 when expired_at is missing, null, not numeric, or not positive; parseUserSubscribe
     * reads 0 as no expiry.
     */
    private fun parseExpiredToEpochMillis(root: JSONObject): Long {
        val raw = root.opt("expired_at") ?: return 0L
        val n = when (raw) {
            is Number -> raw.toLong()
            is String -> raw.trim().toLongOrNull() ?: 0L
            else -> 0L
        }
        // Zero or negative values mean no expiry rather than a time before the epoch; for example
        // 1_600_000_000 seconds becomes 1_600_000_000_000 ms.
        if (n <= 0L) return 0L
        // 秒为 1e9 量级，毫秒为 1e12+；与以毫秒起算的 System.currentTimeMillis 对齐
        return if (n > 1_000_000_000_000L) n else n * 1000L
    }

    /**
     * A 304 reply succeeds with an empty list; see fetchUserServersImpl.
     */
    suspend fun fetchUserServers(authData: String): Result<List<UserServerLine>> = withContext(Dispatchers.IO) {
        runCatching { fetchUserServersImpl(authData) }
    }

    /**
     * parseUserSubscribe builds the whole subscription view from this one response.
     */
    suspend fun getSubscribe(authData: String): Result<UserSubscribeInfo> = withContext(Dispatchers.IO) {
        runCatching { parseUserSubscribe(getAuthorized("/api/v1/user/getSubscribe", authData)) }
    }

    /**
     * With status null no filter is sent and all orders come back; with 0 the path becomes
     * ".../order/fetch?status=0".
     */
    suspend fun fetchUserOrders(authData: String, status: Int? = null): Result<List<UserOrder>> = withContext(Dispatchers.IO) {
        runCatching {
            val path = buildString {
                append("/api/v1/user/order/fetch")
                // status is an Int, so it needs no URL encoding.
                if (status != null) append("?status=$status")
            }
            parseUserOrders(getAuthorized(path, authData))
        }
    }

    /**
     * Returns invite codes and the positional stat figures; see parseInviteFetch.
     */
    suspend fun fetchInvite(authData: String): Result<UserInviteInfo> = withContext(Dispatchers.IO) {
        runCatching { parseInviteFetch(getAuthorized("/api/v1/user/invite/fetch", authData)) }
    }

    /**
     * The code is created by a GET request, and the response body is ignored.
     */
    suspend fun createInviteCode(authData: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            getAuthorized("/api/v1/user/invite/save", authData)
            Unit
        }
    }

    /**
     * The amount is sent as given, in cents, with no conversion.
     */
    suspend fun transferCommission(authData: String, transferAmountCents: Long): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            postAuthorizedJson(
                "/api/v1/user/transfer",
                authData,
                JSONObject().apply { put("transfer_amount", transferAmountCents) }.toString(),
            )
            Unit
        }
    }

    /**
     * page and size are Ints placed straight into the query, so no encoding is needed.
     */
    suspend fun fetchInviteCommissionLogs(auth: String, page: Int, size: Int): Result<InviteCommissionPage> = withContext(Dispatchers.IO) {
        runCatching {
            val path = "/api/v1/user/invite/details?current=$page&page_size=$size"
            parseInviteCommissionDetails(getAuthorized(path, auth))
        }
    }

    /**
     * current defaults to 1, the first page.
     */
    suspend fun fetchNotices(authData: String, current: Int = 1): Result<List<UserNotice>> = withContext(Dispatchers.IO) { runCatching { fetchNoticesImpl(authData, current) } }

    /**
     * Notices are fetched with EnvelopeCheck.NONE, so the raw body reaches parseNotices, which
     * treats a blank body or a missing data array as no notices.
     */
    private fun fetchNoticesImpl(authData: String, current: Int): List<UserNotice> {
        val encoded = current
        val path = baseUrl() + "/api/v1/user/notice/fetch?current=" + encoded
        return parseNotices(PassportHttp.get(path, PassportHttp.authorizedGetHeaders(authData), PassportHttp.EnvelopeCheck.NONE))
    }

    /**
     * Notices without an object form are skipped; each content field is reduced from HTML to plain
     * text.
     */
    private fun parseNotices(json: String): List<UserNotice> {
        // A blank body, possible because this request skips the envelope check, means no notices.
        if (json.isBlank()) return emptyList()
        val root = JSONObject(json)
        val arr = root.optJSONArray("data") ?: return emptyList()
        return (0 until arr.length()).mapNotNull { i ->
            val o = arr.optJSONObject(i) ?: return@mapNotNull null
            // id may be a number or numeric text; anything else gives 0, so several notices can
            // share id 0.
            val id = when (val raw = o.opt("id")) {
                is Number -> raw.toLong()
                is String -> raw.toLongOrNull() ?: 0L
                else -> 0L
            }
            val title = IndexUtils.optTrimmedString(o, "title", "")
            // content may hold HTML markup, which is flattened for plain-text display.
            val plain = o.optString("content", "").htmlToPlain()
            UserNotice(id = id, title = title, content = plain)
        }
    }

    /**
     * The ticket id goes into the body as "id".
     */
    suspend fun closeTicket(authData: String, ticketId: Int): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            postAuthorizedJson(
                "/api/v1/user/ticket/close",
                authData,
                JSONObject().apply { put("id", ticketId) }.toString(),
            )
            Unit
        }
    }

    /**
     * Tickets come from the same fetch path as details, but without an id query.
     */
    suspend fun fetchUserTickets(authData: String): Result<List<UserTicket>> = withContext(Dispatchers.IO) {
        runCatching { parseUserTickets(getAuthorized("/api/v1/user/ticket/fetch", authData)) }
    }

    /**
     * Adding the id query makes the server return a single ticket, parsed as one detail object.
     */
    suspend fun fetchUserTicketDetail(authData: String, ticketId: Int): Result<UserTicketDetail> = withContext(Dispatchers.IO) {
        runCatching { parseUserTicketDetail(getAuthorized("/api/v1/user/ticket/fetch?id=$ticketId", authData)) }
    }

    /**
     * Sends the reply text unchanged; no trimming is done here.
     */
    suspend fun replyTicket(authData: String, ticketId: Int, message: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val payload = JSONObject().apply {
                put("id", ticketId)
                put("message", message)
            }
            postAuthorizedJson("/api/v1/user/ticket/reply", authData, payload.toString())
            Unit
        }
    }

    /**
     * level defaults to 1 and is sent alongside subject and message.
     */
    suspend fun createTicket(authData: String, subject: String, message: String, level: Int = 1): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val payload = JSONObject().apply {
                put("subject", subject)
                put("level", level)
                put("message", message)
            }
            postAuthorizedJson("/api/v1/user/ticket/save", authData, payload.toString())
            Unit
        }
    }

    /**
     * A single object in data is wrapped in an array, so one ticket and a list parse the same way.
     */
    private fun parseUserTickets(json: String): List<UserTicket> {
        val root = JSONObject(json)
        val raw = root.opt("data")
        // Any other data type, including null or text, gives an empty list.
        val arr = when (raw) {
            is JSONArray -> raw
            is JSONObject -> JSONArray().put(raw)
            else -> JSONArray()
        }
        // Entries that are not objects are skipped, not turned into blank tickets.
        return (0 until arr.length()).mapNotNull { parseUserTicketItem(arr.optJSONObject(it) ?: return@mapNotNull null) }
    }

    /**
     * Any non-zero status counts as closed.
     */
    private fun parseUserTicketItem(o: JSONObject): UserTicket {
        // The display time uses updated_at and falls back to created_at when updated_at is missing
        // or not positive.
        val updatedAt = parseCreatedAtMillis(o.opt("updated_at"))
        val createdAt = parseCreatedAtMillis(o.opt("created_at"))
        return UserTicket(
            id = o.optInt("id", 0),
            subject = IndexUtils.optTrimmedString(o, "subject", ""),
            isClosed = o.optInt("status", 0) != 0,
            replyStatus = o.optInt("reply_status", 0),
            updatedAtMillis = if (updatedAt > 0) updatedAt else createdAt,
        )
    }

    /**
     * Requires a data object; the ticket fields and its messages are both read from that one
     * object.
     */
    private fun parseUserTicketDetail(json: String): UserTicketDetail {
        val data = JSONObject(json).optJSONObject("data") ?: throw PassportApiException("missing ticket detail")
        val item = parseUserTicketItem(data)
        // The messages sit under the key "message" as an array or a single object.
        val messagesRaw = parseTicketMessages(data.opt("message"))
        return UserTicketDetail(ticket = item, messages = messagesRaw)
    }

    /**
     * Same array-or-object tolerance as the ticket list.
     */
    private fun parseTicketMessages(raw: Any?): List<UserTicketMessage> {
        val arr = when (raw) {
            is JSONArray -> raw
            is JSONObject -> JSONArray().put(raw)
            else -> JSONArray()
        }
        // Messages are sorted by time in ascending order; sortedBy is stable, so equal times keep
        // server order, and messages with no time (0) come first.
        return (0 until arr.length()).mapNotNull { i ->
            val o = arr.optJSONObject(i) ?: return@mapNotNull null
            UserTicketMessage(
                id = o.optInt("id", 0),
                message = IndexUtils.optTrimmedString(o, "message", ""),
                isFromUser = o.parseBooleanField("is_me", "is_from_user"),
                createdAtMillis = parseCreatedAtMillis(o.opt("created_at")),
            )
        }.sortedBy { it.createdAtMillis }
    }

    /**
     * Tries each key in order and returns at the first value that can be read as a boolean: a
     * Boolean as is, any non-zero number as true, and "true"/"1" or "false"/"0" as text.
     */
    private fun JSONObject.parseBooleanField(vararg keys: String): Boolean {
        for (key in keys) {
            val raw = opt(key)
            when (raw) {
                is Boolean -> return raw
                is Number -> return raw.toInt() != 0
                is String -> when {
                    // For example, with is_me absent and is_from_user "1", the result is true;
                    // text such as "yes" is ignored and the next key is tried.
                    raw.equals("true", ignoreCase = true) || raw == "1" -> return true
                    raw.equals("false", ignoreCase = true) || raw == "0" -> return false
                }
            }
        }
        // When no key gives a readable value, the message counts as not from the user.
        return false
    }

    /** GET /api/v1/user/invite/details，金额依次读 get_amount / commission_amount（分）。 */
    private fun parseInviteCommissionDetails(json: String): InviteCommissionPage {
        // Lists are accepted as an array or a single object, the same as the ticket and order
        // parsers.
        val root = JSONObject(json)
        val raw = root.opt("data")
        val arr = when (raw) {
            is JSONArray -> raw
            is JSONObject -> JSONArray().put(raw)
            else -> JSONArray()
        }
        // total falls back to the number of rows received, which covers responses that send no
        // count.
        val total = root.optInt("total", arr.length())
        val rows = buildList {
            for (i in 0 until arr.length()) {
                val o = arr.optJSONObject(i) ?: continue
                // get_amount wins when positive, else commission_amount. Rows with neither
                // positive amount are dropped, so items can be fewer than total.
                val cents = parseOptionalCents(o.opt("get_amount")).takeIf { it > 0L }
                    ?: parseOptionalCents(o.opt("commission_amount")).takeIf { it > 0L }
                    ?: continue
                // The invitee email comes from a nested user object first, then from a top-level
                // email field.
                val emailFromUser = o.optJSONObject("user")?.optString("email", "")?.trim().orEmpty()
                val email = emailFromUser.ifBlank {
                    IndexUtils.optTrimmedString(o, "email", "")
                }
                add(
                    InviteCommissionLog(
                        inviteeEmail = email,
                        amountCents = cents,
                        status = o.optInt("status", 0),
                        createdAtMillis = parseCreatedAtMillis(o.opt("created_at")),
                        typeLabel = IndexUtils.optTrimmedString(o, "order_type", "").ifBlank {
                            IndexUtils.optTrimmedString(o, "remark", "")
                        },
                    )
                )
            }
        }
        return InviteCommissionPage(items = rows, total = total)
    }

    /**
     * Timestamps may be numbers or numeric text; anything else or anything not positive gives 0.
     */
    private fun parseCreatedAtMillis(raw: Any?): Long {
        val n = when (raw) {
            null -> 0L
            is Number -> raw.toLong()
            is String -> raw.trim().toLongOrNull() ?: 0L
            else -> 0L
        }
        if (n <= 0L) return 0L
        // The same split as for expiry: values above 1e12 are taken as milliseconds, and smaller
        // ones as seconds and multiplied by 1000.
        return if (n > 1_000_000_000_000L) n else n * 1000L
    }

    /**
     * Public request authenticated only by the token in the query; the version fields come from
     * data or the top level.
     */
    private fun fetchAppVersionImpl(clientToken: String): AppVersionInfo {
        // The client token is form-encoded because it goes into the query string.
        val token = URLEncoder.encode(clientToken, "UTF-8")
        val path = baseUrl() + "/api/v1/client/app/getVersion?token=" + token
        return parseAppVersion(PassportHttp.get(path, PassportHttp.publicJsonHeaders()))
    }

    /**
     * 以 sing-box 的 User-Agent 拉取 sing-box 格式的订阅内容。
     */
    private fun fetchClientSubscribeImpl(clientToken: String): String {
        val token = URLEncoder.encode(clientToken, "UTF-8")
        val path = baseUrl() + "/api/v1/client/subscribe?token=" + token + "&flag=sing-box"
        // Sent with fixed Accept and User-Agent headers instead of the JSON headers, and with
        // EnvelopeCheck.NONE so the subscription text is returned unchanged, even when it is not
        // JSON.
        return PassportHttp.get(
            path,
            mapOf(
                "Accept" to "*/*",
                "User-Agent" to "SFA/1.14.0-alpha.10 (652; sing-box 1.14.0-alpha.10; language zh_CN)",
            ),
            PassportHttp.EnvelopeCheck.NONE,
        )
    }

    /**
     * Wraps the blocking fetch in IO dispatch and a Result, the same as the other public calls.
     */
    suspend fun fetchAppVersion(clientToken: String): Result<AppVersionInfo> = withContext(Dispatchers.IO) {
        runCatching { fetchAppVersionImpl(clientToken) }
    }

    /**
     * Resolves to the raw subscription body as a String, with no parsing.
     */
    suspend fun fetchClientSubscribe(clientToken: String): Result<String> = withContext(Dispatchers.IO) {
        runCatching { fetchClientSubscribeImpl(clientToken) }
    }

    /**
     * Missing version fields come back as empty text and do not fail the call.
     */
    private fun parseAppVersion(json: String): AppVersionInfo {
        var root = JSONObject(json)
        root.optJSONObject("data")?.let { root = it }
        return AppVersionInfo(
            androidVersion = IndexUtils.optTrimmedString(root, "android_version", ""),
            androidDownloadUrl = IndexUtils.optTrimmedString(root, "android_download_url", ""),
        )
    }

    /**
     * Uses the lower-level getHttpResult so the status code can be checked before any body
     * handling.
     */
    private fun fetchUserServersImpl(authData: String): List<UserServerLine> {
        val url = baseUrl() + "/api/v1/user/server/fetch"
        val http = PassportHttp.getHttpResult(url, PassportHttp.authorizedGetHeaders(authData))
        // 304 Not Modified carries no list, so it is reported as empty, not as an error.
        if (http.code == 304) {
            return emptyList()
        }
        // Other non-2xx replies fail with the server's message when the body has one, else "HTTP
        // <code>"; the code is also kept on the exception.
        if (http.code !in 200..299) {
            val message = parseErrorMessage(http.body)
            throw PassportApiException(message ?: "HTTP ${http.code}", http.code)
        }
        // A 2xx reply can still carry a business error, which is checked before parsing.
        checkBusinessSuccess(http.body)
        return parseUserServers(http.body)
    }

    /**
     * A blank body or a missing data array gives an empty list.
     */
    private fun parseUserServers(json: String): List<UserServerLine> {
        if (json.isBlank()) return emptyList()
        val root = JSONObject(json)
        val arr = root.optJSONArray("data") ?: return emptyList()
        return (0 until arr.length()).mapNotNull { i ->
            val o = arr.optJSONObject(i) ?: return@mapNotNull null
            // Server ids may be numbers or numeric text; anything else becomes 0.
            val id = when (val raw = o.opt("id")) {
                is Number -> raw.toLong()
                is String -> raw.toLongOrNull() ?: 0L
                else -> 0L
            }
            // is_online accepts a number, a boolean or text; a non-positive rate becomes 1.0, the
            // same as the traffic log.
            UserServerLine(
                id = id,
                name = IndexUtils.optTrimmedString(o, "name", ""),
                type = IndexUtils.optTrimmedString(o, "type", ""),
                tags = parseStringList(o.optJSONArray("tags")),
                isOnline = when (val ol = o.opt("is_online")) {
                    is Number -> ol.toInt() != 0
                    is Boolean -> ol
                    is String -> ol == "1" || ol.equals("true", ignoreCase = true)
                    else -> false
                },
                rate = o.optDouble("rate", 1.0).let { if (it <= 0.0) 1.0 else it },
            )
        }
    }

    /**
     * Elements are read as trimmed text and empty ones are dropped: ["a", " ", "b "] gives ["a",
     * "b"].
     */
    private fun parseStringList(arr: JSONArray?): List<String> {
        if (arr == null) return emptyList()
        return buildList {
            for (j in 0 until arr.length()) {
                // optString turns non-string elements into their text form, so numeric tags are
                // kept as text.
                val t = arr.optString(j, "").trim()
                if (t.isNotEmpty()) {
                    add(t)
                }
            }
        }
    }

    /**
     * Codes are read from data or the top level; stat values are read by position.
     */
    private fun parseInviteFetch(json: String): UserInviteInfo {
        var root = JSONObject(json)
        root.optJSONObject("data")?.let { root = it }
        // A missing codes array gives no codes, not an error.
        val codesArr = root.optJSONArray("codes") ?: JSONArray()
        val codes = (0 until codesArr.length()).mapNotNull { i ->
            val o = codesArr.optJSONObject(i) ?: return@mapNotNull null
            val code = IndexUtils.optTrimmedString(o, "code", "")
            // Entries with no code text are left out.
            if (code.isEmpty()) return@mapNotNull null
            InviteCode(code = code, status = o.optInt("status", 0))
        }
        val stat = root.optJSONArray("stat")
        // stat is positional: 0 registered count, 1 pending commission, 2 rate, 3 freeze days, 4
        // available commission. Slot 3 is not kept, and missing slots give 0.
        return UserInviteInfo(
            codes = codes,
            registeredCount = stat?.optInt(0, 0) ?: 0,
            pendingCommissionCents = parseStatArrayAmount(stat, 1),
            commissionRatePercent = parseStatArrayAmount(stat, 2).toInt(),
            availableCommissionCents = parseStatArrayAmount(stat, 4),
        )
    }

    /**
     * An index past the end of the array, or a missing array, gives 0; values go through
     * parseOptionalCents, so fractions are truncated.
     */
    private fun parseStatArrayAmount(stat: JSONArray?, i: Int): Long {
        if (stat == null || i >= stat.length()) return 0L
        return parseOptionalCents(stat.opt(i))
    }

    /**
     * Builds the purchasable plan list with list prices in cents, in a fixed period order.
     */
    private fun parseUserPlans(json: String): List<UserPlan> {
        val root = JSONObject(json)
        val raw = root.opt("data")
        val arr = when (raw) {
            is JSONArray -> raw
            is JSONObject -> JSONArray().put(raw)
            else -> JSONArray()
        }
        // Only these keys count as prices; any other price field in the plan is ignored.
        val periods = listOf(
            "month_price",
            "quarter_price",
            "half_year_price",
            "year_price",
            "two_year_price",
            "three_year_price",
            "onetime_price",
            "reset_price",
        )
        return buildList {
            for (i in 0 until arr.length()) {
                val o = arr.optJSONObject(i) ?: continue
                // show and sell both default to true, so a plan is hidden only when a field is
                // present and false.
                if (!o.optBoolean("show", true)) continue
                if (!o.optBoolean("sell", true)) continue
                // A LinkedHashMap keeps the order of the periods list, so callers can show periods
                // from month to one-time in a stable order.
                val prices = linkedMapOf<String, Long>()
                for (key in periods) {
                    val v = o.opt(key)
                    if (v == null || v == JSONObject.NULL) continue
                    // These values are taken as plain cents, with none of the yuan threshold in
                    // parsePlanPriceToCents: month_price 1500 and year_price "15000" give
                    // {month_price=1500, year_price=15000}, and null or "free" are skipped.
                    val cents = when (v) {
                        is Number -> v.toLong()
                        is String -> v.trim().toLongOrNull()
                        else -> null
                    } ?: continue
                    // Zero or negative prices mean the period is not offered.
                    if (cents <= 0L) continue
                    prices[key] = cents
                }
                // A plan with no positive price is left out, so every returned plan has at least
                // one price.
                if (prices.isEmpty()) continue
                add(
                    UserPlan(
                        id = o.optInt("id", 0),
                        name = IndexUtils.optTrimmedString(o, "name", ""),
                        content = IndexUtils.optTrimmedString(o, "content", ""),
                        tags = parseStringList(o.optJSONArray("tags")),
                        prices = prices,
                    )
                )
            }
        }
    }

    /**
     * Merges traffic counters, reset schedule, plan details and expiry into one UserSubscribeInfo;
     * fields are read from data or the top level.
     */
    private fun parseUserSubscribe(json: String): UserSubscribeInfo {
        var root = JSONObject(json)
        root.optJSONObject("data")?.let { root = it }
        val u = root.optLong("u", 0L)
        val d = root.optLong("d", 0L)
        val transferTotal = root.optLong("transfer_enable", 0L)
        val resetDays = root.optInt("reset_day", 0)
        // next_reset_at is normalised like the other timestamps: seconds below 1e12 are multiplied
        // by 1000.
        val nextResetRaw = when (val x = root.opt("next_reset_at")) {
            null -> 0L
            is Number -> x.toLong()
            is String -> x.trim().toLongOrNull() ?: 0L
            else -> 0L
        }
        // For example 1_600_000_000 becomes 1_600_000_000_000 ms, a value already above 1e12 is
        // kept, and 0 or less gives 0.
        val nextResetMs = if (nextResetRaw <= 0L) 0L else if (nextResetRaw > 1_000_000_000_000L) nextResetRaw else nextResetRaw * 1000L
        val planObj = root.optJSONObject("plan")
        // The plan id comes from the nested plan object first, then from a flat plan_id, and is 0
        // when neither is positive.
        val planId: Int = planObj?.optInt("id", 0)?.takeIf { it > 0 }
            ?: root.optInt("plan_id", 0).takeIf { it > 0 }
            ?: 0
        // The plan name follows the same order: nested plan name first, then a flat plan_name.
        val planName = planObj?.optString("name", "")?.trim()?.takeIf { it.isNotBlank() }
            ?: IndexUtils.optTrimmedString(root, "plan_name", "")
        val contentRaw = planObj?.optString("content", "") ?: ""
        val contentPlain = contentRaw.htmlToPlain()
        val expiredAtMs = parseExpiredToEpochMillis(root)
        // The date label uses the device's default locale and time zone, so the same expiry can
        // show as a different day on devices in other zones.
        val expiredAtDate = if (expiredAtMs > 0) {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(expiredAtMs))
        } else {
            ""
        }
        // Active means only that a known expiry lies after the current device time; a plan without
        // expired_at is never active.
        val hasActivePlan = expiredAtMs > 0 && expiredAtMs > System.currentTimeMillis()
        // A reset price is read only when a plan object is present.
        val planResetPriceCents = planObj?.let { parsePlanResetPriceCents(it) } ?: 0L
        // With neither a plan object nor an expiry, the name, description and date label are
        // blanked, but the traffic counters and reset details are still returned.
        return if (planObj == null && expiredAtMs == 0L) {
            UserSubscribeInfo(
                planId = planId,
                planName = "",
                planDescription = "",
                expireDateLabel = "",
                isActive = false,
                uploadBytes = u,
                downloadBytes = d,
                transferEnableBytes = transferTotal,
                resetDay = resetDays,
                nextResetAtMillis = nextResetMs,
                resetPriceCents = planResetPriceCents,
            )
        } else {
            UserSubscribeInfo(
                planId = planId,
                planName = planName,
                planDescription = contentPlain,
                expireDateLabel = expiredAtDate,
                isActive = hasActivePlan,
                uploadBytes = u,
                downloadBytes = d,
                transferEnableBytes = transferTotal,
                resetDay = resetDays,
                nextResetAtMillis = nextResetMs,
                resetPriceCents = planResetPriceCents,
            )
        }
    }

    /**
     * Each order object becomes one UserOrder; a missing trade number stays as empty text here,
     * and fetchFirstPendingOrder filters those out.
     */
    internal fun parseUserOrders(json: String): List<UserOrder> {
        val raw = JSONObject(json).opt("data")
        // A single order object is wrapped in an array, and any other data type gives no orders.
        val arr = when (raw) {
            is JSONArray -> raw
            is JSONObject -> JSONArray().put(raw)
            else -> JSONArray()
        }
        return buildList {
            for (i in 0 until arr.length()) {
                val o = arr.optJSONObject(i) ?: continue
                // The period is kept as the server's text, and fields are read as trimmed strings.
                val periodStr = IndexUtils.optTrimmedString(o, "period", "")
                val planObj = o.optJSONObject("plan")
                add(
                    UserOrder(
                        tradeNo = IndexUtils.optTrimmedString(o, "trade_no", ""),
                        planId = o.optInt("plan_id", 0),
                        period = periodStr,
                        status = o.optInt("status", 0),
                        createdAtMillis = parseCreatedAtMillis(o.opt("created_at")),
                        planName = planObj?.optString("name", "")?.trim().orEmpty(),
                        totalAmountCents = parseOptionalCents(o.opt("total_amount")),
                    )
                )
            }
        }
    }

    /**
     * Requires a trade number; all amounts are plain cents read through parseOptionalCents.
     */
    private fun parseOrderDetailItem(data: JSONObject): UserOrderDetail {
        val tradeNo = IndexUtils.optTrimmedString(data, "trade_no", "")
        if (tradeNo.isBlank()) throw PassportApiException("missing trade_no")
        val period = IndexUtils.optTrimmedString(data, "period", "")
        val plan = data.optJSONObject("plan")
        val planName = plan?.optString("name", "")?.trim().orEmpty()
        // The period text is used directly as a key into the plan object: a period of month_price
        // reads plan.month_price. With no plan or an empty period the list price is 0.
        val planBaseCents = if (plan != null && period.isNotEmpty()) {
            parseOptionalCents(plan.opt(period))
        } else {
            0L
        }
        // A missing list price only logs a warning; the detail is still returned, with a list
        // price of 0.
        if (planBaseCents <= 0L) {
            Log.w(
                TAG,
                "order detail missing plan[${period}] list price for trade_no=$tradeNo",
            )
        }
        return UserOrderDetail(
            tradeNo = tradeNo,
            period = period,
            planName = planName,
            listPriceCents = planBaseCents,
            surplusAmountCents = parseOptionalCents(data.opt("surplus_amount")),
            balanceAmountCents = parseOptionalCents(data.opt("balance_amount")),
            discountAmountCents = parseOptionalCents(data.opt("discount_amount")),
            totalAmountCents = parseOptionalCents(data.opt("total_amount")),
            status = data.optInt("status", 0),
            createdAtMillis = parseCreatedAtMillis(data.opt("created_at")),
            transferEnableBytes = if (plan != null) plan.optLong("transfer_enable", 0L) else 0L,
        )
    }

    /**
     * Any parse failure, such as an HTML error page, gives null, so the caller falls back to the
     * HTTP status text.
     */
    private fun parseErrorMessage(json: String): String? = try {
        val o = JSONObject(json)
        o.optString("message").takeIf { it.isNotBlank() }
            ?: o.optString("msg").takeIf { it.isNotBlank() }
    } catch (_: Exception) {
        null
    }

    /**
     * Returns quietly for a blank body or a body without a failure marker, and throws with
     * message, msg or "error" otherwise.
     */
    private fun checkBusinessSuccess(json: String) {
        if (json.isBlank()) return
        val root = JSONObject(json)
        // Only a status that reads as the integer 0 counts as failure here; a missing status is
        // not checked.
        if (root.has("status") && root.optInt("status", -1) == 0) {
            val msg = root.optString("message").ifBlank { root.optString("msg") }
            throw PassportApiException(if (msg.isBlank()) "error" else msg)
        }
        // success defaults to true, so only an explicit false fails the call.
        if (root.has("success") && !root.optBoolean("success", true)) {
            val msg = root.optString("message").ifBlank { root.optString("msg") }
            throw PassportApiException(if (msg.isBlank()) "error" else msg)
        }
    }

    /**
     * 修改登录密码（已登录）。
     */
    suspend fun changePassword(authData: String, oldPassword: String, newPassword: String): Result<Unit> = withContext(Dispatchers.IO) {
        // The POST is followed by a business check, so a 2xx reply with status 0 or success false
        // still fails the Result.
        runCatching {
            val payload = JSONObject().apply {
                put("old_password", oldPassword)
                put("new_password", newPassword)
            }
            val raw = postAuthorizedJson("/api/v1/user/changePassword", authData, payload.toString())
            // checkBusinessSuccess returns Unit, which becomes the success value of the Result.
            checkBusinessSuccess(raw)
        }
    }

    /**
     * Checks only that authData is not blank; it makes no network request.
     */
    suspend fun isAdminLoggedIn(authData: String): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching { authData.isNotBlank() }
    }

    /** HTML 转纯文本；解析失败时退回截断后的原文 */
    private fun String.htmlToPlain(): String {
        // Input is trimmed first, so text that is only whitespace becomes empty without calling
        // the HTML parser.
        val trimmed = trim()
        if (trimmed.isEmpty()) return ""
        return try {
            // API 24 and later use the mode-aware overload; older versions use the deprecated
            // one-argument form.
            val spanned = if (Build.VERSION.SDK_INT >= 24) {
                Html.fromHtml(trimmed, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(trimmed)
            }
            spanned.toString().trim()
        } catch (_: Exception) {
            // When parsing throws, the caller gets at most the first 500 characters of the trimmed
            // raw text, markup included.
            trimmed.take(500)
        }
    }
}
