/*
 * Robolectric Compose tests of the board's Invite overlay, run against PassportStub. Before the
 * activity starts, each test registers a fresh inviter in newUser and keeps its auth in auth,
 * which call uses by default to reach the stub's API directly. The helpers prepare the server's
 * state. inviteePays creates an invite code, registers an invitee with it, and has each order
 * placed and marked paid so the stub credits commission. The tests then check how the overlay
 * shows codes and logs, its paging, transfers that are accepted or refused, and an expired
 * session.
 */
package io.nekohasekai.sfa

import android.content.ClipboardManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
class InviteTest {
    private val compose = createAndroidComposeRule<BoardActivity>()
    /**
     * Filled in newUser.before and used by call as the default Authorization value.
     */
    private var auth = ""

    /** A new inviter for each test, logged in before the board opens. */
    private val newUser = object : ExternalResource() {
        override fun before() {
            auth = register("owner${System.nanoTime()}@example.com")
            Settings.accountAuthData = auth
            Settings.accountLoggedIn = true
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(PassportStub.loggedOut()).around(newUser).around(compose)

    private fun call(method: String, path: String, body: String? = null, authData: String = auth): JSONObject {
        val connection = URL(PassportStub.base + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // The header is sent on every call, with whatever auth holds; register is also called with
        // it.
        connection.setRequestProperty("Authorization", authData)
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // Only the input stream is read, so an error status throws and fails the test at that
        // call.
        return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
    }

    private fun register(email: String, inviteCode: String = ""): String {
        call("POST", "/api/v1/passport/comm/sendEmailVerify", """{"email":"$email"}""")
        val code = PassportStub.emailCode(email)
        val body = """{"email":"$email","password":"secret123","email_code":"$code","invite_code":"$inviteCode"}"""
        return call("POST", "/api/v1/passport/auth/register", body).getJSONObject("data").getString("auth_data")
    }

    private fun inviteCode(): String =
        call("GET", "/api/v1/user/invite/fetch").getJSONObject("data").getJSONArray("codes").getJSONObject(0).getString("code")

    /** An invitee of the test's user who pays [orders] Basic monthly orders (¥15.00 each: ¥1.50 commission at the stub's 10%). */
    private fun inviteePays(orders: Int = 1) {
        // Creates an invite code so that inviteCode() has one to give the invitee.
        call("GET", "/api/v1/user/invite/save")
        val invitee = register("invitee${System.nanoTime()}@example.com", inviteCode())
        repeat(orders) {
            // The order is placed with the invitee's auth; data holds its trade number.
            val tradeNo = call("POST", "/api/v1/user/order/save", """{"plan_id":1,"period":"month_price"}""", invitee).getString("data")
            // Marking the order paid is what makes the stub credit ¥1.50 to the inviter.
            call("POST", "/stub/order/paid?trade_no=$tradeNo")
        }
    }

    private fun userInfo() = call("GET", "/api/v2/user/info").getJSONObject("data")

    private fun waitForText(text: String) = compose.waitFor {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The board's Invite overlay, as Profile's callbacks open it. Profile (the index overlay) is not
     * in this branch's build yet, so the overlay's scene is hosted in the board directly.
     */
    private fun openInvite() {
        compose.openFromProfile("Invite friends")
    }

    private fun transferAll() {
        // Transfer opens the dialog, Transfer all fills in the whole commission, and Confirm
        // transfer sends it.
        compose.onNodeWithText("Transfer").performClick()
        waitForText("Transfer all")
        compose.onNodeWithText("Transfer all").performClick()
        compose.onNodeWithText("Confirm transfer").performClick()
    }

    @Test
    fun createdCodeIsShownAndCopied() {
        openInvite()
        waitForText("Get invite link")
        compose.onNodeWithText("Get invite link").performScrollTo().performClick()
        // The click creates the code asynchronously, so the test waits until the server lists
        // exactly one.
        compose.waitFor { call("GET", "/api/v1/user/invite/fetch").getJSONObject("data").getJSONArray("codes").length() == 1 }
        val code = inviteCode()
        waitForText(code)
        compose.onNodeWithContentDescription("Copy").performScrollTo().performClick()
        val clipboard = compose.activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun inviteePaysAndCommissionIsShown() {
        inviteePays()
        openInvite()
        waitForText("+CN¥ 1.50")
        // The invitee's email is shown masked, keeping only its first letter and domain.
        compose.onNodeWithText("i***@example.com").assertExists()
        waitForText("1.50")
        compose.onNodeWithText("1 records").assertExists()
    }

    @Test
    fun moreLogsLoadOnRequest() {
        inviteePays(orders = 11)
        openInvite()
        waitForText("Load more")
        // The first page holds 10 rows; with 11 paid orders the 11th comes only after Load more.
        assertEquals(10, compose.onAllNodesWithText("+CN¥ 1.50").fetchSemanticsNodes().size)
        compose.onNodeWithText("Load more").performScrollTo().performClick()
        compose.waitFor { compose.onAllNodesWithText("+CN¥ 1.50").fetchSemanticsNodes().size == 11 }
    }

    @Test
    fun transferMovesCommissionToBalance() {
        inviteePays()
        openInvite()
        waitForText("1.50")
        transferAll()
        compose.waitFor { ShadowToast.getTextOfLatestToast() == "Transfer successful" }
        // The shown 1.50 disappears once the overlay reloads with a commission of zero.
        compose.waitFor { compose.onAllNodesWithText("1.50").fetchSemanticsNodes().isEmpty() }
        // Balances are in cents: 150 is the ¥1.50 moved from commission to balance.
        assertEquals(150, userInfo().getLong("balance"))
        assertEquals(0, userInfo().getLong("commission_balance"))
    }

    @Test
    fun transferOfMoreThanTheCommissionIsRefused() {
        inviteePays()
        openInvite()
        waitForText("1.50")
        // The commission shrinks behind the screen's back (another device), so the shown ¥1.50 is too much.
        call("POST", "/api/v1/user/transfer", """{"transfer_amount":100}""")
        transferAll()
        compose.waitFor { ShadowToast.getTextOfLatestToast() == "Insufficient commission balance" }
        // The refused transfer leaves the remaining 50 untouched.
        assertEquals(50, userInfo().getLong("commission_balance"))
    }

    @Test
    fun expiredSessionGoesToLogin() {
        // Set after the activity has started, so the overlay's first request uses a session the
        // stub rejects; Retry then ends in logout.
        Settings.accountAuthData = "Bearer expired"
        openInvite()
        waitForText("Please log in first")
        compose.onNodeWithText("Retry").performClick()
        compose.waitFor { !Settings.accountLoggedIn }
    }
}
