/*
 * Error raised by passport calls; httpCode is null when the failure comes from a 2xx body's
 * envelope rather than the HTTP status.
 */
package io.nekohasekai.sfa.utils

class PassportApiException(
    message: String,
    val httpCode: Int? = null,
) : Exception(message)
