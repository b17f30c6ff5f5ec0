/*
 * Shows a remote access sign-in form and the current session state, driven by the shared
 * `RemoteAccessManager.sessionState` flow. The collected state sets the fields' starting values,
 * the status and cached-profile rows, and whether the logout button is enabled. Each button click
 * launches a coroutine that calls `login` or `logout` and writes the outcome into the local
 * `message`. A `LaunchedEffect` replaces that message when the session reports termination or an
 * error. The shared `isLoading` flag keeps both buttons from starting a second request while one
 * is running.
 */
package io.nekohasekai.sfa.compose.screen.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.topbar.OverrideTopBar
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.remote.RemoteAccessManager
import io.nekohasekai.sfa.remote.RemoteAccessResult
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemoteAccessScreen(navController: NavController) {
    // Replaces the app's top bar while this screen is shown, with a back arrow that navigates up.
    OverrideTopBar {
        TopAppBar(
            title = { Text(stringResource(R.string.remote_access)) },
            navigationIcon = {
                IconButton(onClick = { navController.navigateUp() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
    }

    // The scope is tied to this composition, so the login and logout coroutines are cancelled if
    // the screen leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Each new session state triggers recomposition, which re-runs the keyed `remember` blocks
    // below and the status rows.
    val sessionState by RemoteAccessManager.sessionState.collectAsState()

    // The email field resets to the manager's email whenever that email changes, which discards
    // any text the user has typed since.
    var email by remember(sessionState.email) { mutableStateOf(sessionState.email) }
    // The saved password is only prefilled while a session is logged in
    var password by remember(sessionState.isLoggedIn, sessionState.email) {
        // The stored password is read only when the login flag or email key changes. When a logout
        // flips `isLoggedIn` to false, the field resets to empty.
        mutableStateOf(if (sessionState.isLoggedIn) Settings.remoteAccessPassword else "")
    }
    // Shared by both buttons. It disables them and makes repeated clicks do nothing until the
    // running request finishes.
    var isLoading by remember { mutableStateOf(false) }
    // Null hides the message line under the buttons.
    var message by remember { mutableStateOf<String?>(null) }

    // Runs on first composition and again whenever the error or termination flag changes.
    // Termination wins over an error. If neither applies, the current message is kept, so clearing
    // an error does not erase a login or logout result.
    LaunchedEffect(sessionState.lastError, sessionState.terminated) {
        message = when {
            sessionState.terminated -> context.getString(R.string.remote_access_status_terminated)
            !sessionState.lastError.isNullOrBlank() -> sessionState.lastError
            else -> message
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .verticalScroll(rememberScrollState())
            .padding(vertical = 8.dp),
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                OutlinedTextField(
                    value = email,
                    onValueChange = { email = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.remote_access_email)) },
                    singleLine = true,
                )

                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    label = { Text(stringResource(R.string.remote_access_password)) },
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                )

                Button(
                    onClick = {
                        if (!isLoading) {
                            // Set before launching, so the `!isLoading` check rejects a second
                            // click that arrives before the button recomposes as disabled.
                            isLoading = true
                            scope.launch {
                                // Suspends until the manager finishes. Success reports whether a
                                // cached profile was used, and Error carries its own message,
                                // which is shown as is.
                                val result = RemoteAccessManager.login(email, password)
                                message = when (result) {
                                    is RemoteAccessResult.Success -> {
                                        // For example, a login that fell back to the cached
                                        // profile shows the cached-login text rather than the
                                        // plain success text.
                                        if (result.usedCachedProfile) {
                                            context.getString(R.string.remote_access_login_cached)
                                        } else {
                                            context.getString(R.string.remote_access_login_success)
                                        }
                                    }

                                    is RemoteAccessResult.Error -> result.message
                                }
                                // Cleared only after the message is set, so the buttons re-enable
                                // together with the result appearing.
                                isLoading = false
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    enabled = !isLoading,
                ) {
                    Text(stringResource(R.string.remote_access_login))
                }

                Button(
                    onClick = {
                        if (!isLoading) {
                            isLoading = true
                            scope.launch {
                                // The password field is cleared here directly, without waiting for
                                // the session state to change.
                                RemoteAccessManager.logout()
                                password = ""
                                message = context.getString(R.string.remote_access_logout_success)
                                isLoading = false
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    enabled = !isLoading && sessionState.isLoggedIn,
                ) {
                    Text(stringResource(R.string.remote_access_logout))
                }

                // Shows the most recent result from a button, or the termination or error text
                // from the effect above.
                message?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 12.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
        ) {
            Column {
                ListItem(
                    headlineContent = { Text(stringResource(R.string.remote_access_status)) },
                    supportingContent = {
                        val statusText = when {
                            // Termination is checked before `isLoggedIn`, so a terminated session
                            // shows as terminated even if it still reports being logged in.
                            sessionState.terminated -> stringResource(R.string.remote_access_status_terminated)
                            sessionState.isLoggedIn -> stringResource(
                                R.string.remote_access_status_logged_in,
                                sessionState.email
                            )

                            else -> stringResource(R.string.remote_access_status_logged_out)
                        }
                        Text(statusText)
                    },
                    leadingContent = { Icon(Icons.Outlined.AccountCircle, contentDescription = null) },
                )
                ListItem(
                    headlineContent = { Text(stringResource(R.string.remote_access_cached_profile)) },
                    supportingContent = {
                        val text = if (sessionState.profileMD5.isBlank()) {
                            stringResource(R.string.remote_access_cached_profile_empty)
                        } else {
                            stringResource(
                                R.string.remote_access_cached_profile_value,
                                sessionState.profileId,
                                sessionState.profileMD5,
                            )
                        }
                        Text(text)
                    },
                    leadingContent = { Icon(Icons.Outlined.Settings, contentDescription = null) },
                )
                // A fixed notice that does not depend on the session state; its bottom padding
                // spaces it from the card edge.
                ListItem(
                    headlineContent = { Text(stringResource(R.string.remote_access_notice)) },
                    modifier = Modifier.padding(bottom = 4.dp),
                    supportingContent = { Text(stringResource(R.string.remote_access_notice_description)) },
                    leadingContent = { Icon(Icons.Outlined.Info, contentDescription = null) },
                )
            }
        }
    }
}
