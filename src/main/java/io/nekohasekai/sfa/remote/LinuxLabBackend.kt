package io.nekohasekai.sfa.remote

import java.net.HttpURLConnection
import java.net.URL

/**
 * The linux_lab backend (remote sync, chat, log upload) at the gateway the SSH nodes use. The
 * linuxlab.api.base system property points it elsewhere (the stub on this machine in the tests).
 */
object LinuxLabBackend {
    private val base: String =
        (System.getProperty("linuxlab.api.base") ?: "https://ssh-gateway.example").trimEnd('/')

    fun baseURL(): String = base

    fun baseURLs(): List<String> = listOf(base)

    /** Opens baseURL() + path, hands the connection to block and disconnects afterwards. */
    fun <T> withConnection(path: String, block: (HttpURLConnection) -> T): T {
        val connection = URL(base + path).openConnection() as HttpURLConnection
        try {
            return block(connection)
        } finally {
            connection.disconnect()
        }
    }
}
