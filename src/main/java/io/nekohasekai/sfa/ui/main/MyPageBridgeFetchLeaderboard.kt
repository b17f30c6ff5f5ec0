/*
 * Lets the page script request the leaderboard. The call returns at once and the request runs on
 * an IO coroutine. The result is posted to the main thread and handed to the page's
 * onLeaderboardFetched callback. If the request fails, the page gets a disabled, empty leaderboard
 * instead of real data.
 */
package io.nekohasekai.sfa.ui.main

import android.util.Log
import android.webkit.JavascriptInterface
import io.nekohasekai.sfa.utils.AuthService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@JavascriptInterface
fun MyFragment.MyPageBridge.fetchLeaderboard() {
    // With no token the method returns without any callback, so the page gets no reply at all.
    if (userToken == null) return
    CoroutineScope(Dispatchers.IO).launch {
        AuthService.fetchLeaderboard(userToken!!)
            .onSuccess { responseJson ->
                mainHandler.post {
                    fragment.binding.myWebView.evaluateJavascript(
                        "if (typeof onLeaderboardFetched === 'function') { onLeaderboardFetched($responseJson); }",
                        null
                    )
                }
            }
            .onFailure { error ->
                mainHandler.post {
                    Log.e("MyPageBridge", "Fetch leaderboard failed", error)
                    // Fall back to a disabled, empty leaderboard
                    fragment.binding.myWebView.evaluateJavascript(
                        "if (typeof onLeaderboardFetched === 'function') { onLeaderboardFetched({\"code\":\"000000\",\"data\":{\"enabled\":false,\"list\":[]}}); }",
                        null
                    )
                }
            }
    }
}
