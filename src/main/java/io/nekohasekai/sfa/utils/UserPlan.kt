/*
 * Plan with tags and a price map keyed by string.
 */
package io.nekohasekai.sfa.utils

data class UserPlan(
    val id: Int,
    val name: String,
    val content: String,
    val tags: List<String>,
    val prices: Map<String, Long>,
)
