package io.nekohasekai.sfa.remote

import kotlinx.coroutines.CoroutineScope

/**
 * Sends the payload as UTF-8 JSON and returns the status with the body; if the body cannot be
 * read, it becomes an empty string.
 */
internal suspend fun CoroutineScope.postSync(payload: RemoteSyncPayload): RemoteAccessManager.HttpResult =
    LinuxLabBackend.withConnection("/api/sync") { connection ->
        connection.requestMethod = "POST"
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { output ->
            output.write(
                RemoteAccessManager.json.encodeToString(RemoteSyncPayload.serializer(), payload)
                    .toByteArray(Charsets.UTF_8),
            )
        }

        // Error responses carry their body on the error stream.
        val body = runCatching {
            // The error stream may be null, which also gives an empty body.
            val stream = if (connection.responseCode >= 400) {
                connection.errorStream
            } else {
                connection.inputStream
            }
            stream?.bufferedReader(Charsets.UTF_8)?.use { reader ->
                reader.readText()
            }
        }.getOrDefault("")

        RemoteAccessManager.HttpResult(connection.responseCode, body ?: "")
    }
