/*
 * Immutable record of a payment option and its fixed and percentage handling fees.
 */
package io.nekohasekai.sfa.utils

data class PaymentMethod(
    val id: Int,
    val name: String,
    val payment: String,
    val icon: String,
    val handlingFeeFixed: Long,
    val handlingFeePercent: Double
)
