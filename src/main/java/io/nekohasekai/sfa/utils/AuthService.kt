/*
 * Talks to one HTTP backend for three calls: submitting an order checkout, loading home data and
 * checking for an app update. Each method switches to the IO dispatcher and opens an
 * HttpURLConnection with shared headers (user agent, JSON accept, os, and device_id when Settings
 * holds one). It reads the body from the input or error stream, parses it as JSON and maps its
 * code field to a Result. Exceptions are caught and returned as Result.failure rather than thrown,
 * after the connection is disconnected in a finally block. Loading home data also stores a
 * navigation URL in Settings as a side effect.
 */
package io.nekohasekai.sfa.utils

import io.nekohasekai.sfa.database.Settings
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AuthService {
    /**
     * Result of a successful checkout; rawBody keeps the full response text, and payurl is null
     * when no payment URL field was found.
     */
    data class CheckoutResponse(val success: Boolean, val message: String?, val payurl: String? = null, val rawBody: String = "")
    /**
     * Carries the server's raw response body alongside the formatted message so callers can
     * inspect a rejected checkout.
     */
    class CheckoutException(message: String?, val rawBody: String) : Exception(message)

    /**
     * Update details built by fetchAppVersionInfo; there forceUpdate is always 0 or 1 and
     * needUpdate is always true, since a no-update response yields null instead.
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
     * Posts trade_no and type as JSON with the user token in the usertoken header. Success needs a
     * code of "1", or no code at all with an HTTP 2xx status.
     */
    suspend fun checkout(
        tradeNo: String,
        type: String,
        userToken: String,
    ): Result<CheckoutResponse> = withContext(Dispatchers.IO) {
        try {
            // 构建请求体
            val jsonBody = JSONObject().apply {
                put("trade_no", tradeNo)
                put("type", type)
            }

            // API endpoint URL
            val url = URL("http://203.0.113.10:7777/api/v1/user/order/checkout")

            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", HTTPClient.userAgent)
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept", "application/json")
                connection.setRequestProperty("os", "android")
                // Add user token to header
                connection.setRequestProperty("usertoken", userToken)
                // Add device_id to header
                val deviceId = Settings.getDeviceId()
                // The device_id header is left out entirely when Settings has no device id, rather
                // than sent empty.
                if (deviceId.isNotEmpty()) {
                    connection.setRequestProperty("device_id", deviceId)
                }
                // doOutput must be set before outputStream is opened, otherwise the POST body
                // cannot be written.
                connection.doOutput = true
                connection.doInput = true

                // Write request body
                connection.outputStream.use { outputStream ->
                    outputStream.write(jsonBody.toString().toByteArray(Charsets.UTF_8))
                    outputStream.flush()
                }

                // Read response
                val responseCode = connection.responseCode
                // Non-2xx responses are read from errorStream so the server's JSON error body is
                // still parsed; errorStream can be null, which the check below turns into an
                // IOException.
                val responseStream = if (responseCode in 200..299) {
                    connection.inputStream
                } else {
                    connection.errorStream
                }

                if (responseStream == null) {
                    // Thrown inside the inner try, so the finally still disconnects and the outer
                    // catch returns it as a failure.
                    throw IOException("No response body")
                }

                val responseText = BufferedReader(InputStreamReader(responseStream, Charsets.UTF_8)).use {
                    it.readText()
                }

                val jsonObject = JSONObject(responseText)
                // A missing code becomes the empty string, which the success check below treats as
                // a signal to go by the HTTP status instead.
                val code = jsonObject.optString("code", "")
                // Some backends use "message" instead of "msg"
                val msg = jsonObject.optString("msg", jsonObject.optString("message", null))

                val dataObj = jsonObject.optJSONObject("data")
                // Set only when data is a plain string; used as the last fallback for the failure
                // message.
                val dataStr = jsonObject.opt("data") as? String

                // The first non-empty value wins, checked in this order: data.payurl,
                // data.pay_url, top-level payurl, top-level pay_url. optString yields an empty
                // string for missing keys, so absent fields fall through to the next case.
                val payurl = when {
                    dataObj?.optString("payurl")?.isNotEmpty() == true -> dataObj.optString("payurl")
                    dataObj?.optString("pay_url")?.isNotEmpty() == true -> dataObj.optString("pay_url")
                    jsonObject.optString("payurl")?.isNotEmpty() == true -> jsonObject.optString("payurl")
                    jsonObject.optString("pay_url")?.isNotEmpty() == true -> jsonObject.optString("pay_url")
                    else -> null
                }

                // Strips a leading bracketed numeric prefix, e.g. "[1001] Order paid" becomes
                // "Order paid".
                val displayMsg = msg?.replace(Regex("^\\[\\d+\\]\\s*"), "") ?: msg

                // Treat code "1", or an empty code with HTTP 2xx, as success
                if (code == "1" || (code.isEmpty() && responseCode in 200..299)) {
                    // Example: HTTP 200 with body {"data":{"payurl":"x"}} has no code, so it
                    // succeeds with payurl "x"; the same body with HTTP 400 fails.
                    Result.success(CheckoutResponse(true, displayMsg, payurl, responseText))
                } else {
                    // Picks the first non-empty text from top-level msg or message, then data.msg,
                    // data.message, data.error, top-level error, and finally a string-valued data.
                    val finalMsg = msg.takeIf { !it.isNullOrEmpty() }
                        ?: dataObj?.optString("msg")?.takeIf { !it.isNullOrEmpty() }
                        ?: dataObj?.optString("message")?.takeIf { !it.isNullOrEmpty() }
                        ?: dataObj?.optString("error")?.takeIf { !it.isNullOrEmpty() }
                        ?: jsonObject.optString("error")?.takeIf { !it.isNullOrEmpty() }
                        ?: dataStr?.takeIf { it.isNotEmpty() }

                    android.util.Log.e("AuthService", "Checkout failed with code $code: $finalMsg")
                    // The message puts the server code in brackets, the same form the success path
                    // strips from msg.
                    Result.failure(CheckoutException("[$code] $finalMsg", responseText))
                }
            } finally {
                // Runs before the outer catch, so the connection is released both on success and
                // when an error is thrown.
                connection.disconnect()
            }
        } catch (e: Exception) {
            // Catches exceptions from URL creation, I/O and JSON parsing, so callers only see
            // these errors through the Result.
            android.util.Log.e("AuthService", "Checkout error", e)
            Result.failure(e)
        }
    }

    /**
     * Loads home data and returns the data object serialized as a JSON string. Success requires
     * code "000000", or no code with an HTTP 2xx status. Any other code, or an empty code with a
     * non-2xx status, becomes a failure carrying the message or "Unknown error".
     */
    private suspend fun doFetchHomeConfig(): Result<String> = withContext(Dispatchers.IO) {
        try {
            val url = URL("http://203.0.113.10:7777/api/v1/home/data")
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "GET"
                connection.setRequestProperty("User-Agent", HTTPClient.userAgent)
                connection.setRequestProperty("Accept", "application/json")
                connection.setRequestProperty("os", "android")

                // Add device_id to header
                val deviceId = Settings.getDeviceId()
                if (deviceId.isNotEmpty()) {
                    connection.setRequestProperty("device_id", deviceId)
                }

                connection.doInput = true

                val responseCode = connection.responseCode
                val responseStream = if (responseCode in 200..299) {
                    connection.inputStream
                } else {
                    connection.errorStream
                }

                if (responseStream == null) {
                    throw IOException("No response body")
                }

                val responseText = BufferedReader(InputStreamReader(responseStream, Charsets.UTF_8)).use {
                    it.readText()
                }

                val jsonObject = JSONObject(responseText)
                val code = jsonObject.optString("code", "")
                val msg = jsonObject.optString("msg", jsonObject.optString("message", null))

                // Example: HTTP 500 with code "000000" still passes this check, while HTTP 200
                // with code "1" fails.
                if (code != "000000" && (code.isNotEmpty() || responseCode !in 200..299)) {
                    val finalMsg = msg ?: "Unknown error"
                    android.util.Log.e("AuthService", "Fetch home data failed with code $code: $finalMsg")
                    return@withContext Result.failure(Exception("[$code] $finalMsg"))
                }

                // Parse config.navigation_url and store it in Settings, then return full data
                try {
                    // Reading navigation_url is wrapped in its own try, so a malformed config is
                    // only logged and never fails the fetch.
                    val dataObj = jsonObject.optJSONObject("data")
                    val configObj = dataObj?.optJSONObject("config")
                    if (configObj != null) {
                        var navUrl = configObj.optString("navigation_url", "")
                        if (navUrl.isNotEmpty()) {
                            if (!navUrl.startsWith("http://") && !navUrl.startsWith("https://")) {
                                navUrl = "https://$navUrl"
                            }
                            Settings.setNavigationUrl(navUrl)
                        } else {
                            android.util.Log.w("AuthService", "[NAV_URL] navigation_url is empty, not updating Settings")
                        }
                    } else {
                        android.util.Log.w("AuthService", "[NAV_URL] config object not found in data, full data=$dataObj")
                    }
                } catch (e: Exception) {
                    android.util.Log.e("AuthService", "[NAV_URL] Failed to parse config.navigation_url", e)
                }

                // Gives "{}" when data is absent or not an object, so a successful result is
                // always a JSON object string.
                val dataStr = jsonObject.optJSONObject("data")?.toString() ?: "{}"
                Result.success(dataStr)
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            android.util.Log.e("AuthService", "Fetch home config error", e)
            Result.failure(e)
        }
    }

    /**
     * Asks the server whether platform at currentVersionCode needs an update. Returns success with
     * null when data is missing or needUpdate is false, and with an AppVersionInfo otherwise. Only
     * platform is URL-encoded into the query, since the version code is an Int.
     */
    suspend fun fetchAppVersionInfo(platform: String, currentVersionCode: Int): Result<AppVersionInfo?> = withContext(Dispatchers.IO) {
        try {
            val url = URL("http://203.0.113.10:7777/api/v1/app/version?platform=${java.net.URLEncoder.encode(platform, "UTF-8")}&currentVersionCode=$currentVersionCode")
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "GET"
                connection.setRequestProperty("User-Agent", HTTPClient.userAgent)
                connection.setRequestProperty("Accept", "application/json")
                connection.setRequestProperty("os", "android")
                val deviceId = Settings.getDeviceId()
                if (deviceId.isNotEmpty()) {
                    connection.setRequestProperty("device_id", deviceId)
                }
                connection.doInput = true

                val responseCode = connection.responseCode
                val responseStream = if (responseCode in 200..299) connection.inputStream else connection.errorStream
                if (responseStream == null) {
                    throw IOException("No response body")
                }
                val responseText = BufferedReader(InputStreamReader(responseStream, Charsets.UTF_8)).use {
                    it.readText()
                }
                val jsonObject = JSONObject(responseText)
                val code = jsonObject.optString("code", "")
                // Unlike the other calls, missing msg and message default to the empty string
                // here, so the failure text never holds null.
                val msg = jsonObject.optString("msg", jsonObject.optString("message", ""))
                // Same success rule as the home data call: code "000000", or an empty code with
                // HTTP 2xx.
                if (code != "000000" && (code.isNotEmpty() || responseCode !in 200..299)) {
                    android.util.Log.e("AuthService", "Fetch app version failed with code $code: $msg")
                    return@withContext Result.failure(Exception("[$code] $msg"))
                }

                val dataObj = jsonObject.optJSONObject("data") ?: return@withContext Result.success(null)
                val needUpdate = dataObj.optBoolean("needUpdate", false)
                if (!needUpdate) return@withContext Result.success(null)

                // Accepts forceUpdate as a boolean or a number: true maps to 1, while a numeric 1
                // reads as false through optBoolean and is then taken by optInt.
                val forceUpdateInt = when {
                    dataObj.has("forceUpdate") -> {
                        val b = dataObj.optBoolean("forceUpdate", false)
                        if (b) 1 else dataObj.optInt("forceUpdate", 0)
                    }
                    else -> dataObj.optInt("forceUpdate", 0)
                }
                val info = AppVersionInfo(
                    dialogContent = dataObj.optString("dialogContent", ""),
                    dialogTitle = dataObj.optString("dialogTitle", "发现新版本"),
                    downloadUrl = dataObj.optString("downloadUrl", ""),
                    forceUpdate = if (forceUpdateInt == 1) 1 else 0,
                    needUpdate = true,
                    platform = dataObj.optString("platform", platform),
                    versionCode = dataObj.optInt("versionCode", 0),
                    versionName = dataObj.optString("versionName", "")
                )
                Result.success(info)
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            // Errors are logged and returned as Result.failure, the same as in the other calls.
            android.util.Log.e("AuthService", "fetchAppVersionInfo error", e)
            Result.failure(e)
        }
    }
}
