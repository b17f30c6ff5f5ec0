/*
 * Fetches the home configuration, stores the Telegram links on the bridge, and forwards the banner
 * list and invite text to the page's window.onHomeConfigFetched. Parsing and the bridge field
 * writes happen in the calling coroutine; only the WebView call and the toasts are posted to
 * bridge.mainHandler. A body that is not a JSON object ends in a parse-error toast. A failed
 * request ends in a toast carrying the error message.
 */
package io.nekohasekai.sfa.ui.main

import android.util.Log
import android.widget.Toast
import io.nekohasekai.sfa.utils.AuthService
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun fetchHomeConfig(bridge: MyFragment.MyPageBridge) {
    AuthService.fetchHomeConfig().fold(
        onSuccess = { responseString ->
            try {
                val json = JSONObject(responseString)
                // Extract config fields
                val config = json.optJSONObject("config")
                if (config != null) {
                    // Both links are overwritten only when a config object exists. Without one,
                    // they keep whatever values the bridge already held.
                    bridge.telegramLink = config.optString("telegram_link", "")
                    bridge.telegramBusinessLink = config.optString("telegram_business_link", "")
                }

                // Fallback: If not inside config, try top-level (defensive)
                if (bridge.telegramBusinessLink.isEmpty()) {
                    // This fallback is consulted only while the business link is still empty,
                    // whether config was missing or lacked the key.
                    bridge.telegramBusinessLink = json.optString("telegram_business_link", "")
                }

                // Extract bannerList and inviteContent
                val bannerList = json.optJSONArray("bannerList")
                // The invite text uses the opposite priority: top level first, then config.
                var inviteContent = json.optString("invite_page_content", "")
                if (inviteContent.isEmpty() && config != null) {
                    inviteContent = config.optString("invite_page_content", "")
                }

                // Build passthrough object for onHomeConfigFetched
                val resultObj = JSONObject()
                // A missing bannerList becomes an empty array, so the page always receives both
                // keys.
                resultObj.put("bannerList", bannerList ?: JSONArray())
                resultObj.put("invite_page_content", inviteContent)
                
                // Pass to WebView
                bridge.mainHandler.post {
                    onConfigParsed(resultObj, bridge)
                }
            } catch (e: Exception) {
                Log.e("MyPageBridge", "Failed to parse fetchHomeConfig response", e)
                bridge.mainHandler.post { showParseError(bridge) }
            }
        },
        onFailure = { error ->
            Log.e("MyPageBridge", "fetchHomeConfig failed", error)
            bridge.mainHandler.post {
                showFetchError(error, bridge)
            }
        }
    )
}

private fun onConfigParsed(resultObj: JSONObject, bridge: MyFragment.MyPageBridge) {
    // The JSON text of resultObj is inlined as a JavaScript object literal, so the page needs no
    // JSON.parse.
    bridge.fragment.binding.myWebView.evaluateJavascript(
        "if (window.onHomeConfigFetched) { window.onHomeConfigFetched($resultObj); }",
        null
    )
}

private fun showParseError(bridge: MyFragment.MyPageBridge) {
    Toast.makeText(bridge.context, "解析首页配置数据失败", Toast.LENGTH_SHORT).show()
}

private fun showFetchError(error: Throwable, bridge: MyFragment.MyPageBridge) {
    // This uses the same prefix stripping as the payment toasts: '[500] timeout' is shown as
    // 'timeout'.
    val message = (error.message ?: "未知错误").replace(Regex("^\\[\\d+\\]\\s*"), "")
    Toast.makeText(bridge.context, "获取首页配置失败: $message", Toast.LENGTH_SHORT).show()
}
