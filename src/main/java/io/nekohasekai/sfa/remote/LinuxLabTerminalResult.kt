/*
 * Holds a command's combined output text, including error messages.
 */
package io.nekohasekai.sfa.remote

data class LinuxLabTerminalResult(
    val output: String,
)
