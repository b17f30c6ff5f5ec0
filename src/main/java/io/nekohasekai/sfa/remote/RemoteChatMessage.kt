/*
 * Module-internal serializable chat message; missing JSON fields decode to the defaults, with type
 * falling back to text.
 */
package io.nekohasekai.sfa.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class RemoteChatMessage(
    val timestamp: Long = 0L,
    val sender: String = "",
    val type: String = "text",
    val content: String = "",
)
