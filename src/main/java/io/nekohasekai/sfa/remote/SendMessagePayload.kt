/*
 * Serializable message body holding a hardware ID, content and a type that defaults to text.
 */
package io.nekohasekai.sfa.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class SendMessagePayload(
    val hwid: String,
    val content: String,
    val type: String = "text",
)
