/*
 * Sends links that use any of seven listed app schemes out of the WebView to other apps and, once
 * a page finishes, injects safe-area data and a script, then asks the page or the fragment to
 * refresh its data. Both shouldOverrideUrlLoading overloads and onPageStarted test the same prefix
 * list and build the intent with schemeLinkIntent. A started activity consumes the load, while a
 * failed start lets the WebView carry on. onPageFinished picks its refresh by the first URL
 * substring that matches. Every path that calls requireContext needs the fragment attached, since
 * requireContext throws otherwise.
 */
package io.nekohasekai.sfa.ui.main

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.WebSafeAreaManager

/**
 * An intent:// link is parsed into the intent that it names, and only a browsable activity may take
 * it; any other link is viewed as it is.
 */
internal fun schemeLinkIntent(url: String): Intent =
    if (url.startsWith("intent://")) {
        // Intent.parseUri reads the action, data, package and extras out of the URI and throws
        // URISyntaxException on a malformed link, which each caller catches and logs.
        Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
            // Adding CATEGORY_BROWSABLE and clearing component and selector stops the link from
            // naming a specific class or a selector intent, so it resolves only to activities that
            // declare themselves browsable.
            addCategory(Intent.CATEGORY_BROWSABLE)
            component = null
            selector = null
        }
    } else {
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

/**
 * 自定义WebViewClient，用于拦截自定义 scheme 和处理页面完成事件
 */
class MyFragmentWebViewClient(private val fragment: MyFragment) : WebViewClient() {
    
    /**
     * Returning true tells the WebView the app has handled the link and must not load it;
     * returning false lets the WebView load it itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        
        // 拦截自定义 scheme（微信、支付宝等）
        if (url.startsWith("weixin://") || url.startsWith("alipay://") || url.startsWith("alipays://") ||
            url.startsWith("mqqapi://") || url.startsWith("intent://") || url.startsWith("alipayqr://") ||
            url.startsWith("mqqwpa://")) {
            // startActivity throws ActivityNotFoundException when no app takes the intent, and the
            // catch then returns false so the WebView tries the URL itself.
            try {
                val intent = schemeLinkIntent(url)
                fragment.requireContext().startActivity(intent)
                return true
            } catch (e: Exception) {
                Log.e("MyFragment", "无法打开 URL: $url", e)
                // 如果无法打开应用，交给 WebView 继续加载
                return false
            }
        }
        
        // http, https and any scheme not in the list load in the WebView as usual.
        return false
    }
    
    /**
     * This older String overload is deprecated on newer API levels but repeats the same list and
     * outcome, so the two prefix lists must be changed together.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val urlString = url
        
        // 拦截自定义 scheme（微信、支付宝等）- 旧版本 API
        if (urlString.startsWith("weixin://") || urlString.startsWith("alipay://") || urlString.startsWith("alipays://") ||
            urlString.startsWith("mqqapi://") || urlString.startsWith("intent://") || urlString.startsWith("alipayqr://") ||
            urlString.startsWith("mqqwpa://")) {
            try {
                val intent = schemeLinkIntent(urlString)
                fragment.requireContext().startActivity(intent)
                return true
            } catch (e: Exception) {
                Log.e("MyFragment", "无法打开 URL: $urlString", e)
                // 如果无法打开应用，交给 WebView 继续加载
                return false
            }
        }
        
        return false
    }
    
    /**
     * This catches a listed scheme whose load still reached page start, e.g. through a redirect.
     * The load is stopped before the intent is sent so the WebView does not keep loading a URL it
     * cannot render.
     */
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        url.let { urlString ->
            // 拦截自定义 scheme，在页面开始加载时就处理
            if (urlString.startsWith("weixin://") || urlString.startsWith("alipay://") || 
                urlString.startsWith("alipays://") || urlString.startsWith("mqqapi://") || 
                urlString.startsWith("intent://") || urlString.startsWith("alipayqr://") || 
                urlString.startsWith("mqqwpa://")) {
                // 停止加载该页面
                view.stopLoading()
                // Nothing is returned here, so a failed start is only logged and the load stays
                // stopped.
                try {
                    val intent = schemeLinkIntent(urlString)
                    fragment.requireContext().startActivity(intent)
                } catch (e: Exception) {
                    Log.e("MyFragment", "无法打开 URL: $urlString", e)
                }
            }
        }
    }
    
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        
        // 注入安全区域数据
        WebSafeAreaManager.injectToWebView(view, fragment.requireContext())
        
        // 注入JavaScript以拦截自定义scheme
        val interceptSchemeScript = """
            (function() {
                var originalLocation = window.location;
                var originalHref = originalLocation.href;
                var originalReplace = originalLocation.replace;
                var originalAssign = originalLocation.assign;
                
                // 拦截 location.href 赋值
                Object.defineProperty(window.location, 'href', {
                    set: function(url) {
                        console.log('拦截到 location.href 跳转:', url);
                        if (url && (url.startsWith('weixin://') || 
                            url.startsWith('alipay://') || 
                            url.startsWith('alipays://') ||
                            url.startsWith('mqqapi://') ||
                            url.startsWith('intent://') ||
                            url.startsWith('alipayqr://') ||
                            url.startsWith('mqqwpa://'))) {
                            console.log('检测到自定义 scheme，通过 Android 打开:', url);
                            if (window.Android && window.Android.openUrl) {
                                window.Android.openUrl(url);
                            } else {
                                originalHref = url;
                            }
                        } else {
                            originalHref = url;
                        }
                    },
                    get: function() {
                        return originalHref;
                    }
                });
                
                // 拦截 location.replace
                window.location.replace = function(url) {
                    console.log('拦截到 location.replace 跳转:', url);
                    if (url && (url.startsWith('weixin://') || 
                        url.startsWith('alipay://') || 
                        url.startsWith('alipays://') ||
                        url.startsWith('mqqapi://') ||
                        url.startsWith('intent://') ||
                        url.startsWith('alipayqr://') ||
                        url.startsWith('mqqwpa://'))) {
                        console.log('检测到自定义 scheme，通过 Android 打开:', url);
                        if (window.Android && window.Android.openUrl) {
                            window.Android.openUrl(url);
                        }
                    } else {
                        originalReplace.call(originalLocation, url);
                    }
                };
                
                // 拦截 location.assign
                window.location.assign = function(url) {
                    console.log('拦截到 location.assign 跳转:', url);
                    if (url && (url.startsWith('weixin://') || 
                        url.startsWith('alipay://') || 
                        url.startsWith('alipays://') ||
                        url.startsWith('mqqapi://') ||
                        url.startsWith('intent://') ||
                        url.startsWith('alipayqr://') ||
                        url.startsWith('mqqwpa://'))) {
                        console.log('检测到自定义 scheme，通过 Android 打开:', url);
                        if (window.Android && window.Android.openUrl) {
                            window.Android.openUrl(url);
                        }
                    } else {
                        originalAssign.call(originalLocation, url);
                    }
                };
            })();
        """.trimIndent()
        
        // The script is evaluated after every finished load, because a new document starts without
        // it. It checks each URL given to location.href, replace or assign against the same seven
        // prefixes. It passes matches to window.Android.openUrl when the page exposes it and sends
        // other URLs to the saved originals. The null callback discards the script's result.
        view.evaluateJavascript(interceptSchemeScript, null)
        
        // 检测页面类型并重新获取对应的数据
        when {
            // when takes only the first matching branch, so order matters: a URL holding both
            // "user_profile" and "transfer" only refetches the profile. Each page call is posted
            // so it runs after this callback returns, and it first checks window.Android, so a
            // page without that bridge method does nothing.
            url.contains("user_profile") -> {
                // 页面加载完成后，重新获取用户信息
                view.post {
                    view.evaluateJavascript("if (window.Android && window.Android.getUserInfo) { window.Android.getUserInfo(); }", null)
                }
            }
            url.contains("subscription") -> {
                // 页面加载完成后，重新获取套餐数据
                view.post {
                    view.evaluateJavascript("if (window.Android && window.Android.fetchPlans) { window.Android.fetchPlans(); }", null)
                }
            }
            url.contains("order_list") -> {
                // 页面加载完成后，重新获取订单数据
                view.post {
                    view.evaluateJavascript("if (window.Android && window.Android.fetchOrders) { window.Android.fetchOrders(); }", null)
                }
            }
            url.contains("ticket_list") -> {
                // 页面加载完成后，重新获取工单数据
                view.post {
                    view.evaluateJavascript("if (window.Android && window.Android.fetchTickets) { window.Android.fetchTickets(); }", null)
                }
            }
            // The transfer page is refreshed from native code through the fragment instead of by a
            // page script.
            url.contains("transfer") -> {
                // 页面加载完成后，更新转账页面内容
                view.post {
                    fragment.updateTransferPageContent()
                }
            }
            // Every remaining URL that lacks "login" lands here, so login pages get no refresh at
            // all.
            !url.contains("login") -> {
                // 默认页面加载完成后，强制重新加载页面内容
                view.post {
                    fragment.updatePageContent(true)
                }
                
                // 如果用户UUID为空，延迟后再次更新页面内容
                if (Settings.manualAccount.userUuid.isEmpty()) {
                    // The UUID is checked only once, at load time. If it is empty,
                    // updatePageContent(true) runs again 1000 ms and 3000 ms later, three calls in
                    // all, even if the UUID arrives in between.
                    view.postDelayed({
                        fragment.updatePageContent(true)
                    }, 1000)
                    
                    // 再次尝试更新页面内容
                    view.postDelayed({
                        fragment.updatePageContent(true)
                    }, 3000)
                }
            }
        }
    }
}
