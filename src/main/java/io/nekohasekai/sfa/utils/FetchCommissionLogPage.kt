/*
 * Posts a JSON paging request for the invite commission log to a fixed endpoint on the IO
 * dispatcher and hands back the raw response text without parsing it. The headers carry the
 * caller's token, an "os" marker, the User-Agent from HTTPClient and, when Settings holds one, the
 * device id. Any exception, including a missing body, is logged and returned as a failed Result
 * instead of being thrown.
 */
package io.nekohasekai.sfa.utils

import android.util.Log
import io.nekohasekai.sfa.database.Settings
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
suspend fun fetchCommissionLogPage(userToken: String, payloadJson: String): Result<String> {
    return withContext(Dispatchers.IO) {
        try {
            val url = URL("http://203.0.113.1:7777/api/v1/user/invite/commission-log/page")
            val connection = url.openConnection() as HttpURLConnection

            try {
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", HTTPClient.getUserAgent())
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept", "application/json")
                connection.setRequestProperty("os", "android")
                connection.setRequestProperty("usertoken", userToken)
                val deviceId = Settings.deviceId
                if (deviceId.isNotEmpty()) {
                    connection.setRequestProperty("device_id", deviceId)
                }
                connection.doOutput = true
                connection.doInput = true

                // A blank payload falls back to a first-page request for 1000 entries, so callers
                // can pass "" or whitespace to get that default.
                val body = payloadJson.ifBlank { "{\"pageNum\":1,\"pageSize\":1000}" }
                connection.outputStream.use { os: OutputStream ->
                    os.write(body.toByteArray(Charsets.UTF_8))
                    os.flush()
                }

                val responseCode = connection.responseCode
                // Non-2xx responses are read from errorStream, so a server error body still comes
                // back as a success Result and callers must inspect the text themselves.
                // errorStream can be null, which ends in the IOException below.
                val stream: InputStream? = if (responseCode in 200..299) connection.inputStream else connection.errorStream
                val responseText = stream?.bufferedReader(Charsets.UTF_8)?.use(BufferedReader::readText)
                    ?: throw IOException("No response body")
                Result.success(responseText)
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.e("AuthService", "Fetch commission log page error", e)
            Result.failure(e)
        }
    }
}
