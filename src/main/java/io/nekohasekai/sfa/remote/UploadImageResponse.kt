/*
 * Deserializable upload result whose URL is empty when the field is absent.
 */
package io.nekohasekai.sfa.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class UploadImageResponse(val url: String = "")
