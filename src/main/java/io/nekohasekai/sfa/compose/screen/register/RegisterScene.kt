/*
 * Builds the account registration screen in Compose. RegisterScene gets a RegisterViewModel
 * through its factory, collects its uiState, and hands the state plus view-model callbacks down to
 * RegisterFormBlock, which lays out the email, verification code, two password fields, invite code
 * and submit button. The field composables hold no form data of their own: they render the values
 * they are given and report edits upward, so the view model is the single owner of the form. The
 * flags errorMessage, codeSent and registerSuccess are shown as toasts by LaunchedEffects, which
 * then call the matching consume method. The top-level constants keep colors, field height, shape
 * and spacing consistent across every field and button.
 */
package io.nekohasekai.sfa.compose.screen.register

import android.app.Application
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.AppLoadingIndicator
import io.nekohasekai.sfa.ktx.showTextToast

/**
 * Shared palette and sizes. The form's top spacer is derived from RegisterTopBarHeight,
 * RegisterLogoTopLift and RegisterTopToLogoSpacing, so changing any of these three moves the logo.
 */
private val RegisterBackground = Color.White
/**
 * Internal rather than private, so code elsewhere in the module can use the same text color.
 */
internal val RegisterPrimaryText = Color(0xFF1B1F2A)
private val RegisterSecondaryText = Color(0xFF6B7280)
private val RegisterLabelColor = Color(0xFF333333)
private val RegisterFieldBorder = Color(0xFFE0E0E0)
private val RegisterFieldBorderFocused = Color(0xFF333333)
private val RegisterFieldErrorColor = Color(0xFFBE1E24)
private val RegisterButtonBlack = Color(0xFF000000)
/**
 * Shared by the plain text fields, the composite email field and both buttons, so their corners
 * match.
 */
private val RegisterFieldShape = RoundedCornerShape(10.dp)
/**
 * The single height for text fields, the email field, the send-code button and the submit button,
 * which keeps everything in a row the same height.
 */
private val RegisterFieldHeight = 48.dp
private val RegisterTopBarHeight = 56.dp
/**
 * Subtracted from the top bar height so the logo starts 16dp inside the area the overlaid top bar
 * covers.
 */
private val RegisterLogoTopLift = 16.dp
private val RegisterTopToLogoSpacing = 0.dp
private val RegisterLogoToTitleSpacing = 10.dp
private val RegisterTitleToLoginLinkSpacing = 4.dp
private val RegisterTitleToFieldSpacing = RegisterLogoToTitleSpacing
private val RegisterFieldSpacing = RegisterTitleToFieldSpacing
private val RegisterFieldToButtonSpacing = 12.dp

/**
 * Entry point for the screen. onBack is used for the system back gesture, the top bar arrow and
 * the "log in" link alike.
 */
@Composable
fun RegisterScene(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
) {
    // Routes system back to the same onBack callback the visible back controls use.
    BackHandler(onBack = onBack)
    // The view model factory needs the Application, so the application context is cast here.
    val application = LocalContext.current.applicationContext as Application
    // Keyed on the application so the factory is created once and reused across recompositions.
    // viewModel() returns the existing instance for the current owner whenever one exists.
    val factory = remember(application) { RegisterViewModel.Factory(application) }
    val viewModel: RegisterViewModel = viewModel(factory = factory)
    // Each new uiState emission recomposes the screen with the latest form values and flags.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Both messages are resolved during composition because stringResource is composable and
    // cannot be called inside the LaunchedEffect coroutines below.
    val codeSentMessage = stringResource(R.string.register_code_sent)
    val registerSuccessMessage = stringResource(R.string.register_success)

    // The effect reruns only when the message value changes. Two identical messages in a row would
    // therefore toast once unless the value changes between them. Null and blank messages are
    // ignored, and consumeError is called after the toast.
    LaunchedEffect(state.errorMessage) {
        state.errorMessage?.takeIf { it.isNotBlank() }?.let {
            // Drops focus from whichever field is active before the error toast appears.
            focusManager.clearFocus()
            context.showTextToast(it, Toast.LENGTH_LONG)
            viewModel.consumeError()
        }
    }

    // Runs when codeSent changes. When it becomes true, a toast is shown and consumeCodeSent is
    // called. A change back to false reruns the effect but does nothing.
    LaunchedEffect(state.codeSent) {
        if (state.codeSent) {
            context.showTextToast(codeSentMessage)
            viewModel.consumeCodeSent()
        }
    }

    // On success this screen only clears focus, shows a toast and consumes the flag. It does not
    // call onBack or navigate anywhere itself.
    LaunchedEffect(state.registerSuccess) {
        if (state.registerSuccess) {
            focusManager.clearFocus()
            context.showTextToast(registerSuccessMessage)
            viewModel.consumeSuccess()
        }
    }

    // The Scaffold has no top bar slot. innerPadding is applied to the Box so the form and
    // overlays stay inside the padding the Scaffold reports.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = RegisterBackground,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // The form is drawn first and fills the Box, so the top bar and version badge drawn
            // after it appear above it while it scrolls underneath them.
            RegisterFormBlock(
                modifier = Modifier.fillMaxSize(),
                uiState = state,
                onBack = onBack,
                onEmailChange = viewModel::onEmailLocalChange,
                onDomainExpandedChange = viewModel::onExpandedDomainChange,
                onDomainSelected = viewModel::onDomainIndexChange,
                onVerificationCodeChange = viewModel::onVerificationCodeChange,
                onPasswordChange = viewModel::onPasswordChange,
                onConfirmPasswordChange = viewModel::onConfirmPasswordChange,
                onInviteCodeChange = viewModel::onInviteCodeChange,
                onPasswordVisibleChange = viewModel::togglePasswordVisible,
                onConfirmPasswordVisibleChange = viewModel::toggleConfirmPasswordVisible,
                onSendCode = viewModel::sendVerificationCode,
                onSubmit = viewModel::submitRegister,
            )
            // Top bar and version badge are drawn over the scrolling form.
            RegisterTopBar(onBack = onBack, modifier = Modifier.align(Alignment.TopStart))
            RegisterVersionBadge(modifier = Modifier.align(Alignment.TopEnd))
        }
    }
}

/**
 * Stateless form layout. Every value comes from uiState, and every edit or tap goes out through a
 * callback supplied by RegisterScene.
 */
@Composable
private fun RegisterFormBlock(
    modifier: Modifier = Modifier,
    uiState: RegisterUiState,
    onBack: () -> Unit,
    onEmailChange: (String) -> Unit,
    onDomainExpandedChange: (Boolean) -> Unit,
    onDomainSelected: (Int) -> Unit,
    onVerificationCodeChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    onInviteCodeChange: (String) -> Unit,
    onPasswordVisibleChange: () -> Unit,
    onConfirmPasswordVisibleChange: () -> Unit,
    onSendCode: () -> Unit,
    onSubmit: () -> Unit,
) {
    // verticalScroll comes before padding, so the scrollable area spans the full width while the
    // content gets 24dp side margins. Children are centered, which centers fields capped at 480dp
    // on wide screens.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Leaves room below the overlaid top bar. With the current values the spacer is 56 - 16 +
        // 0 = 40dp, so the logo overlaps the bar's height by 16dp.
        Spacer(Modifier.height(RegisterTopBarHeight - RegisterLogoTopLift + RegisterTopToLogoSpacing))
        RegisterBrandHeader()
        Spacer(Modifier.height(RegisterLogoToTitleSpacing))
        Text(
            text = stringResource(R.string.register_title),
            color = RegisterPrimaryText,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineLarge,
        )
        Spacer(Modifier.height(RegisterTitleToLoginLinkSpacing))
        // The "log in" link sits directly under the title and reuses onBack to leave this screen.
        RegisterHaveAccountFooter(onBack = onBack)
        Spacer(Modifier.height(RegisterTitleToFieldSpacing))
        // The email is edited as a local part plus a domain picked by index from
        // uiState.emailDomains. The open/closed state of the menu also lives in uiState.
        EmailField(
            localPart = uiState.emailLocal,
            domains = uiState.emailDomains,
            onLocalPartChange = onEmailChange,
            selectedDomainIndex = uiState.domainIndex,
            onExpandedChange = onDomainExpandedChange,
            expanded = uiState.expandedDomain,
            onDomainSelected = onDomainSelected,
            errorRes = uiState.emailError,
        )
        Spacer(Modifier.height(RegisterFieldSpacing))
        // isSubmitting is fed from isLoading, so a code cannot be requested while a registration
        // submit is in progress.
        VerificationCodeField(
            value = uiState.verificationCode,
            errorRes = uiState.verificationCodeError,
            isSendingCode = uiState.isSendingCode,
            isSubmitting = uiState.isLoading,
            countdownSeconds = uiState.sendCodeCountdown,
            onValueChange = onVerificationCodeChange,
            onSendCode = onSendCode,
        )
        Spacer(Modifier.height(RegisterFieldSpacing))
        // The first password field keeps the default ImeAction.Done and has no keyboardActions, so
        // its IME action does not submit the form.
        RegisterPasswordField(
            labelRes = R.string.register_password_label,
            value = uiState.password,
            errorRes = uiState.passwordError,
            passwordVisible = uiState.passwordVisible,
            onValueChange = onPasswordChange,
            onPasswordVisibleChange = onPasswordVisibleChange,
        )
        Spacer(Modifier.height(RegisterFieldSpacing))
        // The confirm field uses ImeAction.Next so the keyboard action moves on toward the invite
        // code field.
        RegisterPasswordField(
            labelRes = R.string.register_confirm_password_label,
            value = uiState.confirmPassword,
            errorRes = uiState.confirmPasswordError,
            passwordVisible = uiState.confirmPasswordVisible,
            onValueChange = onConfirmPasswordChange,
            onPasswordVisibleChange = onConfirmPasswordVisibleChange,
            imeAction = ImeAction.Next,
        )
        Spacer(Modifier.height(RegisterFieldSpacing))
        RegisterLabeledField(
            label = stringResource(R.string.register_invite_optional),
        ) {
            // Pressing Done on the invite code keyboard calls onSubmit, which is the same path as
            // tapping the submit button.
            RegisterTextField(
                value = uiState.inviteCode,
                onValueChange = onInviteCodeChange,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onSubmit() }),
            )
        }
        Spacer(Modifier.height(RegisterFieldToButtonSpacing))
        // The disabled colors match the enabled ones, so the button does not fade while loading.
        // The spinner inside is the only loading cue, and enabled=false blocks repeated taps.
        Button(
            onClick = onSubmit,
            modifier = Modifier
                .fillMaxWidth()
                .height(RegisterFieldHeight),
            enabled = !uiState.isLoading,
            shape = RegisterFieldShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = RegisterButtonBlack,
                contentColor = Color.White,
                disabledContainerColor = RegisterButtonBlack,
                disabledContentColor = Color.White,
            ),
            elevation = ButtonDefaults.buttonElevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
            ),
        ) {
            // While isLoading is true, a 20dp white spinner replaces the label.
            if (uiState.isLoading) {
                AppLoadingIndicator(Modifier, 20.dp, 2.dp, Color.White)
            } else {
                Text(
                    text = stringResource(R.string.register_submit),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
        Spacer(Modifier.height(4.dp))
    }
}

/**
 * Shows the launcher foreground image centered. Its width is 41% of the form's content width and
 * its height comes from the aspect ratio. For example, on a 360dp screen the content is 312dp
 * wide, so the logo is 127.92dp wide and 127.92 / 0.65625 ≈ 194.9dp tall.
 */
@Composable
private fun RegisterBrandHeader() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_launcher_foreground),
            contentDescription = stringResource(R.string.app_name),
            modifier = Modifier
                .fillMaxWidth(RegisterBrandLogoWidthFraction)
                .aspectRatio(RegisterBrandContentAspectRatio),
        )
    }
}

private const val RegisterBrandLogoWidthFraction = 0.41f
/**
 * Width divided by height. Values below 1 make the logo taller than it is wide.
 */
private const val RegisterBrandContentAspectRatio = 0.65625f

/**
 * A prefix text followed by a compact TextButton that calls onBack.
 */
@Composable
private fun RegisterHaveAccountFooter(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.register_have_account_prefix),
            color = RegisterSecondaryText,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The horizontal padding is narrowed to 4dp and the vertical padding removed, so the link
        // sits close to the prefix text.
        TextButton(
            onClick = onBack,
            contentPadding = PaddingValues(horizontal = 4.dp, vertical = 0.dp),
        ) {
            Text(text = stringResource(R.string.register_login))
        }
    }
}

/**
 * Wraps CompositeEmailField with a label. Below it shows either the error text or the helper text,
 * never both.
 */
@Composable
private fun EmailField(
    localPart: String,
    domains: List<String>,
    onLocalPartChange: (String) -> Unit,
    selectedDomainIndex: Int,
    onExpandedChange: (Boolean) -> Unit,
    expanded: Boolean,
    onDomainSelected: (Int) -> Unit,
    errorRes: Int?,
) {
    val hasError = errorRes != null
    RegisterLabeledField(label = stringResource(R.string.register_email_label)) {
        Column {
            CompositeEmailField(
                localPart = localPart,
                domains = domains,
                onLocalPartChange = onLocalPartChange,
                selectedDomainIndex = selectedDomainIndex,
                onExpandedChange = onExpandedChange,
                expanded = expanded,
                onDomainSelected = onDomainSelected,
                isError = hasError,
            )
            // The explicit null check lets errorRes be passed as a non-null Int to
            // RegisterFieldErrorText.
            if (hasError && errorRes != null) {
                RegisterFieldErrorText(messageRes = errorRes)
            } else {
                Text(
                    text = stringResource(R.string.register_email_helper),
                    modifier = Modifier.padding(start = 16.dp, top = 2.dp),
                    color = RegisterSecondaryText,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Used for both the password and the confirm-password field. The visibility flag and its toggle
 * are owned by the caller, so each field toggles independently.
 */
@Composable
private fun RegisterPasswordField(
    labelRes: Int,
    value: String,
    errorRes: Int?,
    passwordVisible: Boolean,
    onValueChange: (String) -> Unit,
    onPasswordVisibleChange: () -> Unit,
    imeAction: ImeAction = ImeAction.Done,
) {
    val hasError = errorRes != null
    RegisterLabeledField(label = stringResource(labelRes)) {
        Column {
            RegisterTextField(
                value = value,
                onValueChange = onValueChange,
                isError = hasError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction),
                visualTransformation = if (passwordVisible) {
                    VisualTransformation.None
                } else {
                    PasswordVisualTransformation()
                },
                trailingIcon = {
                    IconButton(
                        onClick = onPasswordVisibleChange,
                        modifier = Modifier.size(36.dp),
                    ) {
                        Icon(
                            imageVector = if (passwordVisible) {
                                Icons.Rounded.VisibilityOff
                            } else {
                                Icons.Rounded.Visibility
                            },
                            contentDescription = if (passwordVisible) {
                                stringResource(R.string.login_password_hide)
                            } else {
                                stringResource(R.string.login_password_show)
                            },
                            tint = Color.Black,
                        )
                    }
                },
            )
            if (hasError && errorRes != null) {
                RegisterFieldErrorText(messageRes = errorRes)
            }
        }
    }
}

/**
 * A numeric code input next to a send button. The button reflects three states: a request in
 * flight, a running countdown, and ready.
 */
@Composable
private fun VerificationCodeField(
    value: String,
    errorRes: Int?,
    isSendingCode: Boolean,
    isSubmitting: Boolean,
    countdownSeconds: Int,
    onValueChange: (String) -> Unit,
    onSendCode: () -> Unit,
) {
    val hasError = errorRes != null
    RegisterLabeledField(label = stringResource(R.string.register_verification_label)) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                RegisterTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.weight(1f),
                    isError = hasError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                )
                Button(
                    onClick = onSendCode,
                    modifier = Modifier
                        .height(RegisterFieldHeight)
                        .widthIn(min = 112.dp),
                    enabled = !isSendingCode && !isSubmitting && countdownSeconds == 0,
                    shape = RegisterFieldShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = RegisterButtonBlack,
                        contentColor = Color.White,
                        disabledContainerColor = RegisterButtonBlack,
                        disabledContentColor = Color.White,
                    ),
                    elevation = ButtonDefaults.buttonElevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp,
                    ),
                    contentPadding = PaddingValues(horizontal = 12.dp),
                ) {
                    // Label priority: the spinner while sending, then the formatted countdown,
                    // then the send text at 13sp. Both texts are one line and ellipsized to fit
                    // the button, whose minimum width is 112dp.
                    if (isSendingCode) {
                        AppLoadingIndicator(Modifier, 20.dp, 2.dp, Color.White)
                    } else if (countdownSeconds > 0) {
                        Text(
                            text = stringResource(R.string.register_send_code_countdown, countdownSeconds),
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.register_send_code),
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall.copy(fontSize = 13.sp),
                        )
                    }
                }
            }
            if (hasError && errorRes != null) {
                RegisterFieldErrorText(messageRes = errorRes)
            }
        }
    }
}

/**
 * A single-line bordered input shared by the password, code and invite fields. Border color
 * priority is error, then focused, then default.
 */
@Composable
private fun RegisterTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // The remembered interaction source is given to BasicTextField so this composable can observe
    // focus and recolor the border. Remembering it keeps the same source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val borderColor = if (isError) {
        RegisterFieldErrorColor
    } else if (isFocused) {
        RegisterFieldBorderFocused
    } else {
        RegisterFieldBorder
    }
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(RegisterFieldHeight),
        shape = RegisterFieldShape,
        color = Color.White,
        border = BorderStroke(1.dp, borderColor),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text field takes the remaining width (weight 1f), so an optional trailing icon
            // keeps its own size at the end of the row.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                textStyle = registerFieldTextStyle().copy(color = RegisterPrimaryText),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(RegisterPrimaryText),
            )
            trailingIcon?.invoke()
        }
    }
}

/**
 * A transparent back-arrow row at least 56dp high. It is drawn over the form's top spacer rather
 * than inside a Scaffold top bar.
 */
@Composable
private fun RegisterTopBar(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = RegisterTopBarHeight)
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
            Icon(
                imageVector = Icons.Rounded.ArrowBack,
                contentDescription = stringResource(R.string.login_top_back),
            )
        }
    }
}

/**
 * Top-right label at the same minimum height as the top bar. The version value is passed as a
 * literal argument to the splash_version format string.
 */
@Composable
private fun RegisterVersionBadge(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .heightIn(min = RegisterTopBarHeight)
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Text(
            text = stringResource(R.string.splash_version, "6.1.2"),
            color = RegisterSecondaryText,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * A label above its content with 4dp between them. fillMaxWidth followed by widthIn(max = 480dp)
 * caps the block at 480dp on wide screens, and the parent column centers it.
 */
@Composable
private fun RegisterLabeledField(
    label: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .widthIn(max = 480.dp),
    ) {
        Text(
            text = label,
            color = RegisterLabelColor,
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 14.sp),
        )
        Spacer(Modifier.height(4.dp))
        content()
    }
}

/**
 * Red helper line shown under a field, with 4dp top padding, using the given string resource.
 */
@Composable
private fun RegisterFieldErrorText(messageRes: Int) {
    Text(
        text = stringResource(messageRes),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        color = RegisterFieldErrorColor,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * A local-part text input, a fixed "@" and a domain dropdown inside one bordered box. The full
 * address is not assembled here; only the local part text and the selected domain index are
 * reported upward.
 */
@Composable
private fun CompositeEmailField(
    localPart: String,
    domains: List<String>,
    onLocalPartChange: (String) -> Unit,
    selectedDomainIndex: Int,
    onExpandedChange: (Boolean) -> Unit,
    expanded: Boolean,
    onDomainSelected: (Int) -> Unit,
    isError: Boolean,
) {
    // Out-of-range indices are clamped rather than causing an out-of-bounds access. For example,
    // with three domains an index of 5 becomes 2 and -1 becomes 0. The list must not be empty,
    // because lastIndex would then be -1 and coerceIn(0, -1) throws.
    val safeDomainIndex = selectedDomainIndex.coerceIn(0, domains.lastIndex)
    val selectedDomain = domains[safeDomainIndex]
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The border is highlighted while the text is focused or the domain menu is open.
    val borderColor = when {
        isError -> RegisterFieldErrorColor
        !isFocused && !expanded -> RegisterFieldBorder
        else -> RegisterFieldBorderFocused
    }

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .widthIn(max = 480.dp)
            .height(RegisterFieldHeight),
        shape = RegisterFieldShape,
        color = Color.White,
        border = BorderStroke(1.dp, borderColor),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the local part is editable. The decorationBox adds a placeholder and keeps the
            // text vertically centered, starting at the left.
            BasicTextField(
                value = localPart,
                onValueChange = onLocalPartChange,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                textStyle = registerFieldTextStyle().copy(color = RegisterPrimaryText),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                ),
                singleLine = true,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(RegisterPrimaryText),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The hint appears only while the local part is empty. It is drawn before
                        // innerTextField, so the cursor and the typed text sit on top.
                        if (localPart.isEmpty()) {
                            Text(
                                text = stringResource(R.string.register_email_username_hint),
                                color = RegisterSecondaryText,
                                style = registerFieldTextStyle(),
                            )
                        }
                        innerTextField()
                    }
                },
            )
            // A static separator that is not part of the edited value.
            Text(
                text = "@",
                modifier = Modifier.padding(end = 4.dp),
                color = RegisterSecondaryText,
                style = registerFieldTextStyle(),
            )
            VerticalDivider(
                modifier = Modifier
                    .height(28.dp)
                    .padding(horizontal = 4.dp),
                color = RegisterFieldBorder,
            )
            // The domain picker is limited to 96–140dp wide, so a long domain is ellipsized
            // instead of squeezing the local-part input. This Box is also the anchor for the
            // dropdown menu.
            Box(
                modifier = Modifier.widthIn(min = 96.dp, max = 140.dp),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onExpandedChange(!expanded) }
                        .padding(horizontal = 8.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = selectedDomain,
                        modifier = Modifier.weight(1f),
                        color = RegisterPrimaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = registerFieldTextStyle(),
                    )
                    Icon(
                        imageVector = Icons.Rounded.ArrowDropDown,
                        contentDescription = null,
                        tint = RegisterSecondaryText,
                    )
                }
                // Tapping outside the menu closes it through the same callback with false.
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { onExpandedChange(false) },
                ) {
                    // A selection reports the domain's index, not its text, and then closes the
                    // menu. The selected index is clamped on the next composition.
                    domains.forEachIndexed { index, domain ->
                        DropdownMenuItem(
                            text = { Text(domain) },
                            onClick = {
                                onDomainSelected(index)
                                onExpandedChange(false)
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shared text style for the inputs, the hint, the "@" and the domain text, so they line up. Font
 * padding is removed, and trimming with centered alignment places 16sp glyphs in the middle of a
 * 20sp line, which the 48dp rows then center vertically.
 */
@Composable
private fun registerFieldTextStyle(): TextStyle =
    MaterialTheme.typography.bodyLarge.copy(
        fontSize = 16.sp,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.Both,
        ),
    )
