package io.nekohasekai.sfa.legacy

import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * The stubs/board server Maven starts for the tests (the legacy board API and account portal).
 */
object BoardStub {
    val base: String = System.getProperty("board.api.base")!!

    /** Signs in at the board as the portal page does; returns the reply's data object. */
    fun login(email: String = "demo@example.com", password: String = "demo12345"): JSONObject {
        val connection = URL("$base/api/v1/auth/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write("email=$email&password=$password".toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().use { it.readText() }).getJSONObject("data")
    }
}

/**
 * Waits in real time while running the main looper: the activities' requests run on IO threads
 * and post their results to the main thread.
 */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "condition not met in $timeoutMs ms" }
        Thread.sleep(50)
    }
}
