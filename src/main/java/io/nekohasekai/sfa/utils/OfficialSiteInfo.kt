/*
 * Immutable value holding a product, name, URL and official URL.
 */
package io.nekohasekai.sfa.utils

data class OfficialSiteInfo(
    val product: String,
    val name: String,
    val url: String,
    val officialUrl: String,
)
