package io.nekohasekai.sfa

import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.nekohasekai.sfa.compose.BoardActivity
import io.nekohasekai.sfa.compose.screen.lines.LinesScene
import io.nekohasekai.sfa.compose.screen.plan.PlanRenewTarget
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.LineUrlTestCoordinator
import io.nekohasekai.sfa.utils.UserServerLine
import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpn
import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpnService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService

/**
 * The Lines overlay against stubs/passport (demo has a plan and three lines, two reachable here and
 * Frankfurt 03 on 192.0.2.1; alice has no plan, carol's has expired) and the libbox stand-in.
 */
@RunWith(AndroidJUnit4::class)
class LinesTest {
    private val compose = createAndroidComposeRule<BoardActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(PassportStub.loggedOut()).around(compose)

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private var service: ServiceController<StandaloneSingBoxVpnService>? = null
    private var startId = 0
    private var closedWith: Boolean? = null
    private var plansOpened = 0
    private var renewTarget: PlanRenewTarget? = null

    @After
    fun stopService() {
        service?.destroy()
    }

    /**
     * Logs in through the API and opens the overlay as Home's callbacks do. Home (the index overlay)
     * is not in this branch's build yet, so the scene is hosted in the board directly.
     */
    private fun openLines(email: String, password: String, authData: String? = null) {
        val session = runBlocking { PassportApiClient().login(email, password).getOrThrow() }
        Settings.accountAuthData = authData ?: session.authData
        Settings.accountClientToken = session.token
        Settings.boardSelectedUserServerJson = ""
        Settings.accountLoggedIn = true
        ShadowVpnService.setPrepareResult(null)
        compose.runOnUiThread {
            compose.activity.setContent {
                MaterialTheme {
                    LinesScene(
                        onClose = { closedWith = it },
                        onChoosePlan = { plansOpened++ },
                        onRenew = { planId, period -> renewTarget = PlanRenewTarget(planId, period) },
                        awaitVpnPrepare = { true },
                    )
                }
            }
        }
    }

    private fun waitForText(text: String) = compose.waitFor {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /** Robolectric runs no started service: each intent sent to the VPN service is handed to it here. */
    private fun deliverServiceIntents() {
        val intent = shadowOf(app).nextStartedService ?: return
        val controller = service ?: Robolectric.buildService(StandaloneSingBoxVpnService::class.java, intent).create()
        service = controller
        controller.withIntent(intent).startCommand(0, ++startId)
    }

    @Test
    fun listShowsTheStubsLines() {
        openLines("demo@example.com", "demo12345")
        waitForText("Tokyo 01")
        compose.onNodeWithText("Hong Kong 02").assertExists()
        compose.onNodeWithText("Frankfurt 03").assertExists()
    }

    @Test
    fun tagFilterShowsOnlyTheTaggedLines() {
        openLines("demo@example.com", "demo12345")
        waitForText("HK")
        compose.onNodeWithText("HK").performClick()
        compose.waitFor { compose.onAllNodesWithText("Tokyo 01").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Hong Kong 02").assertExists()
    }

    @Test
    fun selectingALineStoresItWhereHomeReadsIt() {
        openLines("demo@example.com", "demo12345")
        waitForText("Hong Kong 02")
        compose.onNodeWithText("Hong Kong 02").performClick()
        compose.onNodeWithText("Switch to this line?").assertExists()
        compose.onNodeWithText("OK").performClick()
        compose.waitFor { closedWith != null }
        assertEquals(true, closedWith)
        assertEquals("Hong Kong 02", UserServerLine.fromStoredOrNull(Settings.boardSelectedUserServerJson)?.name)
    }

    @Test
    fun testAllShowsAvailableAndFailedLines() {
        openLines("demo@example.com", "demo12345")
        waitForText("Tokyo 01")
        compose.waitFor { compose.onAllNodesWithText("Loading…").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Test all").performClick()
        // The test starts the core with the subscription and waits on the main looper's clock,
        // which moves here.
        val runLooper = {
            deliverServiceIntents()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        compose.waitFor(40_000) {
            runLooper()
            compose.onAllNodes(hasText("Frankfurt 03") and hasText("Uncertain")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNode(hasText("Tokyo 01") and hasText("Available")).assertExists()
        compose.onNode(hasText("Hong Kong 02") and hasText("Available")).assertExists()
        // The VPN started for the test is stopped again, and Home's own test may run.
        compose.waitFor {
            runLooper()
            !LineUrlTestCoordinator.bulkTestRunning.value && !StandaloneSingBoxVpn.isRunning()
        }
    }

    @Test
    fun publicIpPanelShowsTheAddressTheLookupSees() {
        openLines("demo@example.com", "demo12345")
        waitForText("127.0.0.1")
        // The lookup stub answers over IPv4 only.
        compose.onNodeWithText("Unavailable").assertExists()
    }

    @Test
    fun userWithoutAPlanIsOfferedAPurchase() {
        openLines("alice@mail.example", "alice12345")
        waitForText("You have no subscription")
        compose.onNodeWithText("Purchase").performClick()
        assertEquals(1, plansOpened)
    }

    @Test
    fun expiredPlanIsOfferedItsRenewal() {
        openLines("carol@mail.example", "carol12345")
        waitForText("Your subscription has expired")
        compose.onNodeWithText("Renew").performClick()
        // carol has no paid order, so no period is known.
        assertEquals(PlanRenewTarget(1, null), renewTarget)
    }

    @Test
    fun expiredSessionLeadsToLogin() {
        openLines("demo@example.com", "demo12345", authData = "expired")
        waitForText("Please log in first")
        compose.onNodeWithText("Retry").performClick()
        compose.waitFor { !Settings.accountLoggedIn }
        // The board's gate, which the hosted scene replaced here, now shows the login screen.
        compose.runOnUiThread { compose.activity.recreate() }
        waitForText("Log in")
    }
}
