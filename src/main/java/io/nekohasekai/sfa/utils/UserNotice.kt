/*
 * Immutable record of a notice: a numeric id, title and content.
 */
package io.nekohasekai.sfa.utils

data class UserNotice(
    val id: Long,
    val title: String,
    val content: String,
)
