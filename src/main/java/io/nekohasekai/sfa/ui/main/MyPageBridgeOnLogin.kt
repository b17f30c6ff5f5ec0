/*
 * Handles the login form. The page passes the email and password, AuthService.login runs on an IO
 * coroutine, and the result is applied on the main thread. On success it shows a toast, clears the
 * loginSubmit loading state, refreshes user data and page content, then reloads the page a second
 * later. On failure it shows the cleaned error in a toast and clears the same loading state.
 */
package io.nekohasekai.sfa.ui.main

import android.webkit.JavascriptInterface
import io.nekohasekai.sfa.utils.AuthService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@JavascriptInterface
fun MyFragment.MyPageBridge.onLogin(email: String, password: String) {
    CoroutineScope(Dispatchers.IO).launch {
        AuthService.login(email, password)
            .onSuccess { response ->
                mainHandler.post {
                    android.widget.Toast.makeText(context, "登录成功！", android.widget.Toast.LENGTH_SHORT).show()
                    response.userUuid
                    // Both branches reset the loginSubmit loading state, so the button leaves its
                    // loading state however the request ends.
                    fragment.binding.myWebView.evaluateJavascript(
                        "if (typeof setButtonLoading === 'function') { setButtonLoading('loginSubmit', false); }",
                        null
                    )
                    fragment.refreshUserData()
                    fragment.updatePageContent(true)
                    // The reload is queued on the same handler 1000 ms later, after the calls
                    // above have already run.
                    mainHandler.postDelayed({
                        fragment.loadMyPage()
                    }, 1000)
                }
            }
            .onFailure { error ->
                mainHandler.post {
                    val message = error.message ?: "登录失败"
                    // Strip a leading "[code]" prefix from the error message
                    val cleanMessage = message.replace(Regex("^\\[\\d+\\]\\s*"), "")
                    // For example, "[401] Wrong password" is shown as "Wrong password" in a long
                    // toast.
                    android.widget.Toast.makeText(context, cleanMessage, android.widget.Toast.LENGTH_LONG).show()
                    android.util.Log.e("MyPageBridge", "Login failed", error)
                    fragment.binding.myWebView.evaluateJavascript(
                        "if (typeof setButtonLoading === 'function') { setButtonLoading('loginSubmit', false); }",
                        null
                    )
                }
            }
    }
}
