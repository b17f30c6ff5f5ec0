/*
 * Serializable SSH connection record whose fields all have defaults, so absent JSON keys still
 * decode; privateKey maps to private_key.
 */
package io.nekohasekai.sfa.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteSSHNode(
    val ip: String = "",
    val port: Int = 22,
    val username: String = "root",
    val desc: String = "",
    @SerialName("private_key")
    val privateKey: String = "",
)
