/*
 * Shows a modal bottom sheet where the user enters a subject and a message and submits a ticket
 * through TicketViewModel.createTicket. One submitting flag drives the flow. It disables both
 * fields, feeds the action row's three state flags, and blocks closing the sheet until the model's
 * callback clears it. Validation trims both inputs and stores per-field error text, which
 * TicketSheetTextField shows as a red border and TicketFieldErrorText shows below the field. On
 * success the sheet hides, onDismiss runs and a short toast confirms; on failure the sheet stays
 * open with the typed text kept and a long toast explains.
 */
package io.nekohasekai.sfa.compose.screen.ticket

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.screen.plan.SheetActionRow
import io.nekohasekai.sfa.compose.screen.plan.SheetMutedColor
import io.nekohasekai.sfa.compose.screen.plan.SheetTitleColor
import io.nekohasekai.sfa.compose.theme.confirmationDialogTitle
import io.nekohasekai.sfa.ktx.showTextToast
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TicketCreateSheet(
    model: TicketViewModel,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val submitting = remember { mutableStateOf(false) }
    // confirmValueChange rejects only a move to Hidden while submitting is true, so dragging down
    // or tapping outside does nothing during a request, while other state changes still pass.
    // skipPartiallyExpanded opens the sheet straight at full height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden || !submitting.value },
    )
    val scope = rememberCoroutineScope()
    // These hold the raw typed text. Trimming happens only when the user confirms, so spaces stay
    // visible while typing.
    val subject = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    // Null means the field has no error. A non-null string is both the text shown under the field
    // and the switch for its red border.
    val subjectError = remember { mutableStateOf<String?>(null) }
    val messageError = remember { mutableStateOf<String?>(null) }

    // The sheet cannot be closed while a ticket is being submitted.
    fun dismissSheet() {
        if (submitting.value) return
        // hide() suspends until the hide animation ends, so it runs in the composition's scope.
        // onDismiss is called only after it returns, so the caller removes the sheet once it is
        // already off screen.
        scope.launch {
            sheetState.hide()
            onDismiss()
        }
    }

    ModalBottomSheet(
        onDismissRequest = { dismissSheet() },
        sheetState = sheetState,
        containerColor = Color.White,
    ) {
        // The column scrolls and takes IME padding, so the tall message field and the action row
        // can still be reached while the keyboard is open.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .imePadding()
                .padding(horizontal = 20.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    text = stringResource(R.string.ticket_create_title),
                    color = SheetTitleColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.confirmationDialogTitle(),
                )
                Text(
                    text = stringResource(R.string.ticket_create_hint),
                    color = SheetMutedColor,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    text = stringResource(R.string.ticket_field_subject),
                    color = SheetTitleColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
                // Each edit also clears this field's error, so the red border and error line go
                // away on the first keystroke after a failed check. ImeAction.Next asks the
                // keyboard to show a Next key instead of Done.
                TicketSheetTextField(
                    value = subject.value,
                    onValueChange = { subject.value = it; subjectError.value = null },
                    placeholder = stringResource(R.string.ticket_subject_placeholder),
                    singleLine = true,
                    enabled = !submitting.value,
                    isError = subjectError.value != null,
                    height = TicketSingleLineFieldHeight,
                    imeAction = ImeAction.Next,
                )
                subjectError.value?.let { TicketFieldErrorText(it) }
            }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    text = stringResource(R.string.ticket_field_message),
                    color = SheetTitleColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
                // The message field is multi-line and uses 180dp only as a minimum height, so it
                // grows with its content.
                TicketSheetTextField(
                    value = message.value,
                    onValueChange = { message.value = it; messageError.value = null },
                    placeholder = stringResource(R.string.ticket_message_placeholder),
                    singleLine = false,
                    enabled = !submitting.value,
                    isError = messageError.value != null,
                    height = 180.dp,
                    imeAction = ImeAction.Default,
                )
                messageError.value?.let { TicketFieldErrorText(it) }
            }
            // All three state flags come from submitting, so the buttons switch together when a
            // request starts and again when its callback resets the flag.
            SheetActionRow(
                stringResource(R.string.plan_sheet_cancel),
                stringResource(R.string.ticket_submit),
                !submitting.value,
                submitting.value,
                !submitting.value,
                onCancel = { dismissSheet() },
                onConfirm = {
                    val trimmedSubject = subject.value.trim()
                    val trimmedMessage = message.value.trim()
                    var hasError = false
                    if (trimmedSubject.isEmpty()) {
                        // Both checks run before the early return, so both fields can show errors
                        // at once. For example, subject "  " and message "hi": the subject trims
                        // to empty and gets an error, the message passes, hasError is true and no
                        // request is sent.
                        subjectError.value = context.getString(R.string.ticket_subject_required)
                        hasError = true
                    }
                    if (trimmedMessage.isEmpty()) {
                        messageError.value = context.getString(R.string.ticket_message_required)
                        hasError = true
                    }
                    if (hasError) return@SheetActionRow
                    focusManager.clearFocus()
                    submitting.value = true
                    model.createTicket(trimmedSubject, trimmedMessage) { ok, error ->
                        submitting.value = false
                        if (ok) {
                            // submitting was set back to false on the line above. If it were still
                            // true, dismissSheet's guard would return early and the sheet would
                            // stay open after a successful submit.
                            dismissSheet()
                            context.showTextToast(
                                context.getString(R.string.ticket_create_success),
                                Toast.LENGTH_SHORT,
                            )
                        } else {
                            // A null or blank error falls back to the generic string. For example,
                            // " " fails isNotBlank, takeIf yields null, and the Elvis operator
                            // picks ticket_create_error.
                            val text = error?.takeIf { it.isNotBlank() }
                                ?: context.getString(R.string.ticket_create_error)
                            // The sheet stays open and both fields keep their text, so the user
                            // can retry straight away. The long toast is raised by
                            // SheetErrorToastBottomMarginDp.
                            context.showTextToast(
                                text,
                                Toast.LENGTH_LONG,
                                SheetErrorToastBottomMarginDp,
                            )
                        }
                    }
                },
            )
        }
    }
}

/**
 * Draws a field's error line in the same red that TicketSheetTextField uses for an errored border.
 */
@Composable
private fun TicketFieldErrorText(text: String) {
    Text(
        text = text,
        color = TicketFieldErrorColor,
        fontSize = 13.sp,
        lineHeight = 18.sp,
    )
}

@Composable
private fun TicketSheetTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    singleLine: Boolean,
    enabled: Boolean,
    isError: Boolean = false,
    height: androidx.compose.ui.unit.Dp,
    imeAction: ImeAction = ImeAction.Default,
    modifier: Modifier = Modifier,
) {
    // Each field gets its own interaction source so it can watch its own focus.
    // collectIsFocusedAsState recomposes the field when focus is gained or lost.
    val interactionSource = remember { MutableInteractionSource() }
    val focused = interactionSource.collectIsFocusedAsState()
    // The error check comes first, so a focused field with an error still shows the red border,
    // not the focused one.
    val borderColor = when {
        isError -> TicketFieldErrorColor
        focused.value -> TicketFieldBorderFocused
        else -> TicketFieldBorder
    }
    // The Surface draws the rounded shape and the 1dp border; BasicTextField adds no decoration of
    // its own. A single-line field is fixed at the given height, while a multi-line field uses it
    // only as a minimum and grows.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (singleLine) {
                    Modifier.height(height)
                } else {
                    Modifier.heightIn(min = height)
                },
            ),
        shape = TicketFieldShape,
        color = Color.White,
        border = BorderStroke(1.dp, borderColor),
    ) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = if (singleLine) {
                Modifier
                    .fillMaxWidth()
                    .height(height)
                    .padding(horizontal = 16.dp)
            } else {
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = height)
                    .padding(horizontal = 16.dp, vertical = 14.dp)
            },
            enabled = enabled,
            textStyle = MaterialTheme.typography.bodyLarge.copy(
                color = TicketPrimaryText,
                fontSize = 16.sp,
                lineHeight = 20.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                lineHeightStyle = LineHeightStyle(
                    alignment = if (singleLine) LineHeightStyle.Alignment.Center else LineHeightStyle.Alignment.Top,
                    trim = LineHeightStyle.Trim.Both,
                ),
            ),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                imeAction = imeAction,
            ),
            singleLine = singleLine,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(TicketPrimaryText),
            decorationBox = { innerTextField ->
                Box(contentAlignment = if (singleLine) Alignment.CenterStart else Alignment.TopStart) {
                    // The placeholder is drawn under innerTextField only while the value is empty.
                    // It uses the same 16sp size and 20sp line height as the text style, so the
                    // first typed character appears where the placeholder was.
                    if (value.isEmpty()) {
                        Text(
                            text = placeholder,
                            color = TicketPlaceholder,
                            fontSize = 16.sp,
                            lineHeight = 20.sp,
                        )
                    }
                    innerTextField()
                }
            },
        )
    }
}

/**
 * Passed to showTextToast as its third argument, but only for the failure toast.
 */
private const val SheetErrorToastBottomMarginDp = 120

/**
 * This is the border for a field that is neither focused nor in error.
 */
private val TicketFieldBorder = Color(0xFFE0E0E0)

private val TicketFieldBorderFocused = Color(0xFF333333)

private val TicketPrimaryText = Color(0xFF1B1F2A)

private val TicketPlaceholder = Color(0xFFB0B8C4)

/**
 * This red is shared by the errored border and TicketFieldErrorText, so a field and its message
 * match.
 */
private val TicketFieldErrorColor = Color(0xFFBE1E24)

private val TicketFieldShape = RoundedCornerShape(10.dp)

/**
 * This height is used both for the Surface and for the single-line BasicTextField, so the text
 * area fills the bordered box exactly.
 */
private val TicketSingleLineFieldHeight = 48.dp
