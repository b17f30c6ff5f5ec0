package io.nekohasekai.sfa.compose

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import io.nekohasekai.sfa.compose.screen.login.LoginScene
import io.nekohasekai.sfa.compose.screen.plan.PlanScene
import io.nekohasekai.sfa.compose.screen.register.RegisterScene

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

    @Composable
    private fun renderRoot() {
        val authViewModel: BoardAuthViewModel = viewModel()
        val loggedIn by authViewModel.accountLoggedIn.collectAsState()
        if (loggedIn) {
            renderBoard()
        } else {
            renderAuthGate()
        }
    }

    @Composable
    private fun renderAuthGate() {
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
        var overlay by rememberSaveable { mutableStateOf(BoardOverlay.Main) }
        when (overlay) {
            BoardOverlay.Plan -> PlanScene(onBack = { overlay = BoardOverlay.Main })
            else -> Box(Modifier.fillMaxSize())
        }
    }
}
