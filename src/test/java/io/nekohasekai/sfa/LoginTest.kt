/*
 * Drives the board's login screen under Robolectric against the passport stub, typing credentials
 * into the screen's text fields and then checking what the app stores in Settings, which toast it
 * shows and how wide it lays out its fields. The rule chain runs the logged-out reset before the
 * activity launches, so every test starts on the login screen. Field entry depends on the order of
 * editable nodes in the semantics tree: email first, then password. Waits go through waitFor,
 * which polls in real time because the app's requests run off the main thread.
 */
package io.nekohasekai.sfa

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.nekohasekai.sfa.compose.BoardActivity
import io.nekohasekai.sfa.database.Settings
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class LoginTest {
    /**
     * Launches BoardActivity for each test; it sits inside the logged-out rule, so the account
     * settings are cleared before the activity reads them.
     */
    private val compose = createAndroidComposeRule<BoardActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(PassportStub.loggedOut()).around(compose)

    private fun logIn(email: String, password: String) {
        // Takes the editable nodes in tree order, so this assumes the email field comes before the
        // password field and no other text field precedes them.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(email)
        fields[1].performTextInput(password)
        compose.onNodeWithText("Continue").performClick()
    }

    /** Also the README's start command: prints the screen's semantics tree, and saves a screenshot under native graphics. */
    @Test
    fun startShowsLoginScreen() {
        compose.onNodeWithText("Log in").assertExists()
        compose.onNodeWithText("Create account").assertExists()
        println(compose.onRoot(useUnmergedTree = true).printToString())
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val view = compose.activity.window.decorView
            val image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            // Drawing runs on the UI thread into an ARGB bitmap the size of the decor view; the
            // PNG path is relative to the test's working directory.
            compose.runOnUiThread { view.draw(Canvas(image)) }
            File("target/board-start.png").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    @Test
    fun knownUserLogsInToMain() {
        logIn("demo@example.com", "demo12345")
        // Leaving the login screen removes every "Log in" text, and only after that are the stored
        // settings checked.
        compose.waitFor { compose.onAllNodesWithText("Log in").fetchSemanticsNodes().isEmpty() }
        assertTrue(Settings.accountLoggedIn)
        // The stored auth data must carry the Bearer prefix, not just be non-empty.
        assertTrue(Settings.accountAuthData.startsWith("Bearer "))
        // Main's Home tab shows the user's traffic from the stub: 1 GiB up + 5 GiB down of 100 GiB.
        compose.waitFor { compose.onAllNodesWithText("Used 6.0 GB").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        logIn("demo@example.com", "wrong-password")
        // The toast appears only after the failed request returns, so the test waits for any toast
        // before comparing its text; the login screen must still be showing.
        compose.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Incorrect email or password", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Log in").assertExists()
    }

    @Test
    fun emptyEmailShowsFieldError() {
        // The errors are asserted right after the click with no wait, so empty fields are caught
        // before any request is sent, and both messages show at once.
        compose.onNodeWithText("Continue").performClick()
        compose.onNodeWithText("Please enter your email").assertExists()
        compose.onNodeWithText("Please enter your password").assertExists()
    }

    @Test
    @Config(qualifiers = "w900dp-h1000dp")
    fun fieldsStopAt480dpOnAWideScreen() {
        for (field in compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes()) {
            // boundsInRoot is in pixels, so dividing by density gives dp; under the w900dp
            // qualifier a field that filled the width would measure about 900 dp and fail the 480
            // dp cap.
            val widthDp = field.boundsInRoot.width / compose.activity.resources.displayMetrics.density
            assertTrue("field is $widthDp dp wide", widthDp <= 480f)
        }
    }
}
