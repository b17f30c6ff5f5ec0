/*
 * UI tests for the board's support tickets. Each test drives the ticket screens through Compose
 * and checks the result against the same user's API, through `call` and `tickets`. Tests that need
 * a ticket create it through the API before opening the overlay. The UI helpers always wait for a
 * text to appear before they tap it, because the screens fill in after they open.
 */
package io.nekohasekai.sfa

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.nekohasekai.sfa.compose.BoardActivity
import io.nekohasekai.sfa.database.Settings
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class TicketTest {
    /**
     * This is not a rule on its own. It runs only inside the chain below, so that the activity
     * starts last.
     */
    private val compose = createAndroidComposeRule<BoardActivity>()
    private val newUser = PassportStub.NewUser("ticket")

    /**
     * JUnit applies the outer rule first and undoes it last. The logged-out state and the new user
     * are therefore in place before the activity launches.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(PassportStub.loggedOut()).around(newUser).around(compose)

    private fun call(method: String, path: String, body: String? = null) = newUser.call(method, path, body)

    /**
     * Reads the "data" array of the fetch reply. A reply without it throws a JSONException.
     */
    private fun tickets() = JSONObject(call("GET", "/api/v1/user/ticket/fetch")).getJSONArray("data")

    /** A ticket made through the API; returns its id. */
    private fun createTicket(subject: String): Int {
        call("POST", "/api/v1/user/ticket/save", """{"subject":"$subject","level":1,"message":"It does not connect"}""")
        // Takes the id of the list's first entry, so it relies on the new ticket being listed
        // first.
        return tickets().getJSONObject(0).getInt("id")
    }

    private fun waitForText(text: String) = compose.waitFor {
        // Uses a substring match, so a row whose text only contains the wanted text also ends the
        // wait.
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The board's Ticket overlay, as Profile's callback opens it. Profile (the index overlay) is not
     * in this branch's build yet, so the overlay's scene is hosted in the board directly.
     */
    private fun openTickets() {
        compose.openFromProfile("Online support")
    }

    private fun openTicket(subject: String) {
        openTickets()
        // `onNodeWithText` fails unless exactly one node matches, so the list must be shown before
        // the tap.
        waitForText(subject)
        compose.onNodeWithText(subject).performClick()
        // The reply field showing means the conversation has opened.
        waitForText("Write a reply")
    }

    @Test
    fun createdTicketIsListed() {
        openTickets()
        waitForText("Start a new conversation")
        compose.onNodeWithText("Start a new conversation").performClick()
        waitForText("New ticket")
        // The fields are taken in screen order: index 0 is the subject and index 1 is the message.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("Cannot connect")
        fields[1].performTextInput("The VPN does not start")
        compose.onNodeWithText("Submit").performClick()
        // Waits for the form to close before looking for the new row in the list.
        compose.waitFor { compose.onAllNodesWithText("New ticket").fetchSemanticsNodes().isEmpty() }
        waitForText("Cannot connect")
        assertEquals("Cannot connect", tickets().getJSONObject(0).getString("subject"))
    }

    @Test
    fun replyShowsInTheConversation() {
        createTicket("Slow lines")
        openTicket("Slow lines")
        // `onNode` needs exactly one editable node here, which is the reply box.
        compose.onNode(hasSetTextAction()).performTextInput("Still slow today")
        compose.onNodeWithText("Send").performClick()
        // The field is emptied once the reply is sent, so the text then stands in the conversation.
        compose.waitFor {
            compose.onAllNodesWithText("Write a reply").fetchSemanticsNodes().isNotEmpty() &&
                compose.onAllNodesWithText("Still slow today").fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun staffReplyShowsReplied() {
        val id = createTicket("Refund")
        // Adds the staff reply before the list is opened, so it is there when the list loads.
        call("POST", "/stub/ticket/staff-reply?id=$id&message=Done")
        openTickets()
        waitForText("Refund")
        compose.onNodeWithText("Replied").assertExists()
    }

    @Test
    fun closedTicketHasNoReplyBox() {
        createTicket("Old question")
        openTicket("Old question")
        compose.onNodeWithText("Close ticket").performClick()
        // This is an exact-text match, so it picks the node reading "Close", not "Close ticket".
        compose.onNodeWithText("Close").performClick()
        waitForText("This ticket is closed")
        compose.onNodeWithText("Write a reply").assertDoesNotExist()
        // The server must report the ticket with status 1 after the close.
        assertEquals(1, tickets().getJSONObject(0).getInt("status"))
    }

    @Test
    fun emptySubjectShowsTheFieldError() {
        openTickets()
        waitForText("Start a new conversation")
        compose.onNodeWithText("Start a new conversation").performClick()
        waitForText("New ticket")
        // Fills only the message (index 1), so the subject stays empty.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("No subject here")
        compose.onNodeWithText("Submit").performClick()
        waitForText("Please enter a subject")
        // The rejected form must not have created any ticket on the server.
        assertEquals(0, tickets().length())
    }

    @Test
    fun expiredSessionGoesToLogin() {
        // Replaces the stored auth with a token named expired before the overlay loads.
        Settings.accountAuthData = "Bearer expired"
        openTickets()
        waitForText("Please log in first")
        compose.onNodeWithText("Retry").performClick()
        compose.waitFor { !Settings.accountLoggedIn }
        assertFalse(Settings.accountLoggedIn)
    }
}
