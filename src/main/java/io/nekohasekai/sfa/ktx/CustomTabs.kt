package io.nekohasekai.sfa.ktx

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opens the URL in a Custom Tab (the default browser when none supports Custom Tabs). */
fun Context.launchCustomTab(url: String) {
    CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(url))
}
