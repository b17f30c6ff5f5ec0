/*
 * Order summary where plan name and total default to empty and zero.
 */
package io.nekohasekai.sfa.utils

data class UserOrder(
    val tradeNo: String,
    val planId: Int,
    val period: String,
    val status: Int,
    val createdAtMillis: Long,
    val planName: String = "",
    val totalAmountCents: Long = 0,
)
