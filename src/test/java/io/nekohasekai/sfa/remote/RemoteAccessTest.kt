/*
 * Shows the remote access screen in the board activity's place and logs in there. It waits for
 * "Missing HTTP signature public key." and then checks that the screen, `Settings` and
 * `RemoteAccessManager` all still report being logged out.
 */
package io.nekohasekai.sfa.remote

import androidx.compose.ui.test.hasSetTextAction
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.nekohasekai.sfa.compose.BoardActivity
import io.nekohasekai.sfa.compose.screen.settings.RemoteAccessScreen
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.waitFor
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * RemoteAccessScreen (no route in BoardActivity: shown in its place) against stubs/linuxlab, whose
 * configs are signed by a key the app lacks.
 */
@RunWith(AndroidJUnit4::class)
class RemoteAccessTest {
    /**
     * This is the only rule, so no passport state is set up here.
     */
    @get:Rule
    val compose = createAndroidComposeRule<BoardActivity>()

    @Test
    fun signedConfigIsRefusedWithoutKeyAndSessionStaysLoggedOut() {
        // Replaces the activity's content on the UI thread. `rememberNavController` gives the
        // screen a navigation controller of its own.
        compose.runOnUiThread { compose.activity.setContent { RemoteAccessScreen(rememberNavController()) } }
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("lab@example.com")
        fields[1].performTextInput("lab12345")
        compose.onNodeWithText("Log in").performClick()
        // Waits for the message instead of asserting at once, since the login does not finish
        // synchronously.
        compose.waitFor { compose.onAllNodesWithText("Missing HTTP signature public key.").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Logged out").assertExists()
        assertFalse(Settings.hasRemoteAccessSession)
        assertFalse(RemoteAccessManager.sessionState.value.isLoggedIn)
    }
}
