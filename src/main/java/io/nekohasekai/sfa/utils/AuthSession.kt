/*
 * Holds a token string together with an auth data string as one read-only value.
 */
package io.nekohasekai.sfa.utils

data class AuthSession(
    val token: String,
    val authData: String,
)
