/*
 * Serializable broadcast message; the JSON key image_url maps to imageUrl, and absent keys decode
 * to empty strings.
 */
package io.nekohasekai.sfa.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteBroadcastPayload(
    val text: String = "",
    @SerialName("image_url")
    val imageUrl: String = "",
)
