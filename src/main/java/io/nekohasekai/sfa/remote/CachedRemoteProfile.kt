/*
 * A serializable cache record of a remote profile tied to an email, with snake_case JSON field
 * names set by SerialName.
 */
package io.nekohasekai.sfa.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CachedRemoteProfile(
    val email: String,
    @SerialName("profile_md5") val profileMD5: String,
    @SerialName("profile_id") val profileId: Long,
    @SerialName("ssh_node") val sshNode: RemoteSSHNode,
    @SerialName("updated_at") val updatedAt: Long,
)
