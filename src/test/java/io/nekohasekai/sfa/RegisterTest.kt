package io.nekohasekai.sfa

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.nekohasekai.sfa.compose.BoardActivity
import io.nekohasekai.sfa.database.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class RegisterTest {
    private val compose = createAndroidComposeRule<BoardActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(PassportStub.loggedOut()).around(compose)

    private val fields get() = compose.onAllNodes(hasSetTextAction())

    /** Opens register from login, waits for the stub's whitelist, and asks for a code for name@example.com. */
    private fun sendCodeTo(name: String): String {
        compose.onNodeWithText("Create account").performClick()
        compose.waitFor { compose.onAllNodes(hasText("example.com", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        fields[0].performTextInput(name)
        compose.onNodeWithText("Send code").performClick()
        compose.waitFor { compose.onAllNodes(hasText("Resend in", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        return PassportStub.emailCode("$name@example.com")
    }

    private fun fillAndSubmit(code: String) {
        fields[1].performTextInput(code)
        fields[2].performTextInput("secret123")
        fields[3].performTextInput("secret123")
        compose.onNodeWithText("Sign up").performClick()
    }

    @Test
    fun registerWithEmailedCodeLandsOnMain() {
        fillAndSubmit(sendCodeTo("newuser"))
        // The button also drops its "Sign up" label while the request runs, so the login is waited for too.
        compose.waitFor { Settings.accountLoggedIn && compose.onAllNodesWithText("Sign up").fetchSemanticsNodes().isEmpty() }
        assertTrue(Settings.accountLoggedIn)
    }

    @Test
    fun wrongCodeShowsServerMessage() {
        val code = sendCodeTo("wrongcode")
        fillAndSubmit(if (code == "111111") "222222" else "111111")
        compose.waitFor { ShadowToast.getTextOfLatestToast() == "Incorrect email verification code" }
        compose.onNodeWithText("Sign up").assertExists()
    }

    @Test
    fun emptyEmailShowsFieldError() {
        compose.onNodeWithText("Create account").performClick()
        compose.onNodeWithText("Sign up").performClick()
        compose.onNodeWithText("Please enter your email").assertExists()
        assertEquals(false, Settings.accountLoggedIn)
    }
}
