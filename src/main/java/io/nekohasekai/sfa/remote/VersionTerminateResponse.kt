/*
 * Deserializable version record with a download URL, hash, signature and terminate flag, where
 * absent fields keep their defaults.
 */
package io.nekohasekai.sfa.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case JSON keys, and the other properties use their own names as keys.
 */
@Serializable
data class VersionTerminateResponse(
    val version: String = "",
    val url: String = "",
    @SerialName("file_sha256") val fileSHA256: String = "",
    @SerialName("is_latest") val isLatest: Boolean = false,
    val terminate: Boolean = false,
    @SerialName("issued_at") val issuedAt: Long = 0,
    @SerialName("key_id") val keyID: String = "",
    val signature: String = "",
)
