package io.nekohasekai.sfa.remote

import kotlinx.serialization.Serializable

/**
 * A body without "error" decodes with an empty message.
 */
@Serializable
internal data class RemoteErrorResponse(
    val error: String = "",
)
