/*
 * Models a remote configuration reply decoded with kotlinx.serialization; every field has a
 * default, so absent JSON keys become empty strings, zero, false or default-constructed nested
 * objects.
 */
package io.nekohasekai.sfa.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case JSON keys onto these properties, while terminate, broadcast and
 * signature use their own names as keys.
 */
@Serializable
data class RemoteConfigResponse(
    @SerialName("ssh_node") val sshNode: RemoteSSHNode = RemoteSSHNode(),
    @SerialName("profile_md5") val profileMD5: String = "",
    @SerialName("profile_unchanged") val profileUnchanged: Boolean = false,
    @SerialName("acl_md5") val aclMD5: String = "",
    @SerialName("expires_at") val expiresAt: Long = 0L,
    val terminate: Boolean = false,
    val broadcast: RemoteBroadcastPayload = RemoteBroadcastPayload(),
    @SerialName("issued_at") val issuedAt: Long = 0L,
    @SerialName("key_id") val keyID: String = "",
    val signature: String = "",
)
