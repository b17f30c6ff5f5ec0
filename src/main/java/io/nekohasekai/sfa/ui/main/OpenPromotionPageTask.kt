/*
 * Fetches invite statistics only when the token is non-empty, logging any failure, and then always
 * posts a load of the promotion page.
 */
package io.nekohasekai.sfa.ui.main

import android.util.Log
import io.nekohasekai.sfa.utils.fetchInviteStats

suspend fun MyFragment.MyPageBridge.openPromotionPageTask(userToken: String) {
    if (userToken.isNotEmpty()) {
        fetchInviteStats(userToken)
            .onFailure { Log.e("MyPageBridge", "fetchInviteStats failed", it) }
    }
    mainHandler.post { fragment.loadPromotionPage() }
}
