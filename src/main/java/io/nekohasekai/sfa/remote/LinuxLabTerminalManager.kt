/*
 * Runs one command for a Linux lab terminal and returns its text output. Blank input gets an error
 * text. A few networking commands get canned text without connecting. Every other command is
 * passed through buildTeachingCommand, which anchors it to the current directory and replaces
 * disallowed input with a printf of an error message. executeSSH then reads the current node from
 * RemoteAccessManager, and executeJschSSH runs the command over a one-shot JSch exec channel whose
 * socket comes from ProtectedSocketFactory. Policy and profile problems come back as ordinary
 * output text, not as exceptions.
 */
package io.nekohasekai.sfa.remote

import com.jcraft.jsch.ChannelExec
import com.jcraft.jsch.JSch
import com.jcraft.jsch.SocketFactory

import io.nekohasekai.sfa.bg.VPNService

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LinuxLabTerminalManager {
    /**
     * Used for the TCP connect, the session handshake and the channel open alike.
     */
    private const val CONNECT_TIMEOUT_MS = 10_000
    /**
     * Bounds only the wait for the remote command to finish, not the connection setup.
     */
    private const val COMMAND_TIMEOUT_MS = 15_000

    /**
     * Uses Dispatchers.IO because the SSH path blocks on sockets and Thread.sleep. runCatching
     * turns JSch or socket exceptions into Result.failure, while empty-command, policy and profile
     * errors return success carrying an error text.
     */
    suspend fun execute(command: String, directory: String): Result<LinuxLabTerminalResult> = withContext(Dispatchers.IO) {
        runCatching {
            val trimmedCommand = command.trim()
            if (trimmedCommand.isEmpty()) {
                // Input such as "   " trims to empty and never reaches SSH.
                LinuxLabTerminalResult("Error: empty command")
            } else {
                // Canned output takes priority, so "ping anything" never contacts the server and
                // the directory is ignored.
                teachingMockOutput(trimmedCommand)?.let { mockOutput ->
                    LinuxLabTerminalResult(mockOutput)
                } ?: executeSSH(buildTeachingCommand(trimmedCommand, directory))
            }
        }
    }

    /**
     * Build shell command with working-directory and local teaching constraints.
     */
    internal fun buildTeachingCommand(rawCommand: String, currentDirectory: String): String {
        // Rejecting these characters keeps rawCommand a single command, since it is appended
        // unquoted after "cd ... &&" below.
        if (rawCommand.containsShellMeta()) {
            return "printf %s 'Error: shell control characters are not allowed'"
        }
        // "~" is passed through unquoted by shellQuote, so the remote shell expands it to the home
        // directory.
        val directory = currentDirectory.trim().ifBlank { "~" }
        // The directory is quoted later but is still rejected if it holds metacharacters.
        if (directory.containsShellMeta()) {
            return "printf %s 'Error: invalid working directory'"
        }

        // Matching is a plain substring test on lowercased text, so "CURL x" is blocked, and so is
        // "cat apt.txt" because it contains "apt".
        val normalizedCommand = rawCommand.lowercase()
        BLOCKED_COMMAND_KEYWORDS
            .firstOrNull { keyword -> normalizedCommand.contains(keyword) }
            ?.let {
                // Returned as a command to run, so the denial text reaches the user as remote
                // output.
                return "printf %s 'Error: Permission denied. This command was blocked by the built-in teaching policy.'"
            }

        // Each call uses a fresh exec channel, so a cd cannot persist on its own. Instead the
        // command enters the old directory, then the target, and prints pwd. For example,
        // directory "/tmp" and "cd logs" give "cd '/tmp' && cd 'logs' && pwd", and a bare "cd"
        // targets "~".
        return if (normalizedCommand == "cd" || normalizedCommand.startsWith("cd ")) {
            val target = rawCommand.substringAfter("cd", "").trim().ifBlank { "~" }
            "cd ${shellQuote(directory)} && cd ${shellQuote(target)} && pwd"
        } else {
            "cd ${shellQuote(directory)} && $rawCommand"
        }
    }

    /**
     * Covers command chaining, pipes, substitution, variable expansion, redirection and line
     * breaks.
     */
    private fun String.containsShellMeta(): Boolean = any { character ->
        character == ';' || character == '&' || character == '|' || character == '`' || character == '$' ||
            character == '<' || character == '>' || character == '\n' || character == '\r'
    }

    /**
     * A missing node, or a blank ip, username or key, returns an explanatory result without
     * opening any connection.
     */
    internal fun executeSSH(command: String): LinuxLabTerminalResult {
        val node = RemoteAccessManager.currentSSHNode()
            ?: return LinuxLabTerminalResult("Error: No active SSH profile found. Please login on the Linux Lab page.")
        // Normalizes CRLF line endings and trims the key before JSch parses the key bytes.
        val privateKey = node.privateKey.replace("\r\n", "\n").trim()
        if (node.ip.isBlank() || node.username.isBlank() || privateKey.isBlank()) {
            return LinuxLabTerminalResult("Error: SSH profile is incomplete. Please login again to sync the lab profile.")
        }
        return executeJschSSH(node.username, node.ip, node.port, privateKey, command)
    }

    /**
     * Execute command through JSch.
     */
    private fun executeJschSSH(
        username: String,
        host: String,
        port: Int,
        privateKey: String,
        command: String,
    ): LinuxLabTerminalResult {
        // A new JSch instance and session per call, so no identity or session carries over between
        // commands.
        val jsch = JSch()
        jsch.addIdentity(
            /* name = */ "linux-lab-key",
            /* prvkey = */ privateKey.toByteArray(Charsets.UTF_8),
            /* pubkey = */ null,
            /* passphrase = */ null,
        )
        val session = jsch.getSession(username, host, port)
        session.setConfig("StrictHostKeyChecking", "no")
        // Restricts authentication to the key added above.
        session.setConfig("PreferredAuthentications", "publickey")
        session.setSocketFactory(ProtectedSocketFactory(CONNECT_TIMEOUT_MS))

        // Both streams are buffered in memory until the channel is torn down.
        val stdout = ByteArrayOutputStream()
        val stderr = ByteArrayOutputStream()
        try {
            session.connect(CONNECT_TIMEOUT_MS)
            val channel = session.openChannel("exec") as ChannelExec
            channel.setCommand(command)
            channel.setOutputStream(stdout)
            channel.setErrStream(stderr)
            channel.connect(CONNECT_TIMEOUT_MS)
            // The command's output so far is returned once it ends or after COMMAND_TIMEOUT_MS.
            val deadline = System.currentTimeMillis() + COMMAND_TIMEOUT_MS
            while (!channel.isClosed && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
            }
            // If the deadline passed, this drops the channel while the command may still be
            // running.
            channel.disconnect()
            // stdout comes before stderr rather than interleaved, and trailing whitespace is
            // trimmed, so "a\n" becomes "a".
            return LinuxLabTerminalResult((stdout.toString(Charsets.UTF_8) + stderr.toString(Charsets.UTF_8)).trimEnd())
        } finally {
            // Runs even when connect or the channel throws. The exception still propagates to
            // runCatching in execute.
            session.disconnect()
        }
    }

    /**
     * Socket factory whose sockets bypass the VPN and connect with the given timeout.
     */
    class ProtectedSocketFactory(private val timeoutMs: Int) : SocketFactory {
        /**
         * Protects the socket before connecting, so the connection is opened outside the VPN, then
         * connects with the given timeout.
         */
        override fun createSocket(host: String, port: Int): Socket {
            val socket = Socket()
            try {
                VPNService.protectSocket(socket)
                socket.connect(InetSocketAddress(host, port), timeoutMs)
            } catch (e: Exception) {
                // Closes the unconnected socket so a failed protect or connect does not leak it,
                // then rethrows to JSch.
                socket.close()
                throw e
            }
            return socket
        }
        override fun getInputStream(socket: Socket): InputStream = socket.getInputStream()
        override fun getOutputStream(socket: Socket): OutputStream = socket.getOutputStream()
    }

    /**
     * Wraps the value in single quotes and turns each ' into '\'', so it's becomes 'it'\''s'. Only
     * the exact value "~" stays bare.
     */
    private fun shellQuote(value: String): String {
        if (value == "~") return value
        return "'" + value.replace("'", "'\\''") + "'"
    }

    /**
     * Prefix tests on the lowercased command. "ip addr" matches via "ip a", while a bare "ss"
     * lacks the trailing space and goes to SSH. A null result means execute falls through to SSH.
     */
    internal fun teachingMockOutput(command: String): String? {
        val normalizedCommand = command.lowercase()
        return when {
            normalizedCommand.startsWith("ipconfig") ||
                normalizedCommand.startsWith("ifconfig") ||
                normalizedCommand.startsWith("ip a") -> {
                """
                eth0: flags=4163<UP,BROADCAST,RUNNING,MULTICAST>  mtu 1500
                        inet 10.0.8.100  netmask 255.255.255.0  broadcast 10.0.8.255
                        inet6 fe80::215:5dff:fe00:101  prefixlen 64  scopeid 0x20<link>
                        ether 00:15:5d:00:01:01  txqueuelen 1000  (Ethernet)
                        RX packets 12403  bytes 1430045 (1.3 MiB)
                        RX errors 0  dropped 0  overruns 0  frame 0
                        TX packets 9801  bytes 2309110 (2.2 MiB)
                        TX errors 0  dropped 0 overruns 0  carrier 0  collisions 0

                lo: flags=73<UP,LOOPBACK,RUNNING>  mtu 65536
                        inet 127.0.0.1  netmask 255.0.0.0
                        inet6 ::1  prefixlen 128  scopeid 0x10<host>
                        loop  txqueuelen 1000  (Local Loopback)
                        RX packets 230  bytes 18400 (17.9 KiB)
                        RX errors 0  dropped 0  overruns 0  frame 0
                        TX packets 230  bytes 18400 (17.9 KiB)
                        TX errors 0  dropped 0 overruns 0  carrier 0  collisions 0
                """.trimIndent()
            }
            normalizedCommand.startsWith("ping") -> {
                """
                PING google.com (142.250.190.46) 56(84) bytes of data.
                64 bytes from lga34s35-in-f14.1e100.net (142.250.190.46): icmp_seq=1 ttl=115 time=12.4 ms
                64 bytes from lga34s35-in-f14.1e100.net (142.250.190.46): icmp_seq=2 ttl=115 time=11.8 ms
                64 bytes from lga34s35-in-f14.1e100.net (142.250.190.46): icmp_seq=3 ttl=115 time=12.1 ms
                64 bytes from lga34s35-in-f14.1e100.net (142.250.190.46): icmp_seq=4 ttl=115 time=11.9 ms

                --- google.com ping statistics ---
                4 packets transmitted, 4 received, 0% packet loss, time 3004ms
                rtt min/avg/max/mdev = 11.802/12.050/12.401/0.228 ms
                """.trimIndent()
            }
            normalizedCommand.startsWith("netstat") || normalizedCommand.startsWith("ss ") -> {
                """
                Active Internet connections (w/o servers)
                Proto Recv-Q Send-Q Local Address           Foreign Address         State
                tcp        0      0 10.0.8.100:22           10.0.8.5:54321          ESTABLISHED
                tcp        0      0 10.0.8.100:8088         10.0.8.8:49152          ESTABLISHED
                tcp6       0      0 :::80                   :::*                    LISTEN
                tcp6       0      0 :::443                  :::*                    LISTEN
                """.trimIndent()
            }
            else -> null
        }
    }

    /**
     * Some keywords carry a trailing space, so "rm file" is blocked but "rmdir file" is not, and
     * "sh " also catches "ssh host".
     */
    private val BLOCKED_COMMAND_KEYWORDS = listOf(
        "rm ", "mv ", "wget", "curl", "bash", "sh ", "zsh", "sudo ", "su ", "nc ", "telnet",
        "reboot", "shutdown", "apt", "yum", "dnf", "pacman", "systemctl",
    )
}
