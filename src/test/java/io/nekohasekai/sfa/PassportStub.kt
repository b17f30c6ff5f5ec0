package io.nekohasekai.sfa

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import io.nekohasekai.sfa.database.Settings
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.rules.ExternalResource

/**
 * The stub/passport server Maven starts for the tests, and a rule that starts each test logged
 * out (Settings outlive a test in the same Robolectric sandbox).
 */
object PassportStub {
    val base: String = System.getProperty("passport.api.base")!!.trimEnd('/')

    fun get(path: String): String {
        val connection = URL(base + path).openConnection() as HttpURLConnection
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    fun emailCode(email: String): String = get("/stub/email-code?email=$email").trim()

    /** A user registered through the stub for each test, logged in before the board opens. */
    class NewUser(private val prefix: String) : ExternalResource() {
        var email = ""
        var auth = ""

        override fun before() {
            email = "$prefix${System.nanoTime()}@example.com"
            call("POST", "/api/v1/passport/comm/sendEmailVerify", """{"email":"$email"}""")
            val code = emailCode(email)
            val session = call("POST", "/api/v1/passport/auth/register", """{"email":"$email","password":"secret123","email_code":"$code"}""")
            auth = JSONObject(session).getJSONObject("data").getString("auth_data")
            Settings.accountAuthData = auth
            Settings.accountLoggedIn = true
        }

        /** A call to the stub as this user. */
        fun call(method: String, path: String, body: String? = null): String {
            val connection = URL(base + path).openConnection() as HttpURLConnection
            connection.requestMethod = method
            connection.setRequestProperty("Authorization", auth)
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        }
    }

    fun loggedOut() = object : ExternalResource() {
        override fun before() {
            Settings.accountLoggedIn = false
            Settings.accountAuthData = ""
            Settings.accountClientToken = ""
        }
    }
}

/**
 * Waits in real time: the app's requests run on IO threads, while Robolectric's clock only moves
 * when the main looper idles.
 */
fun ComposeTestRule.waitFor(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        waitForIdle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "condition not met in $timeoutMs ms" }
        Thread.sleep(50)
    }
}

/** Opens an overlay as a user does: the Profile tab, then the row or button with one of these texts. */
fun ComposeTestRule.openFromProfile(vararg texts: String) {
    waitFor { onAllNodesWithContentDescription("Profile").fetchSemanticsNodes().isNotEmpty() }
    onNodeWithContentDescription("Profile").performClick()
    waitFor { texts.any { onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
    onNodeWithText(texts.first { onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }).performScrollTo().performClick()
}
