package io.nekohasekai.sfa

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.nekohasekai.sfa.compose.BoardActivity
import io.nekohasekai.sfa.database.Settings
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class OrderTest {
    private val compose = createAndroidComposeRule<BoardActivity>()
    private val newUser = PassportStub.NewUser("order")

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(PassportStub.loggedOut()).around(newUser).around(compose)

    private fun call(method: String, path: String, body: String? = null) = newUser.call(method, path, body)

    /** Places an order (the stub keeps one pending at a time) and returns its trade number. */
    private fun order(planId: Int, period: String): String =
        JSONObject(call("POST", "/api/v1/user/order/save", """{"plan_id":$planId,"period":"$period"}""")).getString("data")

    /** A cancelled Basic monthly, a completed Premium quarterly and a pending Basic yearly, oldest first. */
    private fun threeOrders(): List<String> {
        val cancelled = order(1, "month_price")
        call("POST", "/api/v1/user/order/cancel", """{"trade_no":"$cancelled"}""")
        val paid = order(2, "quarter_price")
        call("POST", "/stub/order/paid?trade_no=$paid")
        return listOf(cancelled, paid, order(1, "year_price"))
    }

    private fun status(tradeNo: String) =
        JSONObject(call("GET", "/api/v1/user/order/detail?trade_no=$tradeNo")).getJSONObject("data").getInt("status")

    /** Also moves the test clock on, which the payment sheet's delays run on. */
    private fun waitForText(text: String) = compose.waitFor {
        compose.mainClock.advanceTimeBy(1_000)
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    /**
     * The board's Order overlay (and the Orders tab), as the index opens it. The index is not in
     * this branch's build yet, so the scene is hosted in the board directly.
     */
    private fun openOrders() {
        compose.openFromProfile("My orders")
        waitForText("No more orders")
    }

    @Test
    fun ordersAreListedNewestFirstWithTheirStatuses() {
        threeOrders()
        openOrders()
        assertTrue(top("Basic (Yearly)") < top("Premium (Quarterly)"))
        assertTrue(top("Premium (Quarterly)") < top("Basic (Monthly)"))
        // Each status shows in its card, and once more as a filter chip.
        for (status in listOf("Pending payment", "Completed", "Cancelled")) {
            assertEquals(2, compose.onAllNodesWithText(status).fetchSemanticsNodes().size)
        }
    }

    @Test
    fun filterShowsOnlyPendingOrders() {
        threeOrders()
        openOrders()
        compose.onAllNodesWithText("Pending payment")[0].performClick()
        compose.waitFor { compose.onAllNodesWithText("Premium (Quarterly)").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Basic (Yearly)").assertExists()
        assertTrue(compose.onAllNodesWithText("Basic (Monthly)").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun detailShowsThePlanPeriodAndAmount() {
        val paid = threeOrders()[1]
        openOrders()
        compose.onNodeWithText("Premium (Quarterly)").performClick()
        waitForText("Order details")
        waitForText("Quarterly · $paid")
        assertEquals(2, compose.onAllNodesWithText("Premium").fetchSemanticsNodes().size)
        compose.onNodeWithText("Quarterly").assertExists()
        compose.onNodeWithText("84.00").assertExists()
        compose.onNodeWithText("300 GB / 月").assertExists()
        // A completed order offers neither cancel nor pay.
        assertTrue(compose.onAllNodesWithText("Pay now").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun cancellingAPendingOrderShowsItCancelled() {
        val pending = order(2, "month_price")
        openOrders()
        compose.onNodeWithText("Premium (Monthly)").performClick()
        waitForText("Cancel order")
        compose.onNodeWithText("Cancel order").performClick()
        compose.waitFor { compose.onAllNodesWithText("Cancelled").fetchSemanticsNodes().size == 2 }
        assertEquals(2, status(pending))
    }

    @Test
    fun payingAPendingOrderReachesPayment() {
        val pending = order(1, "month_price")
        openOrders()
        compose.onNodeWithText("Basic (Monthly)").performClick()
        waitForText("Pay now")
        compose.onNodeWithText("Pay now").performClick()
        waitForText("Stub Pay")
        compose.onNodeWithText("Confirm payment").performClick()
        waitForText("Waiting for payment")
        call("POST", "/stub/order/paid?trade_no=$pending")
        waitForText("Payment successful")
        compose.onNodeWithText("Done").performClick()
        // Both sheets close and the reloaded list shows the order completed (card and chip).
        compose.waitFor { compose.onAllNodesWithText("Completed").fetchSemanticsNodes().size == 2 }
    }

    @Test
    fun rejectedSessionLeadsToLogin() {
        Settings.accountAuthData = "Bearer expired"
        compose.openFromProfile("My orders")
        waitForText("Please log in first")
        compose.onNodeWithText("Retry").performClick()
        compose.waitFor { !Settings.accountLoggedIn }
        assertFalse(Settings.accountAuthData.isNotEmpty())
    }
}
