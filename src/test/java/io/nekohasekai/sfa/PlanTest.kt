/*
 * Runs the board's Plan overlay through ordering and payment against the passport stub, with a
 * freshly registered user for each test. Rule order matters: the settings are cleared, then
 * NewUser registers and stores its auth, then the activity launches already logged in. Tests set
 * up server state by calling the stub directly as that user, placing orders and marking them paid,
 * and then check both the screen text and the orders the server reports. waitForText moves the
 * compose main clock forward on each poll, so the sheet's poll and timeout delays elapse while the
 * test waits in real time.
 */
package io.nekohasekai.sfa

import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.nekohasekai.sfa.compose.BoardActivity
import io.nekohasekai.sfa.compose.screen.plan.ORDER_POLL_MAX_ATTEMPTS
import io.nekohasekai.sfa.compose.screen.plan.PlanRenewTarget
import io.nekohasekai.sfa.compose.screen.plan.PlanScene
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PlanTest {
    private val compose = createAndroidComposeRule<BoardActivity>()
    /**
     * The prefix plus a nanosecond timestamp gives each test its own account, so orders never
     * carry over between tests.
     */
    private val newUser = PassportStub.NewUser("plan")

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(PassportStub.loggedOut()).around(newUser).around(compose)

    private fun call(method: String, path: String, body: String? = null) = newUser.call(method, path, body)

    /**
     * Returns the user's orders with the given status; the tests read status 0 as pending and 2 as
     * cancelled.
     */
    private fun orders(status: Int) = JSONObject(call("GET", "/api/v1/user/order/fetch?status=$status")).getJSONArray("data")

    /** Also moves the test clock on, which the sheet's poll delays run on. */
    private fun waitForText(text: String) = compose.waitFor {
        // One clock-second per poll: waitFor sleeps 50 ms between checks, so a 20 s real wait can
        // move the sheet's clock by up to about 400 s.
        compose.mainClock.advanceTimeBy(1_000)
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The board's Plan overlay from Profile's buy button ("Switch" once Profile knows the plan). A renew
     * target comes from the Lines overlay's renew, so that scene is hosted with it directly.
     */
    private fun openPlan(renewTarget: PlanRenewTarget? = null) {
        // A renew target skips Profile: the activity content is replaced by a bare PlanScene, so
        // that test has no board navigation.
        if (renewTarget != null) {
            compose.runOnUiThread { compose.activity.setContent { MaterialTheme { PlanScene(renewTarget = renewTarget) } } }
        } else {
            // Profile's button reads "Purchase" or "Switch"; openFromProfile clicks the first of
            // these texts that is on screen.
            compose.openFromProfile("Purchase", "Switch")
        }
    }

    /**
     * The default button is a yearly price; changingPlanAsksFirst passes another price to order
     * plan 2 instead.
     */
    private fun openPlanAndOrder(subscribeButton: String = "Subscribe for ¥150.0 / Yearly") {
        openPlan()
        waitForText(subscribeButton)
        compose.onNodeWithText(subscribeButton).performClick()
        waitForText("Place order")
        compose.onNodeWithText("Place order").performClick()
    }

    /** Gives the user an active plan: an order the billing stand-in marks paid. */
    private fun activate(planId: Int) {
        // Places a monthly order and marks the first pending order paid, relying on the new user
        // having no other pending order.
        call("POST", "/api/v1/user/order/save", """{"plan_id":$planId,"period":"month_price"}""")
        call("POST", "/stub/order/paid?trade_no=" + orders(0).getJSONObject(0).getString("trade_no"))
    }

    @Test
    fun subscribePayAndSuccessIsShown() {
        openPlanAndOrder()
        waitForText("Stub Pay")
        compose.onNodeWithText("Confirm payment").performClick()
        waitForText("Waiting for payment")
        // The URL-type method opens the stub's pay page in a Custom Tab.
        val tradeNo = orders(0).getJSONObject(0).getString("trade_no")
        // The payment step starts an activity whose data URL ends with the stub's pay path for
        // this trade number; Robolectric only records it.
        assertTrue(shadowOf(compose.activity).nextStartedActivity.dataString!!.endsWith("/stub/pay?trade_no=$tradeNo"))
        // Marking the order paid on the server is what the polling sheet picks up; the
        // subscription must then carry plan 1, the plan behind the default yearly button.
        call("POST", "/stub/order/paid?trade_no=$tradeNo")
        waitForText("Payment successful")
        val subscribe = JSONObject(call("GET", "/api/v1/user/getSubscribe")).getJSONObject("data")
        assertEquals(1, subscribe.getInt("plan_id"))
    }

    @Test
    fun iHavePaidAfterTheProviderPageReturnsToMainWithTheNewPlan() {
        openPlanAndOrder()
        waitForText("Stub Pay")
        compose.onNodeWithText("Confirm payment").performClick()
        compose.waitFor { compose.onAllNodesWithText("I have paid").fetchSemanticsNodes().isNotEmpty() }
        call("POST", "/stub/order/paid?trade_no=" + orders(0).getJSONObject(0).getString("trade_no"))
        compose.onNodeWithText("I have paid").performClick()
        compose.waitFor { compose.onAllNodesWithText("Active").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Basic").assertExists()
    }

    @Test
    fun pendingOrderIsCancelledAndTheOrderRetried() {
        // A pending plan-2 order exists before ordering, so the plan-1 order meets the conflict
        // prompt; after cancelling, the old trade must have status 2 and a new pending plan-1
        // order must exist.
        call("POST", "/api/v1/user/order/save", """{"plan_id":2,"period":"month_price"}""")
        val pending = orders(0).getJSONObject(0).getString("trade_no")
        openPlanAndOrder()
        waitForText("You have an unpaid or pending order")
        compose.onNodeWithText("Cancel pending order").performClick()
        waitForText("Confirm order")
        assertEquals(pending, orders(2).getJSONObject(0).getString("trade_no"))
        assertEquals(1, orders(0).getJSONObject(0).getInt("plan_id"))
    }

    @Test
    fun unpaidOrderTimesOut() {
        // Setting the shared poll limit to one attempt makes the sheet give up after a single
        // poll; the finally block puts back 120 so later tests in the same JVM are unaffected.
        ORDER_POLL_MAX_ATTEMPTS = 1
        try {
            openPlanAndOrder()
            waitForText("Stub QR")
            compose.onNodeWithText("Stub QR").performClick()
            compose.onNodeWithText("Confirm payment").performClick()
            compose.waitFor { compose.onAllNodes(androidx.compose.ui.test.hasContentDescription("QR code")).fetchSemanticsNodes().isNotEmpty() }
            waitForText("Payment timed out")
            compose.onNodeWithText("Payment failed").assertExists()
            // The timed-out order stays pending on the server, and exactly one pending order
            // exists.
            assertTrue(orders(0).length() == 1)
        } finally {
            ORDER_POLL_MAX_ATTEMPTS = 120
        }
    }

    @Test
    fun changingPlanAsksFirst() {
        // An active plan 1 turns the plan-2 order into a plan change, which asks for confirmation
        // before the order is placed.
        activate(1)
        openPlanAndOrder("Subscribe for ¥300.0 / Yearly")
        waitForText("Changing your plan replaces your current subscription")
        compose.onNodeWithText("OK").performClick()
        waitForText("Confirm order")
        assertEquals(2, orders(0).getJSONObject(0).getInt("plan_id"))
    }

    @Test
    fun renewTargetResetBuysTrafficReset() {
        activate(1)
        // The reset_price period selects a traffic reset, and the order that gets placed must
        // carry that period.
        openPlan(PlanRenewTarget(1, "reset_price"))
        waitForText("Buy a traffic reset")
        compose.onNodeWithText("Reset").performClick()
        waitForText("Basic-Traffic reset")
        assertEquals("reset_price", orders(0).getJSONObject(0).getString("period"))
    }
}
