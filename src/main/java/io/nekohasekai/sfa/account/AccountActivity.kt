package io.nekohasekai.sfa.account

import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.database.Profile
import io.nekohasekai.sfa.database.ProfileManager
import io.nekohasekai.sfa.database.TypedProfile
import java.io.File
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Embeds the account web page. The `YaliApp` JavaScript bridge receives the
 * subscription URL from the page and provisions a profile from it.
 */
class AccountActivity : ComponentActivity() {

    companion object {
        /**
         * The account portal. The account.portal.base system property points it elsewhere (the
         * board stub on this machine, in the tests).
         */
        val PORTAL_BASE: String = System.getProperty("account.portal.base") ?: "https://www.account-portal.example/"
    }

    private lateinit var webView: WebView

    /** Provision a remote profile from the subscription URL the account page provides. */
    private fun provision(url: String) {
        // Trust only URLs from the official account domain.
        if (!url.startsWith(PORTAL_BASE)) return
        // Each accepted URL replaces the stored one once its profile exists; a URL equal to the
        // stored one is already provisioned and adds no second profile.
        val prefs = getSharedPreferences("yali_account", MODE_PRIVATE)
        if (prefs.getString("subscription_url", null) == url) return
        // lifecycleScope cancels this work if the activity is destroyed first.
        lifecycleScope.launch {
            val profile = TypedProfile()
            profile.type = TypedProfile.Type.Remote
            profile.remoteURL = url
            profile.autoUpdate = true
            profile.autoUpdateInterval = 30
            profile.lastUpdated = Date()

            val configsDir = File(filesDir, "configs")
            val path = File(configsDir, ProfileManager.nextFileID().toString() + ".json")
            path.parentFile?.mkdirs()
            // The file already holds an empty JSON object before the profile refers to it.
            path.writeText("{}")
            profile.path = path.path

            val newProfile = Profile(name = "Yali Accelerator", typed = profile)
            newProfile.userOrder = ProfileManager.nextOrder()
            ProfileManager.create(newProfile, true)
            prefs.edit().putString("subscription_url", url).apply()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)

        webView = findViewById<WebView>(R.id.account_webview)!!
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Bridge methods are called on a WebView background thread, not the main thread. Profile
        // creation is therefore handed to a coroutine.
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun subscription(url: String) {
                provision(url)
            }
        }, "YaliApp")
        webView.webViewClient = object : WebViewClient() {
            // Returning true cancels the navigation. A URL with no host also gives true and is
            // blocked.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Only the account host is loaded inside the WebView; other navigation is blocked.
                return request.url.host != Uri.parse(PORTAL_BASE).host
            }
        }
        webView.loadUrl(PORTAL_BASE + "#/auth")
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
