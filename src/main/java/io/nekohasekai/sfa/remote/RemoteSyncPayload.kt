/*
 * Internal serializable request body for remote sync; hwid, email, password and action have no
 * default and must be supplied, while the other fields fall back to defaults.
 */
package io.nekohasekai.sfa.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RemoteSyncPayload(
    val hwid: String,
    val email: String,
    val password: String,
    @SerialName("profile_md5")
    val profileMD5: String? = null,
    val message: String = "",
    @SerialName("is_register")
    val isRegister: Boolean = false,
    val action: String,
    @SerialName("client_type")
    val clientType: String = "android",
)
