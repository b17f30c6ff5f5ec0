/*
 * Wraps caller content with a long-press gesture that opens a password dialog; a correct password
 * closes the dialog and calls onApiEndpointChanged. The dialog flag and the typed password are
 * local remembered state, and both are reset on every close.
 */
package io.nekohasekai.sfa.compose.screen.debug

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import io.nekohasekai.sfa.BuildConfig
import io.nekohasekai.sfa.R

/**
 * The hidden entry to the API endpoint debug screen: content gets a modifier for the avatar, whose
 * long press asks for the debug password. The password is BuildConfig.API_DEBUG_PASSWORD; while
 * the build gives none, every password is refused.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ApiEndpointDebugEntry(
    onApiEndpointChanged: () -> Unit,
    content: @Composable (Modifier) -> Unit,
) {
    var showDialog by remember { mutableStateOf(false) }
    var password by remember { mutableStateOf("") }
    // onClick is an empty lambda because combinedClickable requires one; only the long press acts.
    // content is composed before the early return, so it shows whether or not the dialog is open.
    content(Modifier.combinedClickable(onClick = {}, onLongClick = { showDialog = true }))
    // Nothing below is composed until a long press sets showDialog.
    if (!showDialog) return
    // Shared by cancel, outside taps and confirm, so the typed password is cleared on every close.
    val dismiss = {
        showDialog = false
        password = ""
    }
    // On confirm, the password is compared before dismiss() clears it, and the dialog then closes
    // whether or not it matched; only a match calls onApiEndpointChanged.
    AlertDialog(
        onDismissRequest = dismiss,
        title = { Text(stringResource(R.string.api_endpoint_debug_password_title)) },
        text = { PasswordTextField(password) { password = it } },
        confirmButton = {
            TextButton(onClick = {
                val accepted = BuildConfig.API_DEBUG_PASSWORD.isNotEmpty() && password == BuildConfig.API_DEBUG_PASSWORD
                dismiss()
                if (accepted) onApiEndpointChanged()
            }) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = dismiss) { Text(stringResource(android.R.string.cancel)) }
        },
    )
}

@Composable
private fun PasswordTextField(value: String, onValueChange: (String) -> Unit) {
    // Masks the input, and singleLine keeps Enter from adding a newline.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        placeholder = { Text(stringResource(R.string.api_endpoint_debug_password_hint)) },
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
    )
}
