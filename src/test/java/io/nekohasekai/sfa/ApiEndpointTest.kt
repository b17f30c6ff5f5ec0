package io.nekohasekai.sfa

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.nekohasekai.sfa.compose.BoardActivity
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.ApiEndpointResolver
import io.nekohasekai.sfa.utils.PassportApiClient
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ApiEndpointTest {
    private val compose = createAndroidComposeRule<BoardActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(PassportStub.loggedOut()).around(compose)

    @Test
    fun refreshTakesOssListAndRequestsFailOverDeadIp() {
        // The debug screen's refresh: the stub's OSS list puts a dead loopback address first.
        assertTrue(ApiEndpointResolver.refresh(manual = true))
        assertEquals(listOf("127.0.0.9", "127.0.0.1"), ApiEndpointResolver.snapshot().ipList)
        assertEquals("127.0.0.9", ApiEndpointResolver.currentIp())

        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("demo@example.com")
        fields[1].performTextInput("demo12345")
        compose.onNodeWithText("Continue").performClick()
        compose.waitFor { Settings.accountLoggedIn }
        assertEquals("127.0.0.1", ApiEndpointResolver.currentIp())
    }

    @Test
    fun parallelRequestsOnTheDeadIpAllFailOver() {
        // Requests that fail on the dead IP together (the Traffic overlay loads three at once)
        // move to the next IP once; the others retry there instead of ending the failover.
        assertTrue(ApiEndpointResolver.refresh(manual = true))
        val api = PassportApiClient()
        val results = runBlocking { (1..8).map { async(Dispatchers.IO) { api.getUserInfo("Bearer unknown") } }.awaitAll() }
        assertEquals(0, results.count { it.exceptionOrNull() is IOException })
    }
}
