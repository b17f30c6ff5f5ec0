package io.nekohasekai.sfa

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.nekohasekai.sfa.compose.BoardActivity
import io.nekohasekai.sfa.database.Settings
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class TrafficTest {
    private val compose = createAndroidComposeRule<BoardActivity>()
    private val newUser = PassportStub.NewUser("traffic")

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(PassportStub.loggedOut()).around(newUser).around(compose)

    /** The first day of the user's current billing cycle. */
    private val cycleStart = LocalDate.now().withDayOfMonth(1)

    private fun call(method: String, path: String, body: String? = null) = newUser.call(method, path, body)

    private fun orders(status: Int) = JSONObject(call("GET", "/api/v1/user/order/fetch?status=$status")).getJSONArray("data")

    /** The user's traffic (MiB) on a server of the given rate on a day, as the stub records it. */
    private fun traffic(day: LocalDate, upMiB: Long, downMiB: Long, rate: Double) {
        call("POST", "/stub/traffic?email=${newUser.email}&u=${upMiB shl 20}&d=${downMiB shl 20}&rate=$rate&day=$day")
    }

    /** Gives the user an active plan: an order the billing stand-in marks paid. */
    private fun activate(planId: Int) {
        call("POST", "/api/v1/user/order/save", """{"plan_id":$planId,"period":"month_price"}""")
        call("POST", "/stub/order/paid?trade_no=" + orders(0).getJSONObject(0).getString("trade_no"))
    }

    /** Also moves the test clock on, which the sheets' animations run on. */
    private fun waitForText(text: String) = compose.waitFor {
        compose.mainClock.advanceTimeBy(1_000)
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The board's Traffic overlay, as Home's traffic card opens it. Home (the index overlay) is not
     * in this branch's build yet, so the overlay's scene is hosted in the board directly.
     */
    private fun openTraffic() {
        compose.openFromProfile("Traffic details")
    }

    private fun requestReset() {
        openTraffic()
        waitForText("Reset traffic")
        compose.onNodeWithText("Reset traffic").performClick()
        waitForText("Buy a traffic reset")
        compose.onNodeWithText("Reset").performClick()
    }

    @Test
    fun tableShowsThisCycleSummedPerDay() {
        traffic(cycleStart, 1, 1, 1.0)
        traffic(cycleStart, 1, 1, 3.0)
        traffic(cycleStart.plusDays(1), 4, 0, 1.0)
        traffic(cycleStart.minusDays(1), 9, 9, 1.0)
        openTraffic()
        waitForText("2 of 2 days")
        val label = DateTimeFormatter.ofPattern("MM-dd")
        // The first day's two rows: 2 MiB up, 2 MiB down, billed 2 + 6 MiB at the weighted rate 2.0.
        compose.onNodeWithText(cycleStart.format(label)).assertExists()
        compose.onNodeWithText("2.0x").assertExists()
        compose.onNodeWithText("8.00 MB").assertExists()
        // The day before the cycle is neither a row nor in the billed total (2 + 6 + 4 MiB).
        compose.onNodeWithText(cycleStart.minusDays(1).format(label)).assertDoesNotExist()
        compose.onNodeWithText("12.00 MB").assertExists()
    }

    @Test
    fun loadMoreShowsTheNextDays() {
        for (day in 0L..11L) traffic(cycleStart.plusDays(day), 1, 0, 1.0)
        openTraffic()
        waitForText("10 of 12 days")
        compose.onNodeWithText("Load more").performScrollTo().performClick()
        waitForText("12 of 12 days")
        compose.onNodeWithText("Load more").assertDoesNotExist()
    }

    @Test
    fun resetPlacesTheResetOrderAndOpensPayment() {
        activate(1)
        requestReset()
        waitForText("Stub Pay")
        assertEquals("reset_price", orders(0).getJSONObject(0).getString("period"))
    }

    @Test
    fun pendingOrderIsCancelledAndTheResetRetried() {
        activate(1)
        call("POST", "/api/v1/user/order/save", """{"plan_id":2,"period":"month_price"}""")
        val pending = orders(0).getJSONObject(0).getString("trade_no")
        requestReset()
        waitForText("Unpaid order")
        compose.onNodeWithText("Cancel pending order").performClick()
        waitForText("Stub Pay")
        assertEquals(pending, orders(2).getJSONObject(0).getString("trade_no"))
        assertEquals("reset_price", orders(0).getJSONObject(0).getString("period"))
    }

    @Test
    fun expiredSessionGoesToLogin() {
        Settings.accountAuthData = "Bearer expired"
        openTraffic()
        waitForText("Please log in first")
        compose.onNodeWithText("Retry").performClick()
        compose.waitFor { !Settings.accountLoggedIn }
    }
}
