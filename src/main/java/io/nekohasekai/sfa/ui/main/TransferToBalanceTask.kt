/*
 * Moves commission into the wallet balance, then refreshes balances and the page. A failed
 * transfer shows its error and stops. Otherwise a success toast is posted and user info is
 * reloaded. The action is reported done whether or not that reload succeeds.
 */
package io.nekohasekai.sfa.ui.main

import android.util.Log
import android.widget.Toast
import io.nekohasekai.sfa.utils.AuthService

suspend fun MyFragment.MyPageBridge.transferToBalanceTask(userToken: String, amount: String) {
    val transferResult = AuthService.transferCommission(userToken, amount)
    transferResult.onFailure { error ->
        mainHandler.post { showTransferError(error) }
        // onFailure is inline, so this return leaves transferToBalanceTask itself and skips the
        // success toast and the refresh.
        return
    }

    mainHandler.post { showTransferSuccess() }

    AuthService.getUserInfo(userToken)
        .onSuccess { userInfo ->
            fragment.lastWalletBalance = userInfo.balance
            fragment.lastCommissionBalance = userInfo.commissionBalance
            fragment.updatePageContent(true)
            fragment.updateTransferPageContent()
            fragment.binding.myWebView.evaluateJavascript(
                "if (window.clearTransferAmount) { window.clearTransferAmount(); }",
                null
            )
            notifyTransferActionDone()
        }
        .onFailure { error ->
            Log.e("MyPageBridge", "Failed to refresh balance", error)
            notifyTransferActionDone()
        }
}

private fun MyFragment.MyPageBridge.showTransferSuccess() {
    Toast.makeText(context, "划转成功", Toast.LENGTH_SHORT).show()
}

private fun MyFragment.MyPageBridge.showTransferError(error: Throwable) {
    val raw = error.message ?: "划转失败"
    // Strips a leading bracketed number and the spaces after it, so "[400] Amount too small"
    // becomes "Amount too small".
    val cleaned = raw.replace(Regex("^\\[\\d+\\]\\s*"), "")
    Toast.makeText(context, cleaned, Toast.LENGTH_LONG).show()
    notifyTransferActionDone()
}
