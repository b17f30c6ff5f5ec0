/*
 * Wraps HttpURLConnection in two ways: an instance whose postString sends a JSON body and keeps
 * the connection so close can disconnect it later, and companion get/post calls that fill a
 * Request in a builder block, send it, always disconnect, and wrap the outcome in
 * Result<Response>. Both ways go through open, which sets the method, a 10 s connect and 15 s read
 * timeout, and the User-Agent. They also share read, which takes the body from the input stream on
 * 2xx and from the error stream otherwise. A non-2xx status is still a successful Result; only
 * exceptions make it a failure.
 */
package io.nekohasekai.sfa.utils

import android.os.Build
import io.nekohasekai.sfa.BuildConfig
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class HTTPClient {
    /**
     * Null until the first postString; each call replaces it, so close disconnects only the latest
     * connection.
     */
    private var connection: HttpURLConnection? = null

    /**
     * Posts a JSON body and returns the response text, whatever the status code.
     */
    fun postString(url: String, body: String): String {
        val conn = open("POST", url)
        connection = conn
        conn.setRequestProperty("Content-Type", "application/json")
        conn.doOutput = true
        conn.outputStream.use { it.write(body.toByteArray()) }
        // read gives null when there is no stream to read, and orEmpty turns that into "".
        return read(conn).orEmpty()
    }

    fun close() {
        connection?.disconnect()
    }

    /** Headers and form fields of one request, set in the builder block of get or post. */
    class Request {
        /**
         * LinkedHashMap keeps the order of insertion, so fields are encoded in the order they were
         * added; adding a name again replaces its value but keeps its first position.
         */
        val headers = LinkedHashMap<String, String>()
        val formFields = LinkedHashMap<String, String>()

        fun addHeader(name: String, value: String) {
            headers[name] = value
        }

        fun addFormField(name: String, value: String) {
            formFields[name] = value
        }
    }

    /** A completed exchange: any status code counts, error is set when it is not 2xx. */
    class Response(val code: Int, val body: String?, val error: String?) {
        val isSuccessful get() = code in 200..299
    }

    companion object {
        /**
         * The app name and version, then the Android release.
         */
        fun getUserAgent(): String = "SFA/${BuildConfig.VERSION_NAME} (Android ${Build.VERSION.RELEASE})"

        fun get(url: String, build: Request.() -> Unit): Result<Response> = execute("GET", url, Request().apply(build))

        /** Sends the form fields url-encoded. */
        fun post(url: String, build: Request.() -> Unit): Result<Response> = execute("POST", url, Request().apply(build))

        /**
         * runCatching turns any thrown exception, from a malformed URL to an I/O failure, into a
         * failed Result.
         */
        private fun execute(method: String, url: String, request: Request): Result<Response> = runCatching {
            val conn = open(method, url)
            try {
                request.headers.forEach { (name, value) -> conn.setRequestProperty(name, value) }
                // For GET the form fields are ignored entirely.
                if (method == "POST") {
                    // For example, a=1 and b="x y" become "a=1&b=x+y", since URLEncoder writes a
                    // space as +.
                    val form = request.formFields.entries.joinToString("&") { (name, value) ->
                        "${URLEncoder.encode(name, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}"
                    }
                    // Set after the builder's headers, so it overrides any Content-Type the caller
                    // added.
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    conn.doOutput = true
                    conn.outputStream.use { it.write(form.toByteArray()) }
                }
                val code = conn.responseCode
                // The body is read here, before the finally block disconnects.
                Response(code, read(conn), if (code in 200..299) null else "HTTP $code")
            } finally {
                conn.disconnect()
            }
        }

        private fun open(method: String, url: String): HttpURLConnection =
            (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = method
                connectTimeout = 10_000
                readTimeout = 15_000
                // Set before the caller's headers, so in execute a User-Agent header from the
                // builder replaces this one.
                setRequestProperty("User-Agent", getUserAgent())
            }

        private fun read(conn: HttpURLConnection): String? =
            (if (conn.responseCode in 200..299) conn.inputStream else conn.errorStream)
                ?.bufferedReader()?.use { it.readText() }
    }
}
