/*
 * Keeps one device's chat with a backend in a single observable state flow: it fetches the message
 * list, sends text, and uploads images whose returned URL is then sent as an image message. Every
 * network step runs through LinuxLabBackend.withConnection, and each result is written back by
 * copying the current state, so fields a step does not touch keep their values. Sending or
 * uploading sets the sending flag and clears the error before the request, then records the
 * outcome; only a success triggers a fresh fetch. A polling loop can repeat the fetch every ten
 * seconds until it is stopped.
 */
package io.nekohasekai.sfa.remote

import android.content.Context
import android.net.Uri
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

object LinuxLabMessageManager {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope; the polling loop is the only
     * coroutine launched here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val json =
        Json {
            // Extra fields from the server are ignored, and with explicitNulls off, null
            // properties are left out when encoding.
            ignoreUnknownKeys = true
            explicitNulls = false
        }

    /**
     * Non-null while a polling loop is running; startPolling and stopPolling use it to avoid
     * starting a second loop.
     */
    private var pollingJob: Job? = null

    /**
     * Single source of truth for observers; each update copies the previous value.
     */
    private val _state = MutableStateFlow(LinuxLabMessageState())
    val state: StateFlow<LinuxLabMessageState> = _state.asStateFlow()

    suspend fun refreshMessages() {
        val hwid = RemoteAccessManager.deviceIdentifier()
        // With no identifier, only the error is set; messages and the loading flag stay as they
        // were.
        if (hwid.isBlank()) {
            _state.value =
                _state.value.copy(
                    error = "Device identifier is unavailable.",
                )
            return
        }
        _state.value = _state.value.copy(isLoading = true, error = null)
        // Network and parse failures are caught here and stored as the state's error instead of
        // being thrown to the caller.
        runCatching {
            LinuxLabBackend.withConnection("/api/chat/messages?hwid=$hwid") { connection ->
                connection.requestMethod = "GET"
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                val response = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                json.decodeFromString(ListSerializer(RemoteChatMessage.serializer()), response)
            }
        }.onSuccess { rawMessages ->
            val messages =
                rawMessages.map { message ->
                    LinuxLabMessage(
                        timestamp = message.timestamp,
                        sender = message.sender,
                        type = message.type,
                        content = message.content,
                        isMine = message.sender == hwid,
                        isAdmin = message.sender == "admin",
                    )
                }
            // This copies the state, so the sending flag keeps its current value.
            _state.value =
                _state.value.copy(
                    messages = messages,
                    isLoading = false,
                    error = null,
                )
        }.onFailure { error ->
            _state.value =
                _state.value.copy(
                    isLoading = false,
                    error = error.message ?: "Failed to refresh messages.",
                )
        }
    }

    /**
     * Text is trimmed first, so "  hi " is sent as "hi", and whitespace-only input fails without
     * touching the state.
     */
    suspend fun sendMessage(content: String): Result<Unit> {
        val trimmed = content.trim()
        if (trimmed.isEmpty()) {
            return Result.failure(IllegalArgumentException("Message content is empty."))
        }
        val hwid = RemoteAccessManager.deviceIdentifier()
        _state.value = _state.value.copy(isSending = true, error = null)
        val result =
            runCatching {
                withContext(Dispatchers.IO) {
                    sendPayload(SendMessagePayload(hwid = hwid, content = trimmed))
                }
            }
        // The sending flag is cleared on both outcomes; error becomes the exception message on
        // failure and null on success.
        _state.value =
            _state.value.copy(
                isSending = false,
                error = result.exceptionOrNull()?.message,
            )
        // The fetch runs only after a successful send so the new message shows up; its outcome
        // does not change the returned Result.
        if (result.isSuccess) {
            refreshMessages()
        }
        return result
    }

    /**
     * Two steps run in order: the upload returns a URL, then that URL is sent as an image message.
     * If the upload fails, nothing is sent.
     */
    suspend fun sendImage(
        context: Context,
        uri: Uri,
    ): Result<Unit> {
        val hwid = RemoteAccessManager.deviceIdentifier()
        _state.value = _state.value.copy(isSending = true, error = null)
        val result =
            runCatching {
                val imageURL =
                    withContext(Dispatchers.IO) {
                        uploadImage(context = context, uri = uri)
                    }
                withContext(Dispatchers.IO) {
                    sendPayload(SendMessagePayload(hwid = hwid, content = imageURL, type = "image"))
                }
            }
        _state.value =
            _state.value.copy(
                isSending = false,
                error = result.exceptionOrNull()?.message,
            )
        if (result.isSuccess) {
            refreshMessages()
        }
        return result
    }

    /**
     * Calling this again while a loop runs does nothing. Each pass fetches first and then waits
     * ten seconds, and fetch failures end up in the state, so one bad request does not stop the
     * loop.
     */
    fun startPolling() {
        if (pollingJob != null) return
        pollingJob =
            scope.launch {
                while (isActive) {
                    refreshMessages()
                    delay(10_000)
                }
            }
    }

    fun stopPolling() {
        // Clearing the reference lets a later startPolling launch a new loop.
        pollingJob?.cancel()
        pollingJob = null
    }

    private fun uploadImage(
        context: Context,
        uri: Uri,
    ): String {
        // A random boundary keeps the delimiter from clashing with the image bytes.
        val boundary = "linuxlab-${UUID.randomUUID()}"
        // If the resolver reports no type, the part is labelled image/jpeg.
        val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
        return LinuxLabBackend.withConnection("/api/chat/upload") { connection ->
            connection.requestMethod = "POST"
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
            // Single-part multipart body carrying the raw image bytes
            connection.outputStream.use { output ->
                output.write("--$boundary\r\n".toByteArray(Charsets.UTF_8))
                output.write("Content-Disposition: form-data; name=\"image\"; filename=\"image.jpg\"\r\n".toByteArray(Charsets.UTF_8))
                output.write("Content-Type: $mimeType\r\n\r\n".toByteArray(Charsets.UTF_8))
                // A null stream raises an error before the closing boundary is written; an opened
                // stream is closed after copying.
                context.contentResolver.openInputStream(uri)?.use { input ->
                    input.copyTo(output)
                } ?: error("Unable to open selected image.")
                // The trailing "--" marks the end of the multipart body.
                output.write("\r\n--$boundary--\r\n".toByteArray(Charsets.UTF_8))
            }
            // The status is read only after the whole body has been written and the stream closed.
            if (connection.responseCode !in 200..299) {
                throw IllegalStateException("Failed to upload image: HTTP ${connection.responseCode}")
            }
            val response = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            val imageURL = json.decodeFromString(UploadImageResponse.serializer(), response).url.trim()
            if (imageURL.isBlank()) {
                error("Upload response did not include an image URL.")
            }
            // Relative URLs are resolved against the backend base URL
            if (imageURL.startsWith("http://") || imageURL.startsWith("https://")) {
                imageURL
            } else {
                // A relative path such as "/uploads/a.png" is appended directly to the backend
                // base URL.
                LinuxLabBackend.baseURL() + imageURL
            }
        }
    }

    /**
     * The response body is never read; any status outside 200 to 299 throws, and sendMessage and
     * sendImage turn that into a failed Result.
     */
    private fun sendPayload(payload: SendMessagePayload) {
        LinuxLabBackend.withConnection("/api/chat/send") { connection ->
            connection.requestMethod = "POST"
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { output ->
                val body = json.encodeToString(SendMessagePayload.serializer(), payload)
                output.write(body.toByteArray(Charsets.UTF_8))
            }
            if (connection.responseCode !in 200..299) {
                throw IllegalStateException("Failed to send message: HTTP ${connection.responseCode}")
            }
        }
    }
}
