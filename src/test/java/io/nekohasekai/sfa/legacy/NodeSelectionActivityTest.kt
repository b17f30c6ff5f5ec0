/*
 * Tests the node picker against the board. Before each test it signs in at the board and stores
 * the login as a `ManualAccount`, with no node selected. `startWithNodes` starts the activity and
 * waits until the WebView has been sent `setNodeList(...)`. Tests read the scripts the activity
 * evaluates and call its "AndroidBridge" interface directly, as the page would. The speed test
 * runs the main looper task by task because only the latest script is kept.
 */
package io.nekohasekai.sfa.legacy

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.nekohasekai.sfa.database.ManualAccount
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.ui.dashboard.NodeSelectionActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class NodeSelectionActivityTest {

    @Before
    fun signedInAtTheBoard() {
        val login = BoardStub.login()
        // Builds the account from the board's login reply: its uuid, its internal token and its
        // subscription URL.
        Settings.manualAccount = ManualAccount(
            userUuid = login.getString("user_uuid"),
            userLoggedIn = true,
            userToken = login.getJSONObject("internal").getString("token"),
            userSubscribeUrl = login.getString("subscribe_url"),
            email = "demo@example.com",
        )
        // An empty tag means no node is selected when the activity starts.
        Settings.selectedVpnNodeTag = ""
    }

    /** Starts the activity and waits until the page got the subscription's nodes. */
    private fun startWithNodes(): NodeSelectionActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NodeSelectionActivity::class.java)
        val activity = Robolectric.buildActivity(NodeSelectionActivity::class.java, intent).setup().get()
        // A null script compares false, so the wait goes on until a script arrives.
        waitUntil { script(activity)?.startsWith("setNodeList(") == true }
        return activity
    }

    /**
     * Robolectric keeps only the latest evaluated script, and each new call overwrites it.
     */
    private fun script(activity: NodeSelectionActivity) = shadowOf(activity.binding.webView).lastEvaluatedJavascript

    private fun bridge(activity: NodeSelectionActivity) =
        shadowOf(activity.binding.webView).getJavascriptInterface("AndroidBridge") as NodeSelectionActivity.WebAppInterface

    @Test
    fun listsTheSubscriptionsNodes() {
        val script = script(startWithNodes())!!
        listOf("Tokyo 01", "Singapore 02", "Frankfurt 03").forEach { assertTrue(script, script.contains(it)) }
        // The served config ends with a direct outbound, which must not appear in the list.
        assertTrue(script, !script.contains("direct"))
    }

    @Test
    fun selectingANodeStoresItAndReturnsIt() {
        val activity = startWithNodes()
        bridge(activity).onNodeSelected("Singapore 02")
        // Selecting a node ends the activity, so the test waits for it to finish before reading
        // the result.
        waitUntil { activity.isFinishing }
        assertEquals("Singapore 02", Settings.selectedVpnNodeTag)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Singapore 02", shadowOf(activity).resultIntent.getStringExtra(NodeSelectionActivity.EXTRA_SELECTED_NODE_TAG))
        assertEquals("Switched to Singapore 02", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun speedTestReportsLatencyOfReachableAndFailureOfUnreachableNode() {
        val activity = startWithNodes()
        // The tags to test go in as a JSON array string, as the page sends them.
        bridge(activity).startSpeedTest(JSONArray(listOf("Tokyo 01", "Frankfurt 03")).toString())
        // Each page call is its own main-thread task: run them one by one and keep every script.
        val scripts = mutableListOf<String>()
        val looper = shadowOf(Looper.getMainLooper())
        // Allows 20 s in total, because the test connects to each node.
        val deadline = System.currentTimeMillis() + 20_000
        while ("finishSpeedTest()" !in scripts) {
            check(System.currentTimeMillis() < deadline) { "speed test did not finish: $scripts" }
            // When the looper is idle, the test sleeps briefly and lets worker threads post their
            // results.
            if (looper.isIdle) Thread.sleep(20) else looper.runOneTask()
            // Records a script only when it differs from the last one recorded, so the same script
            // read twice is kept once.
            script(activity)?.takeIf { it != scripts.lastOrNull() }?.let { scripts += it }
        }
        // `single` requires exactly one latency report for Tokyo.
        val tokyo = scripts.single { it.startsWith("updateNodeLatency('Tokyo 01',") }
        // Takes the number after ", ", so "updateNodeLatency('Tokyo 01', 12)" gives 12, which must
        // be 0 or more.
        assertTrue(tokyo, tokyo.substringAfter(", ").removeSuffix(")").toInt() >= 0)
        // -2 is the value the page gets for the node that refuses connections.
        assertTrue(scripts.toString(), "updateNodeLatency('Frankfurt 03', -2)" in scripts)
    }
}
