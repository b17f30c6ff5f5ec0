/*
 * A single lab chat message, with flags for own and admin messages.
 */
package io.nekohasekai.sfa.remote

data class LinuxLabMessage(
    val timestamp: Long,
    val sender: String,
    val type: String,
    val content: String,
    val isMine: Boolean,
    val isAdmin: Boolean,
)
