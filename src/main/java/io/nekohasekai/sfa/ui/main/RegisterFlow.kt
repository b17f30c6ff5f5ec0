/*
 * Submits the registration form from the My page and updates the fragment with the result.
 * runRegistration sends the request through AuthService.register and posts the outcome to
 * bridge.mainHandler. Both outcomes turn off the loading state of the page's registerSubmit button
 * via setButtonLoading.
 */
package io.nekohasekai.sfa.ui.main

import android.util.Log
import android.widget.Toast
import io.nekohasekai.sfa.utils.AuthService
import java.util.regex.Pattern

suspend fun runRegistration(
    email: String?,
    password: String?,
    confirmPassword: String?,
    inviteCode: String?,
    bridge: MyFragment.MyPageBridge
) {
    // Email, password and invite code must be non-null; a null throws here, before the request,
    // and no failure toast is shown. The page sends no email code.
    val result = AuthService.register(email!!, password!!, "", inviteCode!!)
    result.fold(
        onSuccess = { response ->
            bridge.mainHandler.post { onRegisterSuccess(bridge, response) }
        },
        onFailure = { e ->
            bridge.mainHandler.post { onRegisterFailure(e, bridge) }
        }
    )
}

/**
 * On success the fragment refreshes user data and switches the page content with
 * updatePageContent(true) at once. Then loadMyPage runs through reloadMyPage 1000 ms later on the
 * same handler.
 */
private fun onRegisterSuccess(bridge: MyFragment.MyPageBridge, response: AuthService.RegisterResponse) {
    Toast.makeText(bridge.context, "注册成功！", Toast.LENGTH_SHORT).show()
    val uuid = response.userUuid
    bridge.fragment.binding.myWebView.evaluateJavascript("if (typeof setButtonLoading === 'function') { setButtonLoading('registerSubmit', false); }", null)

    bridge.fragment.refreshUserData()
    bridge.fragment.updatePageContent(true)
    bridge.mainHandler.postDelayed({ reloadMyPage(bridge) }, 1000)
}

private fun reloadMyPage(bridge: MyFragment.MyPageBridge) {
    bridge.fragment.loadMyPage()
}

private fun onRegisterFailure(e: Throwable, bridge: MyFragment.MyPageBridge) {
    val errorMessage = e.message ?: "注册失败"
    // Strips a leading "[digits]" tag, so "[409] Email taken" becomes "Email taken"; a null
    // message falls back to the default text first.
    val cleanMessage = Pattern.compile("^\\[\\d+\\]\\s*").matcher(errorMessage).replaceAll("")
    Toast.makeText(
        bridge.context,
        cleanMessage,
        Toast.LENGTH_LONG
    ).show()
    Log.e("MyPageBridge", "Register failed", e)
    bridge.fragment.binding.myWebView.evaluateJavascript("if (typeof setButtonLoading === 'function') { setButtonLoading('registerSubmit', false); }", null)
}
