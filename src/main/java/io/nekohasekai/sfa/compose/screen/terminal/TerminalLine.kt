/*
 * One terminal output line, optionally flagged as a command or an error.
 */
package io.nekohasekai.sfa.compose.screen.terminal

data class TerminalLine(
    val text: String,
    val isCommand: Boolean = false,
    val isError: Boolean = false,
)
