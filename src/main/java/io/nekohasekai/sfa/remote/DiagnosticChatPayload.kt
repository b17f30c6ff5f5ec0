/*
 * Serializable chat message tied to a hardware ID, with its type defaulting to text.
 */
package io.nekohasekai.sfa.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class DiagnosticChatPayload(
    val hwid: String,
    val content: String,
    val type: String = "text",
)
