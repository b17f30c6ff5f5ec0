package io.nekohasekai.sfa.utils

/**
 * Public guest config; a null whitelist means the server sent none.
 */
data class GuestCommConfig(
    val emailWhitelistSuffix: List<String>? = null,
)
