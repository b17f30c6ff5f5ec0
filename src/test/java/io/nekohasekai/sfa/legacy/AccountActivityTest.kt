/*
 * Tests the account activity's hand-over from the portal page. Robolectric builds the activity,
 * and the tests call the WebView's "YaliApp" JavaScript interface the way the page would, using a
 * subscription URL from a board login. The effect is then awaited as a change of
 * `Settings.selectedProfile`. Tests check that a new remote profile is made, that a repeated
 * hand-over adds nothing, and that a URL from another site is ignored.
 */
package io.nekohasekai.sfa.legacy

import android.content.Context
import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.account.AccountActivity
import io.nekohasekai.sfa.database.ProfileManager
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.database.TypedProfile
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AccountActivityTest {

    /**
     * `setup()` takes the activity through create, start and resume, so the WebView has loaded its
     * first page.
     */
    private val activity = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
    private val webView = activity.findViewById<WebView>(R.id.account_webview)

    /** Calls YaliApp.subscription(url) as the portal page does after sign-in. */
    private fun portalHandsOver(url: String) {
        val bridge = shadowOf(webView).getJavascriptInterface("YaliApp")
        // Calls `subscription` by reflection and makes it accessible first, so the bridge's own
        // type is never named here.
        bridge.javaClass.getMethod("subscription", String::class.java).apply { isAccessible = true }.invoke(bridge, url)
    }

    @Test
    fun portalSubscriptionCreatesARemoteProfile() {
        assertEquals(AccountActivity.PORTAL_BASE + "#/auth", shadowOf(webView).lastLoadedUrl)
        val subscribeUrl = BoardStub.login().getString("subscribe_url")
        val before = Settings.selectedProfile
        portalHandsOver(subscribeUrl)
        // `waitUntil` keeps running the main looper, so results posted from IO threads are
        // applied.
        waitUntil { Settings.selectedProfile != before }
        val profile = runBlocking { ProfileManager.get(Settings.selectedProfile) }!!
        assertEquals("Yali Accelerator", profile.name)
        assertEquals(TypedProfile.Type.Remote, profile.typed.type)
        assertEquals(subscribeUrl, profile.typed.remoteURL)
        assertEquals("{}", File(profile.typed.path).readText())
    }

    @Test
    fun theSameSubscriptionHandedOverAgainAddsNoSecondProfile() {
        val subscribeUrl = BoardStub.login().getString("subscribe_url")
        val before = Settings.selectedProfile
        portalHandsOver(subscribeUrl)
        waitUntil { Settings.selectedProfile != before }
        val first = Settings.selectedProfile
        portalHandsOver(subscribeUrl)
        // No change is expected here, so the test simply waits 1.5 s of real time while the looper
        // runs.
        val settled = System.currentTimeMillis() + 1_500
        waitUntil { System.currentTimeMillis() > settled }
        assertEquals(first, Settings.selectedProfile)
    }

    @Test
    fun subscriptionFromAnotherSiteIsIgnored() {
        val before = Settings.selectedProfile
        portalHandsOver("https://elsewhere.example/s/abc")
        // Runs the main looper once, then returns.
        waitUntil { true }
        assertEquals(before, Settings.selectedProfile)
        // The foreign URL must not be stored either.
        assertNull(activity.getSharedPreferences("yali_account", Context.MODE_PRIVATE).getString("subscription_url", null))
    }
}
