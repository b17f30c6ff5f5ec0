package io.nekohasekai.sfa.utils

/**
 * One page of commission records; total is the server's count over all pages.
 */
data class InviteCommissionPage(
    val items: List<InviteCommissionLog>,
    val total: Int = 0,
)
