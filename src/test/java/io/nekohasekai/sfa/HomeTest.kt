/*
 * Robolectric Compose tests of Home and Profile, run against PassportStub's users. demo has a plan
 * and 100 GB, alice has no plan, and erin has 1.0 GB with the traffic used up. Each test logs in
 * through the login fields and then waits for the traffic card's total as a sign that Home has
 * loaded. Some tests set state beforehand, either in Settings or on the stub. The tests cover the
 * profile data, the notice and update banner, the domain link, the selected line, pull-to-refresh,
 * overlay navigation, logout, an expired session, used-up traffic and the debug password dialog.
 */
package io.nekohasekai.sfa

import android.content.Intent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.nekohasekai.sfa.compose.BoardActivity
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.UserServerLine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class HomeTest {
    private val compose = createAndroidComposeRule<BoardActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(PassportStub.loggedOut()).around(compose)

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Logs in and waits for Home to show the loaded traffic card. */
    private fun logInToHome(email: String, password: String, loadedText: String) {
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(email)
        fields[1].performTextInput(password)
        compose.onNodeWithText("Continue").performClick()
        // The total differs per user, e.g. "Total 100 GB" for demo, so it also shows that the
        // right account loaded.
        compose.waitFor { shows(loadedText) }
    }

    private fun openProfile(email: String) {
        compose.onNodeWithContentDescription("Profile").performClick()
        compose.waitFor { shows(email) }
    }

    @Test
    fun profileShowsEmailPlanAndExpiry() {
        logInToHome("demo@example.com", "demo12345", "Total 100 GB")
        openProfile("demo@example.com")
        compose.onNodeWithText("Basic").assertExists()
        compose.onNodeWithText("2100-01-01").assertExists()
        compose.onNodeWithText("Active").assertExists()
        compose.onNodeWithText("CN\u00a5 12.50").assertExists()
    }

    @Test
    fun userWithoutPlanSeesNoSubscription() {
        logInToHome("alice@mail.example", "alice12345", "Total 0.00 MB")
        openProfile("alice@mail.example")
        compose.onNodeWithText("No plan").assertExists()
        compose.onNodeWithText("Inactive").assertExists()
        compose.onNodeWithText("Purchase").assertExists()
    }

    @Test
    fun homeShowsNoticeUpdateAndLatestDomain() {
        logInToHome("demo@example.com", "demo12345", "Total 100 GB")
        compose.onNodeWithText("Welcome").assertExists()
        // The update notice arrives after the traffic card, so it is awaited rather than asserted.
        compose.waitFor { shows("请立即下载最新版本 V6.2.0") }
        compose.onNodeWithText("WWW.EXAMPLE.COM").performScrollTo().performClick()
        // Robolectric records the started intent instead of opening a browser, so it can be
        // inspected here.
        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The domain is shown in capitals but opened as a lowercase https URL with a trailing
        // slash.
        assertEquals("https://www.example.com/", opened.dataString)
    }

    @Test
    fun homeShowsTheSelectedLine() {
        // A name with no leading emoji and no region: the card falls back to the globe icon.
        Settings.boardSelectedUserServerJson = UserServerLine(7, "Line A", "vmess", listOf("IPLC"), true).toStoredJson()
        logInToHome("demo@example.com", "demo12345", "Total 100 GB")
        compose.onNodeWithText("Line A").assertExists()
        compose.onNodeWithText("vmess · IPLC · 1X").assertExists()
        Settings.boardSelectedUserServerJson = ""
    }

    @Test
    fun pullToRefreshReloads() {
        logInToHome("demo@example.com", "demo12345", "Total 100 GB")
        // The first scrollable node is taken as Home's list; swiping it down triggers
        // pull-to-refresh.
        compose.onAllNodes(hasScrollAction())[0].performTouchInput { swipeDown() }
        compose.waitFor { ShadowToast.getTextOfLatestToast() == "Updated" }
        // Coming back to Main from an overlay is no new refresh, so no second "Updated".
        val toasts = ShadowToast.shownToastCount()
        openProfile("demo@example.com")
        compose.onNodeWithText("Online support").performScrollTo().performClick()
        compose.waitFor { shows("Start a new conversation") }
        // The back press goes through the activity's dispatcher on the UI thread, as a real back
        // gesture would.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitFor { shows("demo@example.com") }
        // Lets any work started by the return to Main finish, so a late toast would be counted.
        compose.waitForIdle()
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun profileRowOpensItsOverlayAndBackReturnsToMain() {
        logInToHome("demo@example.com", "demo12345", "Total 100 GB")
        openProfile("demo@example.com")
        compose.onNodeWithText("Online support").performScrollTo().performClick()
        compose.waitFor { shows("Start a new conversation") }
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitFor { shows("demo@example.com") }
    }

    @Test
    fun logoutReturnsToLogin() {
        logInToHome("demo@example.com", "demo12345", "Total 100 GB")
        openProfile("demo@example.com")
        compose.onNodeWithText("Log out").performScrollTo().performClick()
        compose.waitFor { shows("Log in") }
        assertFalse(Settings.accountLoggedIn)
    }

    @Test
    fun expiredSessionReturnsToLogin() {
        logInToHome("demo@example.com", "demo12345", "Total 100 GB")
        // The stub drops demo's sessions, so the next refresh's request is refused and the app
        // must return to login.
        PassportStub.get("/stub/drop-sessions?email=demo@example.com")
        compose.onAllNodes(hasScrollAction())[0].performTouchInput { swipeDown() }
        compose.waitFor { shows("Log in") }
        assertFalse(Settings.accountLoggedIn)
    }

    @Test
    fun connectWithTrafficUsedUpShowsTheToast() {
        logInToHome("erin@mail.example", "erin12345", "Total 1.0 GB")
        // erin's traffic is used up, so starting is refused with a toast.
        compose.onNodeWithContentDescription("Start").performClick()
        compose.waitFor { ShadowToast.getTextOfLatestToast() == "Your traffic is used up" }
    }

    /**
     * The password dialog is wider than a phone's preferred dialog width, and Robolectric lays such
     * a dialog out again and again, so this test runs on a tablet-wide screen.
     */
    @Test
    @Config(qualifiers = "w700dp-h1000dp")
    fun dashboardTitleAsksForTheDebugPasswordAndRefusesAWrongOne() {
        logInToHome("demo@example.com", "demo12345", "Total 100 GB")
        compose.onNodeWithContentDescription("Dashboard").performClick()
        // A long press on the Dashboard title opens the debug password prompt.
        compose.onNodeWithText("Dashboard").performTouchInput { longClick() }
        compose.waitFor { shows("Enter debug password") }
        compose.onNode(hasSetTextAction()).performTextInput("wrong")
        compose.onNodeWithText("OK").performClick()
        compose.waitFor { !shows("Enter debug password") }
        // With a wrong password the dialog closes, but the debug information must not appear.
        assertFalse(shows("Current IP"))
    }
}
