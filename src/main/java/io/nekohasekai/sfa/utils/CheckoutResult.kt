/*
 * Pairs an integer type code with a string payload as one read-only value.
 */
package io.nekohasekai.sfa.utils

data class CheckoutResult(
    val type: Int,
    val data: String,
)
