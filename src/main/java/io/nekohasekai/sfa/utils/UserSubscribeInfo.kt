/*
 * Plain subscription plan data with traffic counts in bytes, a reset schedule and a reset price in
 * cents; most fields default to zero.
 */
package io.nekohasekai.sfa.utils

data class UserSubscribeInfo(
    val planId: Int = 0,
    val planName: String,
    val planDescription: String,
    val expireDateLabel: String,
    val isActive: Boolean,
    val uploadBytes: Long = 0,
    val downloadBytes: Long = 0,
    val transferEnableBytes: Long = 0,
    /** 每月重置日 */
    val resetDay: Int = 0,
    /** 下一次重置时间（毫秒时间戳） */
    val nextResetAtMillis: Long = 0,
    /** 重置流量价格（分） */
    val resetPriceCents: Long = 0,
)
