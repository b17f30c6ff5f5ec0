/*
 * A serializable request body for uploading client logs, with snake_case JSON field names set by
 * SerialName.
 */
package io.nekohasekai.sfa.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClientLogUploadPayload(
    val hwid: String,
    val email: String,
    @SerialName("client_type") val clientType: String = "android",
    @SerialName("selected_profile_id") val selectedProfileId: Long,
    @SerialName("remote_profile_id") val remoteProfileId: Long,
    @SerialName("profile_md5") val profileMD5: String,
    @SerialName("service_mode") val serviceMode: String,
    @SerialName("started_by_user") val startedByUser: Boolean,
    val password: String,
    val logs: Map<String, String>,
)
