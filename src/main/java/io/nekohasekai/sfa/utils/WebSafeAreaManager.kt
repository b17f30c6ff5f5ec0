package io.nekohasekai.sfa.utils

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * Gives the app's local HTML pages the screen's safe area (status bar on top, navigation bar at
 * the bottom), in CSS pixels, as the CSS variables --safe-area-top / --safe-area-bottom and
 * through the window.SafeArea bridge.
 */
object WebSafeAreaManager {

    private fun insets(context: Context): Pair<Int, Int> {
        val resources = context.resources
        val density = resources.displayMetrics.density
        fun dimen(name: String): Int {
            @SuppressLint("DiscouragedApi", "InternalInsetResource")
            val id = resources.getIdentifier(name, "dimen", "android")
            return if (id != 0) (resources.getDimensionPixelSize(id) / density).toInt() else 0
        }
        return dimen("status_bar_height") to dimen("navigation_bar_height")
    }

    fun attachJavascriptBridge(webView: WebView, context: Context) {
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun getInsets(): String = insets(context).let { (top, bottom) -> "{\"top\":$top,\"bottom\":$bottom}" }
        }, "SafeArea")
    }

    fun injectToWebView(webView: WebView, context: Context) {
        val (top, bottom) = insets(context)
        webView.evaluateJavascript(
            "document.documentElement.style.setProperty('--safe-area-top','${top}px');" +
                "document.documentElement.style.setProperty('--safe-area-bottom','${bottom}px');",
            null
        )
    }

    /** Loads an HTML file of the app's assets, e.g. "h5/my_page/index.html". */
    fun loadLocalHtml(webView: WebView, context: Context, path: String) {
        webView.loadUrl("file:///android_asset/$path")
    }
}
