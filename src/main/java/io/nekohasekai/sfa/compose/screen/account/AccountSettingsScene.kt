/*
 * Builds the account settings screen from AccountSettingsViewModel's uiState. It loads the email
 * once on entry and shows a spinner or the email, then three password fields bound to the view
 * model's change and visibility handlers. The submit button calls viewModel.submit with a callback
 * that shows the success toast; while isSubmitting is true the button is disabled and shows a
 * spinner. All form values and errors live in the view model, and this file only renders them and
 * forwards input.
 */
package io.nekohasekai.sfa.compose.screen.account

import android.app.Application
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.AppLoadingIndicator
import io.nekohasekai.sfa.ktx.showTextToast

/**
 * Colours for this screen; AccountPrimaryText is internal so that other files in the module can
 * reuse it.
 */
private val AccountBackground = Color(0xFFF5F7FA)
internal val AccountPrimaryText = Color(0xFF1B1F2A)
private val AccountSecondaryText = Color(0xFF6B7280)
private val AccountErrorText = Color(0xFFBE1E24)

/**
 * Shows the account email and changes the password. A successful change shows a toast and clears
 * the form.
 */
@Composable
fun AccountSettingsScene(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
) {
    // System back calls the same onBack as the arrow button, so both leave the screen the same
    // way.
    BackHandler(onBack = onBack)
    val context = LocalContext.current
    // Built through its Factory with the Application context; viewModel() returns the same
    // instance for this owner across recompositions and configuration changes.
    val viewModel: AccountSettingsViewModel = viewModel(
        factory = AccountSettingsViewModel.Factory(context.applicationContext as Application),
    )
    val state by viewModel.uiState.collectAsState()
    // Resolved here during composition, because the toast callback runs later, outside
    // composition, where stringResource cannot be called.
    val successMessage = stringResource(R.string.account_settings_success)

    // Keyed on Unit, so loadEmail runs once when the scene enters composition and not on every
    // recomposition; leaving and reopening the scene runs it again.
    LaunchedEffect(Unit) {
        viewModel.loadEmail()
    }

    // innerPadding is applied before the scroll so the scroll area stays inside the scaffold's
    // insets, while the 16 dp side padding scrolls with the content.
    Scaffold(modifier = modifier.fillMaxSize(), containerColor = AccountBackground) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(Icons.Default.ArrowBack, stringResource(R.string.login_top_back), tint = AccountPrimaryText)
                }
                Text(
                    text = stringResource(R.string.account_settings_title),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    color = AccountPrimaryText,
                )
            }
            Text(stringResource(R.string.account_settings_login_account_label), color = AccountSecondaryText)
            // While loading, a small spinner takes the place of the email line.
            if (state.isLoading) {
                AppLoadingIndicator(size = 20.dp, strokeWidth = 2.dp)
            } else {
                Text(state.email, color = AccountPrimaryText, fontWeight = FontWeight.SemiBold)
            }
            // A resolved server message wins over the generic string id.
            (state.errorMessage ?: state.errorResId?.let { stringResource(it) })?.let {
                // Drawn only when one of the two errors is set; otherwise no error line appears.
                Text(it, color = AccountErrorText)
            }
            Text(
                text = stringResource(R.string.account_settings_change_password_title),
                style = MaterialTheme.typography.titleMedium,
                color = AccountPrimaryText,
                modifier = Modifier.padding(top = 16.dp),
            )
            Text(stringResource(R.string.account_settings_change_password_hint), color = AccountSecondaryText)
            // Each field takes its own value, error and visibility from state; the three calls
            // differ only in these bindings and their string ids.
            AccountPasswordField(
                label = R.string.account_settings_current_password_label,
                placeholder = R.string.account_settings_current_password_placeholder,
                value = state.currentPassword,
                error = state.currentPasswordError,
                visible = state.currentPasswordVisible,
                onValueChange = viewModel::onCurrentPasswordChange,
                onToggleVisible = viewModel::toggleCurrentPasswordVisible,
            )
            AccountPasswordField(
                label = R.string.account_settings_new_password_label,
                placeholder = R.string.account_settings_new_password_placeholder,
                value = state.newPassword,
                error = state.newPasswordError,
                visible = state.newPasswordVisible,
                onValueChange = viewModel::onNewPasswordChange,
                onToggleVisible = viewModel::toggleNewPasswordVisible,
            )
            AccountPasswordField(
                label = R.string.account_settings_confirm_password_label,
                placeholder = R.string.account_settings_confirm_password_placeholder,
                value = state.confirmPassword,
                error = state.confirmPasswordError,
                visible = state.confirmPasswordVisible,
                onValueChange = viewModel::onConfirmPasswordChange,
                onToggleVisible = viewModel::toggleConfirmPasswordVisible,
            )
            // The toast is passed to submit as a callback, so it shows only if the view model
            // invokes it.
            Button(
                onClick = { viewModel.submit { context.showTextToast(successMessage) } },
                enabled = !state.isSubmitting,
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Black, contentColor = Color.White),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .height(48.dp),
            ) {
                if (state.isSubmitting) {
                    AppLoadingIndicator(size = 20.dp, strokeWidth = 2.dp, color = Color.White)
                } else {
                    Text(stringResource(R.string.account_settings_update_password))
                }
            }
        }
    }
}

/**
 * A password field whose label, placeholder and error are string resource ids; a non-null error
 * turns on error styling and adds supporting text below the field.
 */
@Composable
private fun AccountPasswordField(
    label: Int,
    placeholder: Int,
    value: String,
    error: Int?,
    visible: Boolean,
    onValueChange: (String) -> Unit,
    onToggleVisible: () -> Unit,
) {
    // visible switches between plain text and masked dots; the trailing icon flips it through
    // onToggleVisible, so the flag lives in the view model and not in the field.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(stringResource(label)) },
        placeholder = { Text(stringResource(placeholder)) },
        isError = error != null,
        supportingText = error?.let { { Text(stringResource(it), color = AccountErrorText) } },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            IconButton(onClick = onToggleVisible) {
                // The icon and its spoken description follow visible, offering to hide the text
                // while it shows and to show it while it is masked.
                Icon(
                    imageVector = if (visible) Icons.Default.Visibility else Icons.Default.VisibilityOff,
                    contentDescription = stringResource(if (visible) R.string.login_password_hide else R.string.login_password_show),
                )
            }
        },
        modifier = Modifier.fillMaxWidth(),
    )
}
