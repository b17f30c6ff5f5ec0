/*
 * Robolectric Compose tests of the password change in the Account settings overlay, run against
 * PassportStub. The rule chain starts from PassportStub.loggedOut. newUser then registers a fresh
 * email through the stub's verify and register endpoints and stores its session in Settings, and
 * only after that does compose launch BoardActivity, already logged in. Each test opens the
 * overlay through Profile and fills the three password fields. It then checks either the server
 * side, by logging in over plain HTTP, or the field errors the form shows.
 */
package io.nekohasekai.sfa

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.nekohasekai.sfa.compose.BoardActivity
import io.nekohasekai.sfa.database.Settings
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class AccountSettingsTest {
    private val compose = createAndroidComposeRule<BoardActivity>()
    /**
     * A new test instance is made for each test, so each one gets its own account and no test
     * depends on another's password change.
     */
    private val email = "account${System.nanoTime()}@example.com"

    /** A new user (the test changes its password), logged in before the board opens. */
    private val newUser = object : ExternalResource() {
        override fun before() {
            // The verification request comes first; the register call below sends the code read
            // back from the stub for this email.
            post("/api/v1/passport/comm/sendEmailVerify", """{"email":"$email"}""")
            val code = PassportStub.emailCode(email)
            val session = post("/api/v1/passport/auth/register", """{"email":"$email","password":"secret123","email_code":"$code"}""")
            // session.second is the response body; the status of the register call is not checked.
            Settings.accountAuthData = JSONObject(session.second).getJSONObject("data").getString("auth_data")
            Settings.accountLoggedIn = true
        }
    }

    /**
     * compose is innermost, so the activity starts only after newUser has stored the login.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(PassportStub.loggedOut()).around(newUser).around(compose)

    private fun post(path: String, body: String): Pair<Int, String> {
        val connection = URL(PassportStub.base + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        // Status 400 and above is read from the error stream, so a refused login returns its code
        // instead of throwing.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to stream.bufferedReader().use { it.readText() }
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Profile -> the account card's settings button -> the Account settings overlay. */
    private fun openAccountSettings() {
        // The Profile button appears only once the board has loaded, so it is waited for before
        // the click.
        compose.waitFor { compose.onAllNodesWithContentDescription("Profile").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Profile").performClick()
        compose.waitFor { shows(email) }
        // The settings button is the card's first control beside the email.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(email)), useUnmergedTree = true)[0]
            .performSemanticsAction(SemanticsActions.OnClick)
        // Waiting for both the title and the email makes sure the overlay's content has loaded,
        // not just its header.
        compose.waitFor { shows("Account settings") && shows(email) }
    }

    private fun fill(current: String, new: String, confirm: String) {
        // The fields are taken by order as current, new and confirm, which relies on the overlay
        // having these set-text nodes in that order.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(current)
        fields[1].performTextInput(new)
        fields[2].performTextInput(confirm)
        compose.onNodeWithText("Update password").performScrollTo().performClick()
    }

    @Test
    fun changedPasswordLogsInAndOldOneNoLonger() {
        openAccountSettings()
        fill("secret123", "newsecret456", "newsecret456")
        // The toast is awaited first so that the change has reached the stub before the logins
        // below check it.
        compose.waitFor { ShadowToast.getTextOfLatestToast() == "Password updated" }
        assertEquals(200, post("/api/v1/passport/auth/login", """{"email":"$email","password":"newsecret456"}""").first)
        // The old password must now be refused with 400.
        assertEquals(400, post("/api/v1/passport/auth/login", """{"email":"$email","password":"secret123"}""").first)
    }

    @Test
    fun eachRuleShowsItsFieldError() {
        openAccountSettings()
        // An empty current password, a five-letter new one and a different confirmation break
        // three rules at once.
        fill("", "short", "other")
        compose.onNodeWithText("Please enter your current password").assertExists()
        compose.onNodeWithText("The new password is too short").assertExists()
        compose.onNodeWithText("The new passwords do not match").assertExists()
        val fields = compose.onAllNodes(hasSetTextAction())
        // The text is replaced rather than appended, and all three fields get the same value, so
        // only the "must differ" rule fails.
        for (i in 0..2) fields[i].performTextReplacement("samesecret1")
        compose.onNodeWithText("Update password").performScrollTo().performClick()
        compose.onNodeWithText("The new password must differ from the current one").assertExists()
    }
}
