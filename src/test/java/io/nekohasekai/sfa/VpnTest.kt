/*
 * Tests the VPN connect path under Robolectric. Each test first logs in on the login screen and
 * stores the user's first line as the selected one. It then taps the VPN the way the index screens
 * do. Robolectric does not run started services, so `deliverServiceIntents` pops each queued
 * intent and feeds it to one `ServiceController`, and `waitConnected` keeps doing this until the
 * core runs. The running config and clash mode are then read back through
 * `CommandServer.stubRunningConfig` and `stubClashMode`. The controller is destroyed after each
 * test.
 */
package io.nekohasekai.sfa

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.nekohasekai.libbox.CommandServer
import io.nekohasekai.sfa.compose.BoardActivity
import io.nekohasekai.sfa.compose.screen.index.SelectedLineUrlTestStatus
import io.nekohasekai.sfa.compose.screen.index.SelectedLineUrlTestViewModel
import io.nekohasekai.sfa.compose.screen.index.toggleClashMode
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.PassportApiClient
import io.nekohasekai.sfa.utils.UserServerLine
import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpn
import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpnService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

/**
 * The VPN button as Home and Dashboard call it (StandaloneSingBoxVpn.toggleFromIndexVpnCircle with
 * the activity as host), against stubs/passport and the libbox stand-in.
 */
@RunWith(AndroidJUnit4::class)
class VpnTest {
    private val compose = createAndroidComposeRule<BoardActivity>()

    /**
     * The chain starts from the logged-out state, so the activity opens at the login screen that
     * `logInWithLine` fills in.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(PassportStub.loggedOut()).around(compose)

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Stays null until the first intent is delivered. Later intents, such as the stop sent by a
     * second tap, reach this same instance.
     */
    private var service: ServiceController<StandaloneSingBoxVpnService>? = null
    /**
     * Start ids go 1, 2, 3 and so on, one for each delivered intent.
     */
    private var startId = 0

    @After
    fun stopService() {
        // A test that delivered no intent leaves this null, and nothing is destroyed.
        service?.destroy()
    }

    /**
     * Logs in on the login screen and selects the user's first line, as the Lines overlay does. The
     * VPN permission is granted (Robolectric's default is not granted).
     */
    private fun logInWithLine(email: String, password: String): UserServerLine {
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(email)
        fields[1].performTextInput(password)
        compose.onNodeWithText("Continue").performClick()
        // The login is done once no "Log in" text is left on screen.
        compose.waitFor { compose.onAllNodesWithText("Log in").fetchSemanticsNodes().isEmpty() }
        // `getOrThrow` rethrows a failed fetch, and `first()` throws if the user has no line.
        val line = runBlocking { PassportApiClient().fetchUserServers(Settings.accountAuthData).getOrThrow() }.first()
        Settings.boardSelectedUserServerJson = line.toStoredJson()
        // Rule mode, which the first test later expects the core to report.
        Settings.boardClashGlobal = false
        // A null prepare result means VpnService.prepare reports the permission as already
        // granted, so tapping starts the service with no dialog.
        ShadowVpnService.setPrepareResult(null)
        return line
    }

    private fun tapVpn() = compose.runOnUiThread {
        // Runs on the UI thread with the activity as host. The other two arguments are null.
        StandaloneSingBoxVpn.toggleFromIndexVpnCircle(null, compose.activity, null)
    }

    /** Robolectric runs no started service: each intent sent to the VPN service is handed to it here. */
    private fun deliverServiceIntents() {
        // Each call takes at most one queued intent. With none queued, it does nothing.
        val intent = shadowOf(app).nextStartedService ?: return
        // The controller is built and created once, from the first intent. Later intents only
        // start it again.
        val controller = service ?: Robolectric.buildService(StandaloneSingBoxVpnService::class.java, intent).create()
        service = controller
        controller.withIntent(intent).startCommand(0, ++startId)
    }

    private fun waitConnected() = compose.waitFor {
        // Delivering on every poll lets intents that are sent after the tap reach the service.
        deliverServiceIntents()
        StandaloneSingBoxVpn.isRunning() && !StandaloneSingBoxVpn.connectingFlow.value
    }

    @Test
    fun connectAsksPermissionThenStartsTheCoreWithTheSelectedLine() {
        val line = logInWithLine("demo@example.com", "demo12345")
        // A non-null prepare intent means the permission must be asked for, so the tap has to
        // start that activity.
        ShadowVpnService.setPrepareResult(android.content.Intent("android.net.vpn.PREPARE"))
        tapVpn()
        val asked = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(StandaloneSingBoxVpn.VPN_PREPARE_REQUEST_CODE, asked.requestCode)
        // The user allows it; BoardActivity passes the answer on.
        ShadowVpnService.setPrepareResult(null)
        compose.runOnUiThread { StandaloneSingBoxVpn.onPrepareResult(compose.activity, true) }
        waitConnected()
        // The `!!` fails the test if no config is running.
        val config = JSONObject(CommandServer.stubRunningConfig()!!)
        val outbounds = config.getJSONArray("outbounds")
        // `first` throws if no outbound is tagged "Proxy".
        val proxy = (0 until outbounds.length()).map { outbounds.getJSONObject(it) }.first { it.getString("tag") == "Proxy" }
        // Migrated: the selector pinned to the line, DNS hijacked by a route action.
        assertEquals(line.name, proxy.getString("default"))
        // The selector is left with the selected line as its only choice.
        assertEquals(1, proxy.getJSONArray("outbounds").length())
        assertEquals("hijack-dns", config.getJSONObject("route").getJSONArray("rules").getJSONObject(0).getString("action"))
        assertEquals("Rule", CommandServer.stubClashMode())
    }

    @Test
    fun secondTapDisconnects() {
        logInWithLine("demo@example.com", "demo12345")
        tapVpn()
        waitConnected()
        tapVpn()
        // The stop only takes effect once its intent is delivered, so delivery continues while
        // waiting.
        compose.waitFor {
            deliverServiceIntents()
            !StandaloneSingBoxVpn.isRunning()
        }
        // Once stopped, no running config is left.
        assertNull(CommandServer.stubRunningConfig())
    }

    @Test
    fun globalModeSwitchReachesTheCoreAndStays() {
        logInWithLine("demo@example.com", "demo12345")
        tapVpn()
        waitConnected()
        // What Home's global switch does: store the mode, then send it.
        Settings.boardClashGlobal = true
        // This is launched and not awaited. The test learns it has finished from the toast it
        // shows.
        compose.activity.lifecycleScope.launch(Dispatchers.IO) {
            toggleClashMode(true, app, R.string.index_global_mode_enabled_toast, false, mutableStateOf(true))
        }
        compose.waitFor { ShadowToast.getTextOfLatestToast() == "Global mode enabled" }
        assertEquals("Global", CommandServer.stubClashMode())
        assertTrue(Settings.boardClashGlobal)
    }

    @Test
    fun connectWithoutActivePlanShowsThePanelMessage() {
        val line = logInWithLine("demo@example.com", "demo12345")
        // alice has no plan; the line stays selected from before.
        Settings.accountClientToken = runBlocking { PassportApiClient().login("alice@mail.example", "alice12345").getOrThrow() }.token
        Settings.boardSelectedUserServerJson = line.toStoredJson()
        tapVpn()
        // Waits for any toast, then checks its text.
        compose.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No active plan", ShadowToast.getTextOfLatestToast())
        assertFalse(StandaloneSingBoxVpn.isRunning())
        // No intent for the VPN service was queued.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun homeTestsTheSelectedLineWhileConnected() {
        val line = logInWithLine("demo@example.com", "demo12345")
        tapVpn()
        waitConnected()
        // A store of its own, cleared in finally, so the model is cleared even when the wait
        // fails.
        val store = ViewModelStore()
        try {
            val model = ViewModelProvider(store, SelectedLineUrlTestViewModel.Factory(app))[SelectedLineUrlTestViewModel::class.java]
            model.onHomeOpened(line, false)
            // Waits until the test of the selected line reports it as available.
            compose.waitFor { model.uiState.value.status == SelectedLineUrlTestStatus.Available }
            assertEquals(line.id, model.uiState.value.lineId)
        } finally {
            store.clear()
        }
    }
}
