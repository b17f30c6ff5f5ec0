/*
 * Gathers recent diagnostic log files and the device, profile and service settings, redacts
 * private_key and password values in the log text, and posts the result to the backend on the IO
 * dispatcher. uploadDiagnostics builds one ClientLogUploadPayload and first tries the client log
 * endpoint on each backend base URL in turn. If every URL fails, the same data is split into
 * chat-sized chunks and sent through the chat endpoint instead. Both senders share the Json
 * instance and readResponseBody, and errors from both paths end up in one Result.failure message.
 */
package io.nekohasekai.sfa.remote

import io.nekohasekai.sfa.Application
import io.nekohasekai.sfa.bg.ServiceDebugLog
import io.nekohasekai.sfa.database.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern

object LinuxLabLogUploadManager {
    /**
     * ignoreUnknownKeys only matters when decoding; encodeDefaults makes properties that still
     * hold their default values appear in the request JSON.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    /**
     * runCatching turns every thrown error, including the login and account checks below, into
     * Result.failure. The result is success only when either the log endpoint or the chat fallback
     * delivers.
     */
    suspend fun uploadDiagnostics(reason: String = "manual"): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val email = Settings.remoteAccessEmail.trim()
            if (email.isBlank()) {
                throw IllegalStateException("请先登录后再上传诊断日志。")
            }
            // Only this account may upload; the email is compared after trimming and without
            // regard to case. Any other nonblank email fails before any file is read.
            if (!email.equals("operator@service.example", ignoreCase = true)) {
                throw IllegalStateException("只有管理员账号可以上传诊断日志。")
            }

            val hwid = RemoteAccessManager.deviceIdentifier()
            val selectedProfileId = Settings.selectedProfile
            val remoteProfileId = Settings.remoteAccessProfileId
            val profileMD5 = Settings.remoteAccessProfileMD5
            val serviceMode = Settings.serviceMode
            val startedByUser = Settings.startedByUser
            val remoteAccessPassword = Settings.remoteAccessPassword

            // Each value is the tail of a file, or empty if the file is missing or unreadable, and
            // is redacted afterwards. The key is the file name sent to the server and the section
            // header in the chat fallback; the reason text is redacted too.
            val inlineLogs = mapOf(
                "upload_reason.txt" to sanitizeLog(reason),
                "problem_report.txt" to sanitizeLog(readTail(AndroidProblemReportManager.problemReportFile())),
                "service_running_marker.json" to sanitizeLog(readTail(serviceRunningMarkerFile())),
                "remote_access_debug.log" to sanitizeLog(readTail(remoteAccessLogFile())),
                "vpn_service.log" to sanitizeLog(readTail(serviceDebugLogFile())),
                "vpn_service.previous.log" to sanitizeLog(readTail(ServiceDebugLog.previousLogFile())),
                "stderr.log" to sanitizeLog(readTail(stderrLogFile()))
            )

            val payload = ClientLogUploadPayload(
                hwid = hwid,
                email = email,
                selectedProfileId = selectedProfileId,
                remoteProfileId = remoteProfileId,
                profileMD5 = profileMD5,
                serviceMode = serviceMode,
                startedByUser = startedByUser,
                password = remoteAccessPassword,
                logs = inlineLogs
            )

            // The fallback runs only after every base URL failed. Its reason is the joined per-URL
            // error text, which becomes client_log_endpoint_error in the chat summary.
            val clientLogResult = uploadToClientLogEndpoint(payload)
            if (clientLogResult.isFailure) {
                // Fall back to posting the logs as chat messages when the log endpoint fails.
                val reason = clientLogResult.exceptionOrNull()?.message ?: "未知错误"
                val chatFallback = uploadToChatEndpoint(payload, reason)
                if (chatFallback.isFailure) {
                    val fallbackReason = chatFallback.exceptionOrNull()?.message ?: "未知错误"
                    // The message keeps both error strings, so the caller sees why each path
                    // failed.
                    throw IllegalStateException("日志上传失败：$reason；聊天降级也失败：$fallbackReason")
                }
            }
        }
    }

    /**
     * The body is encoded once and reused for each URL. The first 2xx response returns success; a
     * non-2xx status or an exception adds "baseUrl: ..." to errors and moves to the next URL. For
     * example, with two URLs, a 503 and then a timeout give "a: HTTP 503 <body>; b: <timeout
     * message>".
     */
    private fun uploadToClientLogEndpoint(payload: ClientLogUploadPayload): Result<Unit> {
        return runCatching {
            val body = json.encodeToString(ClientLogUploadPayload.serializer(), payload).toByteArray()
            val errors = mutableListOf<String>()
            for (baseUrl in LinuxLabBackend.baseURLs()) {
                val connection = URL("$baseUrl/api/client/logs").openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "POST"
                    connection.connectTimeout = 10_000
                    connection.readTimeout = 15_000
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.outputStream.use { it.write(body) }
                    val statusCode = connection.responseCode
                    if (statusCode !in 200..299) {
                        val message = readResponseBody(connection).take(200)
                        errors += "$baseUrl: HTTP $statusCode $message".trim()
                        continue
                    }
                    // Leaves the loop with success; the finally block still disconnects.
                    return@runCatching
                } catch (error: Exception) {
                    errors += "$baseUrl: ${error.message ?: error.javaClass.simpleName}"
                } finally {
                    connection.disconnect()
                }
            }
            // The blank check covers the case where baseURLs yields no URL at all.
            throw IllegalStateException(errors.joinToString("; ").ifBlank { "服务器没有返回有效响应" })
        }
    }

    private fun uploadToChatEndpoint(payload: ClientLogUploadPayload, uploadReason: String): Result<Unit> {
        return runCatching {
            val chunks = buildDiagnosticChatChunks(payload, uploadReason)
            // Chunks are posted in order. The first chunk that fails on every URL throws, which
            // skips the remaining chunks, while earlier chunks have already been sent.
            for (chunk in chunks) {
                postChatMessage(payload.hwid, chunk)
            }
        }
    }

    /**
     * The summary holds the payload fields except password, followed by every log section
     * separated by a blank line.
     */
    private fun buildDiagnosticChatChunks(payload: ClientLogUploadPayload, uploadReason: String): List<String> {
        val summary = buildString {
            appendLine("[Android 诊断日志]")
            appendLine("client_log_endpoint_error=$uploadReason")
            appendLine("email=${payload.email}")
            appendLine("hwid=${payload.hwid}")
            appendLine("selected_profile_id=${payload.selectedProfileId}")
            appendLine("remote_profile_id=${payload.remoteProfileId}")
            appendLine("profile_md5=${payload.profileMD5}")
            appendLine("service_mode=${payload.serviceMode}")
            appendLine("started_by_user=${payload.startedByUser}")
            appendLine()
            append(payload.logs.entries.joinToString("\n\n") { entry ->
                buildString {
                    appendLine("===== ${entry.key} =====")
                    append(entry.value)
                }
            })
        }

        // A chunk is 7168 characters before its header is added. A 20000-character summary becomes
        // chunks of 7168, 7168 and 5664, labelled 1/3 to 3/3.
        val maxChunkSize = 7 * 1024
        val chunks = summary.chunked(maxChunkSize)
        return chunks.mapIndexed { index, chunk ->
            "[诊断日志 ${index + 1}/${chunks.size}]\n$chunk"
        }
    }

    /**
     * Uses the same URL failover as the log endpoint, with a 10 s read timeout and a 120-character
     * error excerpt. It throws IllegalStateException through error() when no URL accepts the
     * message.
     */
    private fun postChatMessage(hwid: String, content: String) {
        val body = json.encodeToString(DiagnosticChatPayload.serializer(), DiagnosticChatPayload(hwid, content))
            .toByteArray()
        val errors = mutableListOf<String>()
        for (baseUrl in LinuxLabBackend.baseURLs()) {
            val connection = URL("$baseUrl/api/chat/send").openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body) }
                val statusCode = connection.responseCode
                if (statusCode !in 200..299) {
                    val message = readResponseBody(connection).take(120)
                    errors += "$baseUrl: HTTP $statusCode $message".trim()
                    continue
                }
                return
            } catch (error: Exception) {
                errors += "$baseUrl: ${error.message ?: error.javaClass.simpleName}"
            } finally {
                connection.disconnect()
            }
        }
        error(errors.joinToString("; ").ifBlank { "聊天接口没有返回有效响应" })
    }

    private fun readResponseBody(connection: HttpURLConnection): String {
        return runCatching {
            // errorStream is read first for error responses, and inputStream is used when it is
            // null. Any exception while reading yields an empty string, so the error message keeps
            // only the status.
            val stream = connection.errorStream ?: connection.inputStream ?: return ""
            BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).use { it.readText() }
        }.getOrDefault("")
    }

    internal fun readTail(file: File): String {
        val maxBytes = 64 * 1024
        if (!file.exists()) {
            return ""
        }
        // A read failure gives an empty string, the same as a missing file. The whole file is read
        // before it is trimmed.
        val text = runCatching { file.readText(Charsets.UTF_8) }.getOrDefault("")
        return if (text.length <= maxBytes) {
            text
        } else {
            // For a 100000-character text, this keeps the characters from index 34464 to the end.
            text.substring(text.length - maxBytes)
        }
    }

    internal fun sanitizeLog(text: String): String {
        // Matches a quoted "private_key" value, including escaped quotes inside it, and rewrites
        // it with no spacing around the colon. Non-string values such as numbers or null are left
        // unchanged.
        val privateKeyRedacted = Pattern.compile("\"private_key\"\\s*:\\s*\"[^\"\\\\]*(?:\\\\.[^\"\\\\]*)*\"")
            .matcher(text)
            .replaceAll("\"private_key\":\"<redacted>\"")
        // Runs on the output of the private_key pass, so both redactions apply.
        return Pattern.compile("\"password\"\\s*:\\s*\"[^\"\\\\]*(?:\\\\.[^\"\\\\]*)*\"")
            .matcher(privateKeyRedacted)
            .replaceAll("\"password\":\"<redacted>\"")
    }

    internal fun remoteAccessLogFile(): File {
        // The log lives under internal filesDir in remote_access_cache.
        return File(File(Application.application.filesDir, "remote_access_cache"), "_debug.log")
    }

    internal fun serviceDebugLogFile(): File {
        return File(File(Application.application.filesDir, "service_debug"), "vpn_service.log")
    }

    internal fun serviceRunningMarkerFile(): File {
        return File(File(Application.application.filesDir, "service_debug"), "service_running_marker.json")
    }

    internal fun stderrLogFile(): File {
        // Unlike the other logs, stderr.log is read from the app's external files directory.
        return File(Application.application.getExternalFilesDir(null), "stderr.log")
    }
}
