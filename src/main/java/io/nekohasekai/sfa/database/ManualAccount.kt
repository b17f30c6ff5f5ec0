package io.nekohasekai.sfa.database

import kotlinx.serialization.Serializable

/**
 * The account the user signed in to on the legacy board (email and password).
 */
@Serializable
data class ManualAccount(
    val userUuid: String = "",
    val userLoggedIn: Boolean = false,
    val userToken: String = "",
    val userSubscribeUrl: String = "",
    val userType: String = "",
    val email: String = "",
)
