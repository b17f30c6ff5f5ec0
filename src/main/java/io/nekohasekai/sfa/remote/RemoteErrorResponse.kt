package io.nekohasekai.sfa.remote

import kotlinx.serialization.Serializable

/**
 * Private to this file. A body without "error" decodes with an empty message.
 */
@Serializable
private data class RemoteErrorResponse(
    val error: String = "",
)
