/*
 * Submits a withdrawal request and posts the outcome to the main handler. On success it shows a
 * toast and clears the web form through an optional page hook. On failure it shows the error
 * message. Both paths report the action done.
 */
package io.nekohasekai.sfa.ui.main

import android.widget.Toast
import io.nekohasekai.sfa.utils.AuthService

suspend fun MyFragment.MyPageBridge.withdrawCommissionTask(
    userToken: String,
    withdrawMethod: String,
    trimmedAccount: String
) {
    val withdrawResult = AuthService.submitWithdrawTicket(userToken, withdrawMethod, trimmedAccount)

    withdrawResult.fold(
        onSuccess = {
            mainHandler.post { showWithdrawSuccess() }
        },
        onFailure = { error ->
            mainHandler.post { showWithdrawError(error) }
        }
    )
}

private fun MyFragment.MyPageBridge.showWithdrawSuccess() {
    Toast.makeText(context, "提现申请已提交", Toast.LENGTH_SHORT).show()
    fragment.binding.myWebView.evaluateJavascript(
        "if (window.clearWithdrawForm) { window.clearWithdrawForm(); }",
        null
    )
    notifyWithdrawActionDone()
}

private fun MyFragment.MyPageBridge.showWithdrawError(error: Throwable) {
    val raw = error.message ?: "提交提现失败"
    // Uses the same prefix stripping as the transfer error, so "[500] busy" is shown as "busy".
    val cleaned = raw.replace(Regex("^\\[\\d+\\]\\s*"), "")
    Toast.makeText(context, cleaned, Toast.LENGTH_LONG).show()
    notifyWithdrawActionDone()
}
