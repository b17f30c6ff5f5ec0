/*
 * Full order breakdown with every amount as a Long; status, creation time and transfer bytes
 * default to zero.
 */
package io.nekohasekai.sfa.utils

data class UserOrderDetail(
    val tradeNo: String,
    val period: String,
    val planName: String,
    val listPriceCents: Long,
    val surplusAmountCents: Long,
    val balanceAmountCents: Long,
    val discountAmountCents: Long,
    val totalAmountCents: Long,
    val status: Int = 0,
    val createdAtMillis: Long = 0,
    val transferEnableBytes: Long = 0,
)
