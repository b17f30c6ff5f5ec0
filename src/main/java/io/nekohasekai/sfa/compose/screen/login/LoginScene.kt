/*
 * Renders the login screen from a view model's UI state and sends each user edit and action back
 * to that view model. It watches two one-shot signals in that state, login success and an error
 * message; it clears keyboard focus for each, shows a toast for errors, and then tells the view
 * model the signal has been handled. The layout is a full-size scrolling form with a top bar and a
 * version badge drawn on top of it. Both input fields use the same label wrapper and bordered text
 * field. That text field tracks its own focus to choose a border colour.
 */
package io.nekohasekai.sfa.compose.screen.login

import android.app.Application
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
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
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.nekohasekai.sfa.BuildConfig
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.AppLoadingIndicator
import io.nekohasekai.sfa.compose.component.LatestDomainBanner
import io.nekohasekai.sfa.ktx.showTextToast

/**
 * Removing font padding and trimming the line height on both sides keeps the 16sp text inside a
 * 20sp line with no extra top or bottom space, so the Row in LoginTextField can centre it
 * vertically in the 48dp field.
 */
@Composable
private fun loginFieldTextStyle(): TextStyle = MaterialTheme.typography.bodyLarge.copy(
    fontSize = 16.sp,
    lineHeight = 20.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = false),
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.Both,
    ),
)

private val LoginBackground = Color(0xFFFFFFFF)
private val LoginPrimaryText = Color(0xFF1B1F2A)
private val LoginSecondaryText = Color(0xFF6B7280)
private val LoginLabelColor = Color(0xFF333333)
private val LoginFieldBorder = Color(0xFFE0E0E0)
/**
 * Reusing the label colour means a focused field's border matches its label.
 */
private val LoginFieldBorderFocused = LoginLabelColor
private val LoginFieldErrorColor = Color(0xFFBE1E24)
private val LoginButtonBlack = Color(0xFF000000)
private val LoginFieldShape = RoundedCornerShape(10.dp)
private val LoginFieldHeight = 48.dp
private val LoginTopBarHeight = 56.dp
/**
 * Subtracted from the top bar height in the form's first spacer, so the logo starts higher than
 * the bottom edge of the overlaid top bar.
 */
private val LoginLogoTopLift = 16.dp
// Space between the top bar and the logo
private val LoginTopToLogoSpacing = 0.dp
// Space between the logo and the title
private val LoginLogoToTitleSpacing = 10.dp
// Space between the title and the create-account link
private val LoginTitleToLinkSpacing = 4.dp
// Space between the title/link block and the first input field
private val LoginTitleToFieldSpacing = LoginLogoToTitleSpacing
// Space between rendered fields
private val LoginFieldSpacing = LoginTitleToFieldSpacing
private val LoginFieldToButtonSpacing = 12.dp
// Space between the button and the latest-domain banner
private val LoginButtonToDomainSpacing = 36.dp
/**
 * Applied to the BoxWithConstraints maxWidth in LoginBrandHeader. On a 360dp-wide screen the
 * form's 24dp side padding leaves 312dp, so the logo is about 127.9dp wide.
 */
private const val LoginBrandLogoWidthFraction = 0.41f
/**
 * Passed to aspectRatio, which takes width divided by height. A 127.9dp-wide logo is therefore
 * about 127.9 / 0.65625 ≈ 195dp tall.
 */
private const val LoginBrandContentAspectRatio = 0.65625f

/**
 * The default view model is built with a factory that needs the Application. The cast expects the
 * context's applicationContext to be one. onBack and onCreateAccount do nothing unless the caller
 * supplies them.
 */
@Composable
fun LoginScene(
    modifier: Modifier = Modifier,
    viewModel: LoginViewModel = viewModel(
        factory = LoginViewModel.Factory(LocalContext.current.applicationContext as Application),
    ),
    onBack: () -> Unit = {},
    onCreateAccount: () -> Unit = {},
) {
    // Each new uiState emission recomposes the screen with the latest values.
    val state by viewModel.uiState.collectAsState()
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    // Keyed on the flag, so the effect runs again only when loginSuccess changes value. Here it
    // only clears focus and acknowledges the signal. No navigation happens in this function.
    LaunchedEffect(state.loginSuccess) {
        if (state.loginSuccess) {
            focusManager.clearFocus()
            viewModel.consumeLoginSuccess()
        }
    }

    // Null or blank messages are ignored. Otherwise focus is cleared so the keyboard closes, the
    // message is shown as a long toast, and then the error is consumed. Because the effect is
    // keyed on the message, a new value is needed to trigger it again.
    LaunchedEffect(state.errorMessage) {
        val message = state.errorMessage
        if (!message.isNullOrBlank()) {
            focusManager.clearFocus()
            context.showTextToast(message, Toast.LENGTH_LONG)
            viewModel.consumeError()
        }
    }

    // The Scaffold has no bars. Its innerPadding carries only the insets it reports, and the Box
    // applies them to everything inside.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = LoginBackground,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // Drawn first so that the top bar and version badge, added after it in the same Box,
            // sit on top of it. They stay fixed while the form scrolls underneath.
            LoginFormBlock(
                modifier = Modifier.fillMaxSize(),
                state = state,
                model = viewModel,
                onCreateAccount = onCreateAccount,
            )

            LoginTopBar(
                onBack = onBack,
                modifier = Modifier.align(Alignment.TopStart),
            )
            // Uses the same minimum height as the top bar, so the version text lines up vertically
            // with the back button.
            LoginVersionBadge(modifier = Modifier.align(Alignment.TopEnd))
        }
    }
}

@Composable
private fun LoginFormBlock(
    modifier: Modifier = Modifier,
    state: LoginUiState,
    model: LoginViewModel,
    onCreateAccount: () -> Unit,
) {
    // Padding is added after verticalScroll, so the 24dp side margins belong to the scrolled
    // content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With the current values this is 56 − 16 + 0 = 40dp. It pushes the logo below most of the
        // 56dp top bar that overlays the form.
        Spacer(Modifier.height(LoginTopBarHeight - LoginLogoTopLift + LoginTopToLogoSpacing))

        LoginBrandHeader()

        Spacer(Modifier.height(LoginLogoToTitleSpacing))

        Text(
            text = stringResource(R.string.login_title),
            style = MaterialTheme.typography.headlineLarge,
            color = LoginPrimaryText,
            fontWeight = FontWeight.Bold,
        )

        Spacer(Modifier.height(LoginTitleToLinkSpacing))

        LoginCreateAccountFooter(
            onClick = onCreateAccount,
        )

        Spacer(Modifier.height(LoginTitleToFieldSpacing))

        // The field shows only the value passed in. A keystroke becomes visible only after
        // onEmailChange updates uiState and the new email comes back through state.
        EmailField(
            email = state.email,
            emailError = state.emailError,
            onEmailChange = model::onEmailChange,
        )

        Spacer(Modifier.height(LoginFieldSpacing))

        // The keyboard's Done key calls submit, the same action as the button below.
        PasswordField(
            password = state.password,
            passwordError = state.passwordError,
            passwordVisible = state.passwordVisible,
            onPasswordChange = model::onPasswordChange,
            onToggleVisibility = model::togglePasswordVisible,
            onImeAction = model::submit,
        )

        Spacer(Modifier.height(LoginFieldToButtonSpacing))

        // The button is disabled while loading, which blocks repeated taps. The disabled colours
        // and elevations match the enabled ones, so the only visible change is the spinner
        // replacing the label.
        Button(
            onClick = model::submit,
            enabled = !state.isLoading,
            shape = LoginFieldShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = LoginButtonBlack,
                contentColor = LoginBackground,
                disabledContainerColor = LoginButtonBlack,
                disabledContentColor = LoginBackground,
            ),
            elevation = ButtonDefaults.buttonElevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .height(LoginFieldHeight),
        ) {
            if (state.isLoading) {
                AppLoadingIndicator(
                    size = 20.dp,
                    strokeWidth = 2.dp,
                    color = Color.White,
                )
            } else {
                Text(
                    text = stringResource(R.string.login_continue),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }

        Spacer(Modifier.height(LoginButtonToDomainSpacing))

        // Latest domain banner: only rendered when a host/url is available.
        if (state.latestDomainHost.isNotEmpty() && state.latestDomainUrl.isNotEmpty()) {
            LatestDomainBanner(
                host = state.latestDomainHost,
                url = state.latestDomainUrl,
                horizontalArrangement = Arrangement.Center,
            )
        }

        // Leaves a small gap at the bottom of the scroll content after the last item.
        Spacer(Modifier.height(4.dp))
    }
}

/**
 * The visibility flag controls two things: the masking transformation and the icon. The icon's
 * description names the action a tap will perform, so "hide" is used while the password is shown.
 */
@Composable
private fun PasswordField(
    password: String,
    passwordError: Int?,
    passwordVisible: Boolean,
    onPasswordChange: (String) -> Unit,
    onToggleVisibility: () -> Unit,
    onImeAction: () -> Unit,
) {
    val hasError = passwordError != null

    LoginLabeledField(
        label = stringResource(R.string.login_password_label),
    ) {
        Column {
            LoginTextField(
                value = password,
                onValueChange = onPasswordChange,
                isError = hasError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(onDone = { onImeAction() }),
                visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = {
                    IconButton(
                        onClick = onToggleVisibility,
                        modifier = Modifier.size(36.dp),
                    ) {
                        Icon(
                            imageVector = if (passwordVisible) Icons.Default.Visibility else Icons.Default.VisibilityOff,
                            contentDescription = stringResource(
                                if (passwordVisible) R.string.login_password_hide
                                else R.string.login_password_show,
                            ),
                            tint = Color.Black,
                        )
                    }
                },
            )
            // hasError alone does not let the compiler narrow the Int? type. The extra null check
            // smart-casts passwordError to the Int that LoginFieldErrorText needs.
            if (hasError && passwordError != null) {
                LoginFieldErrorText(messageId = passwordError)
            }
        }
    }
}

/**
 * BoxWithConstraints provides the width available inside the form's padding. The logo's width is a
 * fraction of that width, and its height follows from the aspect ratio.
 */
@Composable
private fun LoginBrandHeader() {
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(Branding.loginLogoRes),
            contentDescription = stringResource(Branding.LoginLogoContentDescriptionRes),
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .width(maxWidth * LoginBrandLogoWidthFraction)
                .aspectRatio(LoginBrandContentAspectRatio),
        )
    }
}

/**
 * The transparent background lets form content that scrolls beneath the bar stay visible. The
 * minimum height matches the space reserved by the form's first spacer.
 */
@Composable
private fun LoginTopBar(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = LoginTopBarHeight)
            .background(Color.Transparent)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = onBack,
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
            ),
        ) {
            // The back icon has no content description.
            Icon(Icons.Default.ArrowBack, contentDescription = null)
        }
    }
}

/**
 * Formats the app's build version name into the splash_version string and places it at the top-end
 * corner.
 */
@Composable
private fun LoginVersionBadge(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .heightIn(min = LoginTopBarHeight)
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Text(
            text = stringResource(R.string.splash_version, BuildConfig.VERSION_NAME),
            style = MaterialTheme.typography.bodySmall,
            color = LoginSecondaryText,
        )
    }
}

/**
 * Shown as a prefix text followed by a bold link-style button. Both use the bodyMedium style, so
 * they read as one line.
 */
@Composable
private fun LoginCreateAccountFooter(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.login_no_account_prefix),
            style = MaterialTheme.typography.bodyMedium,
            color = LoginSecondaryText,
        )
        TextButton(
            onClick = onClick,
            contentPadding = PaddingValues(horizontal = 4.dp, vertical = 0.dp),
        ) {
            Text(
                text = stringResource(R.string.login_create_account),
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Bold,
                color = LoginPrimaryText,
            )
        }
    }
}

/**
 * No keyboardActions are passed with ImeAction.Next, so the default handling moves focus on to the
 * next field, which is the password.
 */
@Composable
private fun EmailField(
    email: String,
    emailError: Int?,
    onEmailChange: (String) -> Unit,
) {
    val hasError = emailError != null

    LoginLabeledField(
        label = stringResource(R.string.login_email_label),
    ) {
        Column {
            LoginTextField(
                value = email,
                onValueChange = onEmailChange,
                isError = hasError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                ),
            )
            // Same null-check pattern as in PasswordField: the second check smart-casts emailError
            // to Int.
            if (hasError && emailError != null) {
                LoginFieldErrorText(messageId = emailError)
            }
        }
    }
}

@Composable
private fun LoginLabeledField(
    label: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The cap applies before fillMaxWidth, so fields stop at 480dp on wide screens and the parent
    // column centres them.
    Column(
        modifier = modifier
            .widthIn(max = 480.dp)
            .fillMaxWidth(),
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 14.sp),
            color = LoginLabelColor,
        )
        Spacer(Modifier.height(4.dp))
        // The field content goes 4dp below the label. Error text is placed inside this content, so
        // it stays within the 480dp width cap.
        content()
    }
}

/**
 * Provides the bordered 48dp single-line input used by both fields. Callers control the keyboard
 * type, IME action, masking and optional trailing icon.
 */
@Composable
private fun LoginTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    // The remembered interaction source is given to BasicTextField, so the focus state collected
    // here follows the real text field. A new source on each recomposition would lose that link.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // An error takes priority over focus, so a focused field that has an error keeps the red
    // border.
    val borderColor = when {
        isError -> LoginFieldErrorColor
        isFocused -> LoginFieldBorderFocused
        else -> LoginFieldBorder
    }

    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(LoginFieldHeight),
        shape = LoginFieldShape,
        color = Color.White,
        border = BorderStroke(1.dp, borderColor),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the input all the width left after the trailing icon, which is then
            // drawn at its own size at the end of the row.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                textStyle = loginFieldTextStyle().copy(color = LoginPrimaryText),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(LoginPrimaryText),
            )
            trailingIcon?.invoke()
        }
    }
}

/**
 * Converts a string resource id from the UI state into the red message shown under a field. It is
 * full width and start-aligned.
 */
@Composable
private fun LoginFieldErrorText(
    messageId: Int,
) {
    Text(
        text = stringResource(messageId),
        style = MaterialTheme.typography.bodySmall,
        color = LoginFieldErrorColor,
        textAlign = TextAlign.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
    )
}
