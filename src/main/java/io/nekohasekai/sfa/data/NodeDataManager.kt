/*
 * Turns a subscription into a list of VpnNode objects. fetchNodes asks fetchConfigFromApi for a
 * sing-box style JSON config and passes it to parseNodes. fetchConfigFromApi first resolves a
 * subscription URL through fetchSubscribeUrl, which authenticates with the token that getUserToken
 * picks from Settings. It falls back to DEFAULT_API_URL when no URL comes back, and to the bundled
 * asset when the download fails or is not a JSON object. Every HTTP call builds a fresh client
 * from getUnsafeOkHttpClient, while loadCachedNodes and saveCachedNodes round-trip nodes through
 * one SharedPreferences string, separate from the fetch path.
 */
package io.nekohasekai.sfa.data

import android.content.Context
import android.os.Build
import android.util.Log
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.database.VpnNode
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 节点数据管理器
 * 负责从API获取节点配置，解析并缓存到本地
 */
class NodeDataManager(private val context: Context) {

    /**
     * SUBSCRIBE_API_URL is computed once, when these static values are initialized, so setting the
     * board.api.base property after the class is loaded has no effect.
     */
    companion object {
        private const val TAG = "NodeDataManager"
        private const val CACHE_PREFS_NAME = "node_cache"
        private const val CACHE_KEY_NODES = "nodes_json"
        /**
         * Used only when fetchSubscribeUrl returns null, whether from a missing token, an HTTP
         * error or a missing subscribe_url.
         */
        private const val DEFAULT_API_URL =
            "https://subscription.example/s/YOUR_SUBSCRIPTION_TOKEN"
        /** The board.api.base system property points it elsewhere (the board stub, in the tests). */
        private val SUBSCRIBE_API_URL =
            (System.getProperty("board.api.base") ?: "http://203.0.113.10:7777") + "/api/v1/user/getSubscribe"
        /**
         * Asset name read by loadLocalConfig; if the asset cannot be opened and the network path
         * also fails, fetchConfigFromApi throws.
         */
        private const val LOCAL_CONFIG_FILE = "demo_nodes.json"
    }

    /**
     * 系统默认的TrustManager
     */
    private fun getDefaultX509TrustManager(): X509TrustManager {
        // Initializing with a null KeyStore makes the factory use the platform's default trust
        // anchors; first() throws if no X509TrustManager is present, which the caller wraps in a
        // RuntimeException.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    /**
     * 创建OkHttpClient
     */
    private fun getUnsafeOkHttpClient(): OkHttpClient {
        // A new client is built for every request, so nothing is shared between calls; any setup
        // failure becomes a RuntimeException, which each fetch method catches and turns into null.
        try {
            val trustManager = getDefaultX509TrustManager()
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())

            val builder = OkHttpClient.Builder().apply {
                // OkHttp needs the trust manager alongside the socket factory, and they must
                // match, so the same instance is passed to both.
                sslSocketFactory(sslContext.socketFactory, trustManager)

                // 超时设置
                connectTimeout(30, TimeUnit.SECONDS)
                // Each of the three timeouts is 30 seconds, so one stalled request can block the
                // calling thread for that long per phase.
                readTimeout(30, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)

                // 连接设置
                retryOnConnectionFailure(true)

                // 为每个请求添加 os 请求头
                addInterceptor { chain ->
                    val requestBuilder = chain.request().newBuilder()
                    // header() replaces any existing "os" value rather than appending, and this
                    // interceptor applies to the token request and to the subscription download
                    // alike.
                    requestBuilder.header("os", "android")
                    chain.proceed(requestBuilder.build())
                }
            }
            return builder.build()
        } catch (e: Exception) {
            Log.e(TAG, "创建OkHttpClient失败", e)
            throw RuntimeException(e)
        }
    }

    /**
     * 构建 User-Agent
     */
    private fun getUserAgent(): String {
        val appVersion = try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // versionName may be null, in which case the string template below renders it as
            // "null" rather than using the fallback.
            packageInfo.versionName
        } catch (e: Exception) {
            "1.0.0"
        }

        val androidVersion = Build.VERSION.RELEASE
        val arch = Build.SUPPORTED_ABIS.firstOrNull() ?: "unknown"
        val device = "${Build.MANUFACTURER} ${Build.MODEL}".trim()
        val singboxVersion = try {
            Libbox.version() ?: "unknown"
        } catch (e: Exception) {
            "unknown"
        }

        // Produces for example "SFA/1.2 (Android 14 arm64-v8a; Google Pixel 7; sing-box 1.9.0;
        // language en-US)", with "unknown" substituted wherever a part could not be read.
        return "SFA/$appVersion (Android $androidVersion $arch; $device; sing-box $singboxVersion; language ${Locale.getDefault().toLanguageTag()})"
    }

    /**
     * 获取用户Token（优先使用已登录的手动账号，否则使用自动账号）
     */
    private fun getUserToken(): String {
        // Precedence: the manual account's token is used only while that account is logged in; the
        // auto account's token is used whenever it is non-empty, without checking a login flag; ""
        // means no token.
        val manualAccount = Settings.manualAccount
        val autoAccount = Settings.autoAccount

        if (manualAccount.userLoggedIn && manualAccount.userToken.isNotEmpty()) {
            return manualAccount.userToken
        }

        if (autoAccount.userToken.isNotEmpty()) {
            return autoAccount.userToken
        }

        return ""
    }

    /**
     * 从API获取订阅地址
     */
    private fun fetchSubscribeUrl(): String? {
        val token = getUserToken()
        // With no token the method returns before any network call, and fetchConfigFromApi then
        // goes straight to DEFAULT_API_URL.
        if (token.isEmpty()) {
            Log.w(TAG, "没有 token，无法获取订阅地址")
            return null
        }

        return try {
            val client = getUnsafeOkHttpClient()
            val request = Request.Builder().apply {
                url(SUBSCRIBE_API_URL)
                // The token travels in a custom "usertoken" header, not in Authorization.
                addHeader("usertoken", token)
                addHeader("Accept", "application/json")
                addHeader("Connection", "keep-alive")
                method("GET", null)
            }.build()

            // use closes the response, and body.string() can be read only once, so each branch
            // reads the body exactly once.
            client.newCall(request).execute().use { response ->
                val code = response.code
                val body = response.body

                // Expects a body shaped like {"data":{"subscribe_url":"..."}}; a body that is not
                // a JSON object makes JSONObject throw, and the catch below returns null.
                if (code in 200..299) {
                    val jsonString = body?.string() ?: ""
                    if (jsonString.isNotEmpty()) {
                        val json = JSONObject(jsonString)
                        val data = json.optJSONObject("data")
                        if (data == null) {
                            Log.w(TAG, "订阅接口返回的 data 对象为空")
                            null
                        } else {
                            // A missing key yields the "" fallback, which is treated the same as
                            // an explicitly empty URL.
                            val subscribeUrl = data.optString("subscribe_url", "")
                            if (subscribeUrl.isEmpty()) {
                                Log.w(TAG, "订阅接口返回的 subscribe_url 为空")
                                null
                            } else {
                                subscribeUrl
                            }
                        }
                    } else {
                        Log.w(TAG, "订阅接口返回空数据")
                        null
                    }
                } else {
                    // For non-2xx codes the body is read only for logging, and the method returns
                    // null.
                    val errorBody = body?.string() ?: "No error details"
                    Log.e(TAG, "订阅接口 HTTP 错误: $code, 错误信息: $errorBody")
                    null
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "获取订阅地址异常: ${e.javaClass.simpleName}: ${e.message}", e)
            null
        }
    }

    /**
     * 从API获取订阅信息（返回完整JSON）
     */
    fun fetchSubscribeInfo(): String? {
        // Sends the same request as fetchSubscribeUrl but returns the whole 2xx body unparsed, so
        // a non-JSON body is returned as-is and parsing is left to the caller.
        val token = getUserToken()
        if (token.isEmpty()) {
            Log.w(TAG, "没有 token，无法获取订阅信息")
            return null
        }

        return try {
            val client = getUnsafeOkHttpClient()
            val request = Request.Builder().apply {
                url(SUBSCRIBE_API_URL)
                addHeader("usertoken", token)
                addHeader("Accept", "application/json")
                addHeader("Connection", "keep-alive")
                method("GET", null)
            }.build()

            client.newCall(request).execute().use { response ->
                val code = response.code
                val body = response.body

                if (code in 200..299) {
                    val jsonString = body?.string() ?: ""
                    if (jsonString.isNotEmpty()) {
                        jsonString  // 返回完整JSON
                    } else {
                        Log.w(TAG, "订阅接口返回空数据")
                        null
                    }
                } else {
                    val errorBody = body?.string() ?: "No error details"
                    Log.e(TAG, "订阅接口 HTTP 错误: $code, 错误信息: $errorBody")
                    null
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "获取订阅信息异常: ${e.javaClass.simpleName}: ${e.message}", e)
            null
        }
    }

    /**
     * 从API获取配置，失败时降级到本地文件
     */
    fun fetchConfigFromApi(): String {
        val subscribeUrl = fetchSubscribeUrl() ?: DEFAULT_API_URL

        val apiConfig = try {
            getUserAgent()
            val client = getUnsafeOkHttpClient()
            val request = Request.Builder().apply {
                url(subscribeUrl)
                // A fixed "sing-box" User-Agent is sent here, and the interceptor also adds the os
                // header.
                addHeader("User-Agent", "sing-box")
                addHeader("Accept", "*/*")
                addHeader("Connection", "keep-alive")
                method("GET", null)
            }.build()

            client.newCall(request).execute().use { response ->
                val code = response.code
                val body = response.body

                if (code in 200..299) {
                    val jsonString = body?.string() ?: ""
                    if (jsonString.isNotEmpty()) {
                        // 截取响应预览并按 3000 字符分段（结果未使用）
                        jsonString.take(200)
                        for (start in jsonString.indices step 3000) {
                            jsonString.substring(start, minOf(start + 3000, jsonString.length))
                        }
                        // Only a top-level JSON object passes, so a body such as "[...]" or base64
                        // text of any length falls back to the local file.
                        if (isValidJson(jsonString)) {
                            jsonString
                        } else {
                            Log.w(TAG, "API 返回的不是有效的JSON,降级到本地文件")
                            null
                        }
                    } else {
                        Log.w(TAG, "API 返回空数据,降级到本地文件")
                        null
                    }
                } else {
                    val errorBody = body?.string() ?: "No error details"
                    Log.e(TAG, "HTTP错误: $code, 错误信息: $errorBody")
                    Log.w(TAG, "API 请求失败,降级到本地文件")
                    null
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "API 请求异常: ${e.javaClass.simpleName}: ${e.message}", e)
            Log.w(TAG, "降级到本地文件")
            null
        }

        // loadLocalConfig rethrows on failure, so this method and fetchNodes can throw even though
        // every network error was caught above.
        return apiConfig ?: loadLocalConfig()
    }

    /**
     * 加载本地配置文件
     */
    private fun loadLocalConfig(): String {
        return try {
            // Reads the whole asset into memory as UTF-8 text; the three use blocks close the
            // reader chain even if reading fails.
            context.assets.open(LOCAL_CONFIG_FILE).use { inputStream ->
                InputStreamReader(inputStream, Charsets.UTF_8).use { reader ->
                    BufferedReader(reader, 8192).use { bufferedReader ->
                        bufferedReader.readText()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "读取本地配置数据失败: ${e.javaClass.simpleName}: ${e.message}", e)
            // Rethrown so callers see the failure rather than receiving an empty config.
            throw e
        }
    }

    /**
     * 验证JSON有效性
     */
    private fun isValidJson(jsonString: String): Boolean {
        return try {
            // JSONObject rejects arrays, bare strings and trailing garbage, so only object-rooted
            // configs count as valid.
            JSONObject(jsonString)  // 如果无效会抛出异常
            true  // 有效JSON返回true
        } catch (e: JSONException) {
            false  // 无效JSON返回false
        }
    }

    /**
     * 解析节点配置
     */
    fun parseNodes(jsonString: String): List<VpnNode> {
        // Outbounds that fail any filter are skipped silently, so the result can be empty even for
        // a valid config.
        val nodes = mutableListOf<VpnNode>()
        try {
            val root = JSONObject(jsonString)
            // getJSONArray throws when "outbounds" is missing or is not an array, and that
            // exception is rethrown below.
            val outboundsArray = root.getJSONArray("outbounds")

            outboundsArray.length()

            for (i in 0 until outboundsArray.length()) {
                val outbound = outboundsArray.getJSONObject(i)

                val tag = outbound.optString("tag", "")
                var type = outbound.optString("type", "")
                // Alias normalization is case-insensitive ("HY2" becomes "hysteria2"), but any
                // other type keeps its original casing in the node.
                if (type.lowercase(Locale.ROOT) == "hy") type =
                    "hysteria" else if (type.lowercase(Locale.ROOT) == "hy2") type = "hysteria2"
                val server = outbound.optString("server", "")
                val serverPort = outbound.optInt("server_port", 0)
                // For hysteria types the password falls back to "auth" when "password" is absent;
                // for example {"type":"hy2","auth":"x"} gives password "x".
                val password = when (type.lowercase(Locale.ROOT)) {
                    "hysteria", "hysteria2" -> {
                        outbound.optString(
                            "password",
                            outbound.optString("auth", "")
                        )
                    }

                    else -> {
                        outbound.optString("password", "")
                    }
                }
                val uuid = outbound.optString("uuid", "")
                // A missing "network" key is stored as "tcp".
                val network = outbound.optString("network", "tcp")

                val tlsObj = outbound.optJSONObject("tls")
                // With no tls object all three values default to false or "", matching what
                // loadCachedNodes reads back.
                val tlsEnabled = tlsObj?.optBoolean("enabled", false) ?: false
                val tlsInsecure = tlsObj?.optBoolean("insecure", false) ?: false
                val tlsServerName = tlsObj?.optString("server_name", "") ?: ""

                val transport = outbound.optJSONObject("transport")

                // Type whitelist compared in lowercase; outbounds such as "selector", "direct" or
                // "urltest" are not in it and are dropped.
                val validTypes = listOf(
                    "trojan", "vless", "vmess", "shadowsocks", "ss",
                    "hysteria", "hysteria2", "tuic", "anytls"
                )
                val isSupportedType = validTypes.contains(type.lowercase(Locale.ROOT))
                // Tags containing either of these two substrings are excluded, even when server,
                // port and type are valid.
                val isExpiredOrInfoNode =
                    tag.contains("剩余") ||
                            tag.contains("过期")

                val isValidServer = server.isNotEmpty()
                val isValidPort = serverPort > 0

                // Example: {"type":"vless","server":"a.example","server_port":0} is dropped
                // because the port is not positive.
                if (isValidServer &&
                    isValidPort &&
                    isSupportedType &&
                    !isExpiredOrInfoNode
                ) {
                    // rawJson keeps the whole outbound object, so fields this method does not
                    // extract remain available.
                    val node = VpnNode(
                        tag = tag,
                        type = type,
                        server = server,
                        serverPort = serverPort,
                        password = password,
                        uuid = uuid,
                        network = network,
                        tlsEnabled = tlsEnabled,
                        tlsInsecure = tlsInsecure,
                        tlsServerName = tlsServerName,
                        transport = transport,
                        rawJson = outbound
                    )
                    nodes.add(node)
                }
            }

            return nodes
        } catch (e: JSONException) {
            Log.e(TAG, "解析节点失败", e)
            // Any JSONException, including a non-object entry in outbounds, aborts the whole parse
            // rather than skipping that entry.
            throw e
        }
    }

    /**
     * 获取缓存的节点
     */
    fun loadCachedNodes(): List<VpnNode> {
        return try {
            val prefs = context.getSharedPreferences(CACHE_PREFS_NAME, Context.MODE_PRIVATE)
            // No stored value means nothing was ever cached, so the method returns an empty list.
            val nodesJson = prefs.getString(CACHE_KEY_NODES, null) ?: return emptyList()

            val nodes = mutableListOf<VpnNode>()
            val array = org.json.JSONArray(nodesJson)
            for (i in 0 until array.length()) {
                try {
                    val jsonObj = array.getJSONObject(i)
                    val tlsObj = jsonObj.optJSONObject("tls")
                    val tlsEnabled = tlsObj?.optBoolean("enabled", false) ?: false
                    val tlsInsecure = tlsObj?.optBoolean("insecure", false) ?: false
                    val tlsServerName = tlsObj?.optString("server_name", "") ?: ""
                    val transport = jsonObj.optJSONObject("transport")
                    // raw_json is stored as a nested string; if it is empty or cannot be parsed,
                    // rawJson becomes null and the node is still loaded.
                    val rawJsonString = jsonObj.optString("raw_json", "")
                    val rawJson = try {
                        if (rawJsonString.isNotEmpty()) {
                            JSONObject(rawJsonString)
                        } else null
                    } catch (e: Exception) {
                        null
                    }

                    // tag, type, server and server_port are required here: get* throws when any is
                    // missing, and that throw is caught below.
                    val node = VpnNode(
                        tag = jsonObj.getString("tag"),
                        type = jsonObj.getString("type"),
                        server = jsonObj.getString("server"),
                        serverPort = jsonObj.getInt("server_port"),
                        password = jsonObj.optString("password", ""),
                        uuid = jsonObj.optString("uuid", ""),
                        network = jsonObj.optString("network", "tcp"),
                        tlsEnabled = tlsEnabled,
                        tlsInsecure = tlsInsecure,
                        tlsServerName = tlsServerName,
                        transport = transport,
                        rawJson = rawJson
                    )
                    nodes.add(node)
                } catch (e: Exception) {
                    Log.e(TAG, "加载节点缓存失败", e)
                    // A single unreadable entry discards the whole cache instead of returning the
                    // entries already read.
                    return emptyList()
                }
            }
            nodes
        } catch (e: Exception) {
            Log.e(TAG, "加载节点缓存失败", e)
            emptyList()
        }
    }

    /**
     * 保存节点到缓存
     */
    fun saveCachedNodes(nodes: List<VpnNode>) {
        try {
            val prefs = context.getSharedPreferences(CACHE_PREFS_NAME, Context.MODE_PRIVATE)
            val array = org.json.JSONArray()

            // Keys written here mirror the ones loadCachedNodes reads, including the nested tls
            // object and the raw_json string.
            nodes.forEach { node ->
                val obj = JSONObject()
                obj.put("tag", node.tag)
                obj.put("type", node.type)
                obj.put("server", node.server)
                obj.put("server_port", node.serverPort)
                obj.put("password", node.password)
                obj.put("uuid", node.uuid)
                obj.put("network", node.network)

                // tls is written only when enabled, so a disabled node's insecure flag and server
                // name are not saved and load back as false and "".
                if (node.tlsEnabled) {
                    val tlsObj = JSONObject()
                    tlsObj.put("enabled", node.tlsEnabled)
                    tlsObj.put("insecure", node.tlsInsecure)
                    tlsObj.put("server_name", node.tlsServerName)
                    obj.put("tls", tlsObj)
                }

                if (node.transport != null) {
                    obj.put("transport", node.transport)
                }

                if (node.rawJson != null) {
                    // Stored as a string, not a nested object, and re-parsed on load.
                    obj.put("raw_json", node.rawJson.toString())
                }

                array.put(obj)
            }

            // apply() writes asynchronously and replaces the entire previous list under the single
            // key.
            prefs.edit().putString(CACHE_KEY_NODES, array.toString()).apply()
        } catch (e: Exception) {
            // Failures are only logged; the previously stored cache stays as it was.
            Log.e(TAG, "保存节点缓存失败", e)
        }
    }

    /**
     * 获取节点（优先从API，失败则使用本地配置文件）
     */
    suspend fun fetchNodes(): List<VpnNode> {
        // The blocking HTTP calls run on whatever dispatcher the caller uses, and exceptions from
        // loadLocalConfig or parseNodes propagate to the caller.
        val jsonString = fetchConfigFromApi()
        return parseNodes(jsonString)
    }
}
