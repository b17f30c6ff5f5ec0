package io.nekohasekai.sfa.database

import kotlinx.serialization.Serializable

/**
 * The anonymous account the legacy board registers for this device.
 */
@Serializable
data class AutoAccount(
    val userUuid: String = "",
    val userLoggedIn: Boolean = false,
    val userToken: String = "",
    val userSubscribeUrl: String = "",
    val userType: String = "",
)
