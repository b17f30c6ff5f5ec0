/*
 * Hosts the board's Compose UI: renderRoot picks the login/register gate or the logged-in board
 * from BoardAuthViewModel's accountLoggedIn flow, and renderBoard shows one overlay at a time from
 * saved state. Overlays return to Main through callbacks, and some of them bump a nonce so Main
 * reloads badges or the profile. VPN permission answers come back through onActivityResult: the
 * standalone VPN's request code goes to StandaloneSingBoxVpn, while the Lines screen's code
 * completes the CompletableDeferred that awaitVpnPrepare suspends on.
 */
package io.nekohasekai.sfa.compose

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.CompletableDeferred
import io.nekohasekai.sfa.compose.screen.account.AccountSettingsScene
import io.nekohasekai.sfa.compose.screen.debug.ApiEndpointDebugScene
import io.nekohasekai.sfa.compose.screen.index.IndexScene
import io.nekohasekai.sfa.compose.screen.invite.InviteScene
import io.nekohasekai.sfa.compose.screen.login.LoginScene
import io.nekohasekai.sfa.compose.screen.lines.LinesScene
import io.nekohasekai.sfa.compose.screen.order.OrderScene
import io.nekohasekai.sfa.compose.screen.plan.PlanRenewTarget
import io.nekohasekai.sfa.compose.screen.plan.PlanScene
import io.nekohasekai.sfa.compose.screen.register.RegisterScene
import io.nekohasekai.sfa.compose.screen.ticket.TicketScene
import io.nekohasekai.sfa.compose.screen.traffic.TrafficDetailScene
import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpn

/**
 * The board: the login/register gate while logged out, the Main overlay and the overlays its
 * callbacks open once logged in.
 */
class BoardActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                renderRoot()
            }
        }
    }

    /**
     * The two request codes are told apart here; any other code gets only the super call.
     */
    @Deprecated("The VPN permission screen answers here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == StandaloneSingBoxVpn.VPN_PREPARE_REQUEST_CODE) {
            StandaloneSingBoxVpn.onPrepareResult(this, resultCode == RESULT_OK)
        } else if (requestCode == LINES_VPN_PREPARE_REQUEST_CODE) {
            // Completes the pending Lines request; when none is pending the safe call does nothing
            // and the answer is dropped.
            linesVpnPrepare?.complete(resultCode == RESULT_OK)
        }
    }

    /**
     * Holds the most recent Lines permission request; each awaitVpnPrepare call replaces it with a
     * fresh deferred.
     */
    private var linesVpnPrepare: CompletableDeferred<Boolean>? = null

    /** The Lines test's VPN permission: true at once when granted, else after the system screen. */
    private suspend fun awaitVpnPrepare(): Boolean {
        // A null intent returns true at once, without starting any system screen.
        val intent = StandaloneSingBoxVpn.prepareIntent(this) ?: return true
        // Stored before the activity starts, so onActivityResult finds it when the answer arrives.
        val answer = CompletableDeferred<Boolean>().also { linesVpnPrepare = it }
        startActivityForResult(intent, LINES_VPN_PREPARE_REQUEST_CODE)
        return answer.await()
    }

    @Composable
    private fun renderRoot() {
        val authViewModel: BoardAuthViewModel = viewModel()
        // Recomposes when the login state changes, swapping the whole gate for the whole board.
        val loggedIn by authViewModel.accountLoggedIn.collectAsState()
        if (loggedIn) {
            renderBoard()
        } else {
            renderAuthGate()
        }
    }

    @Composable
    private fun renderAuthGate() {
        // rememberSaveable keeps the Login/Register choice across configuration changes; the gate
        // leaves composition on login, so after a logout it starts again at Login.
        var screen by rememberSaveable { mutableStateOf(BoardAuthScreen.Login) }
        when (screen) {
            BoardAuthScreen.Login -> LoginScene(
                onBack = { finish() },
                onCreateAccount = { screen = BoardAuthScreen.Register },
            )
            BoardAuthScreen.Register -> RegisterScene(onBack = { screen = BoardAuthScreen.Login })
        }
    }

    @Composable
    private fun renderBoard() {
        // overlay and tab survive configuration changes, and tab keeps its value while an overlay
        // is open because renderBoard stays in composition.
        var overlay by rememberSaveable { mutableStateOf(BoardOverlay.Main) }
        var tab by rememberSaveable { mutableIntStateOf(0) }
        // Bumped when the user comes back from tickets, orders, or a plan / traffic purchase, so
        // Main refreshes the badges or the whole profile.
        var ticketReturnNonce by rememberSaveable { mutableIntStateOf(0) }
        var orderReturnNonce by rememberSaveable { mutableIntStateOf(0) }
        var profileRefreshNonce by rememberSaveable { mutableIntStateOf(0) }
        // Set only by the Lines renew callback and cleared on both Plan exits, so PlanScene gets a
        // target only on the renew path.
        var renewTarget by remember { mutableStateOf<PlanRenewTarget?>(null) }
        val returnMain = { overlay = BoardOverlay.Main }
        // Passed to Main so it can reflect a VPN connection that is still being set up.
        val isConnecting by StandaloneSingBoxVpn.connectingFlow.collectAsState()
        when (overlay) {
            // Every Lines-related home action opens the same Lines overlay; onHomePickProxy
            // ignores both of its arguments.
            BoardOverlay.Main -> IndexScene(
                isConnecting = isConnecting,
                index = tab,
                onSelect = { tab = it },
                onBack = { tab = 0 },
                onHomeEmptyActionCustomer = { overlay = BoardOverlay.Lines },
                onHomeSelectLine = { overlay = BoardOverlay.Lines },
                onHomePickProxy = { _, _ -> overlay = BoardOverlay.Lines },
                onHomeEmptyActionRenew = { overlay = BoardOverlay.Plan },
                onProfileTickets = { overlay = BoardOverlay.Ticket },
                onOrder = { overlay = BoardOverlay.Order },
                onProfileEditors = { overlay = BoardOverlay.Traffic },
                onCopy = { overlay = BoardOverlay.Invite },
                onSettings = { overlay = BoardOverlay.AccountSettings },
                onOpenDebug = { overlay = BoardOverlay.ApiEndpointDebug },
                ticketReturnNonce = ticketReturnNonce,
                orderReturnNonce = orderReturnNonce,
                profileRefreshNonce = profileRefreshNonce,
            )
            BoardOverlay.Lines -> LinesScene(
                onClose = { returnMain() },
                onChoosePlan = { overlay = BoardOverlay.Plan },
                onRenew = { planId, period ->
                    renewTarget = PlanRenewTarget(planId, period)
                    overlay = BoardOverlay.Plan
                },
                awaitVpnPrepare = ::awaitVpnPrepare,
            )
            // onBack only returns to Main; onExit also bumps profileRefreshNonce, so Main reloads
            // the profile after a purchase.
            BoardOverlay.Plan -> PlanScene(
                renewTarget = renewTarget,
                onBack = { renewTarget = null; returnMain() },
                onExit = { renewTarget = null; returnMain(); profileRefreshNonce++ },
            )
            // Each return increments its nonce, for example from 0 to 1, and the changed value
            // tells Main to reload that part.
            BoardOverlay.Ticket -> TicketScene(onBack = { returnMain(); ticketReturnNonce++ })
            BoardOverlay.Order -> OrderScene(onBack = { returnMain(); orderReturnNonce++ })
            // Mirrors Plan: a plain back just returns, while onExit also forces a profile refresh.
            BoardOverlay.Traffic -> TrafficDetailScene(
                onBack = returnMain,
                onExit = { returnMain(); profileRefreshNonce++ },
            )
            BoardOverlay.Invite -> InviteScene(onBack = returnMain)
            BoardOverlay.AccountSettings -> AccountSettingsScene(onBack = returnMain)
            BoardOverlay.ApiEndpointDebug -> ApiEndpointDebugScene(onBack = returnMain)
        }
    }

    private companion object {
        /**
         * Has to differ from StandaloneSingBoxVpn.VPN_PREPARE_REQUEST_CODE; if the two were equal,
         * the first branch of onActivityResult would take both.
         */
        const val LINES_VPN_PREPARE_REQUEST_CODE = 0x5651
    }
}
