/*
 * A message list plus loading, sending and error fields, all defaulting to empty.
 */
package io.nekohasekai.sfa.remote

data class LinuxLabMessageState(
    val messages: List<LinuxLabMessage> = emptyList(),
    val isLoading: Boolean = false,
    val isSending: Boolean = false,
    val error: String? = null,
)
