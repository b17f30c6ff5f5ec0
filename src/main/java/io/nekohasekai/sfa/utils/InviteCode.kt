package io.nekohasekai.sfa.utils

/**
 * One invite code with its server status; status 0 is the preferred shareable state.
 */
data class InviteCode(
    val code: String,
    val status: Int = 0,
)
