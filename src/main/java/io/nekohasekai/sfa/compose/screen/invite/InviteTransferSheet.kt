/*
 * Shows a modal bottom sheet where the user enters a yuan amount, capped by availableCents, and
 * hands the parsed cent value to onConfirm. Each keystroke is filtered into amountText, which is
 * re-parsed into amountCents on every recomposition and checked against 1..availableCents to
 * enable the confirm button. While isSubmitting is true, the field, the transfer-all button,
 * Cancel and every dismissal path are blocked, so the user cannot close the sheet until the caller
 * clears that flag. Closing animates the sheet hidden first and only then calls onDismiss.
 */
package io.nekohasekai.sfa.compose.screen.invite

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.screen.plan.SheetActionRow
import io.nekohasekai.sfa.compose.screen.plan.SheetMutedColor
import io.nekohasekai.sfa.compose.screen.plan.SheetTitleColor
import io.nekohasekai.sfa.compose.theme.confirmationDialogTitle
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Field border colours switch on focus; TransferAccent is internal rather than private, so other
 * files in the module can use it.
 */
private val TransferFieldBorder = Color(0xFFE0E0E0)
private val TransferFieldBorderFocused = Color(0xFF333333)
private val TransferPrimaryText = Color(0xFF1B1F2A)
internal val TransferAccent = Color(0xFF3366FF)
private val TransferPlaceholder = Color(0xFFB0B8C4)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InviteTransferSheet(
    availableCents: Long,
    isSubmitting: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (Long) -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height, so the
    // field and buttons are not hidden below a half-open sheet.
    // A swipe or scrim tap cannot hide the sheet while a transfer is in flight.
    val submitting = rememberUpdatedState(isSubmitting)
    // The remembered sheet state keeps the confirmValueChange lambda it was created with, so the
    // lambda reads submitting through the updated-state holder; reading the isSubmitting parameter
    // directly would freeze its first value.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden || !submitting.value },
    )
    // hide() is a suspend call and needs a coroutine; this scope follows the sheet's composition
    // and is cancelled when the sheet leaves it.
    val scope = rememberCoroutineScope()
    // Keyed on availableCents, so a change in the balance discards the typed text and the field
    // starts empty again.
    val amountText = remember(availableCents) { mutableStateOf("") }
    // Recomputed from the current text on every recomposition; a null result leaves canConfirm
    // false.
    val amountCents = InviteMappingKt.parseInviteYuanInputToCents(amountText.value)
    val maxCommissionYuan = InviteMappingKt.formatInviteCommissionYuan(availableCents)
    // Zero is outside the range, so an entry such as "0.00" cannot be confirmed. With
    // availableCents = 1500, a parsed 1501 fails the check. With availableCents = 0 the range is
    // empty and confirm stays disabled.
    val canConfirm = amountCents != null && amountCents in 1..availableCents && !isSubmitting

    // Animates the sheet away before notifying the caller; ignored while a transfer is in flight.
    fun hideSheetAndDismiss() {
        // This guard also covers the Cancel path and any dismiss request that arrives while a
        // transfer is running, not only the swipe case the sheet state already blocks.
        if (isSubmitting) return
        scope.launch {
            // hide() suspends until the slide-out finishes, so the caller is told only after the
            // animation ends. If the scope is cancelled first, hide() throws and onDismiss is
            // skipped.
            sheetState.hide()
            onDismiss()
        }
    }

    // Scrim taps, back presses and swipes all route through the same guarded dismiss path.
    ModalBottomSheet(
        onDismissRequest = { hideSheetAndDismiss() },
        sheetState = sheetState,
        containerColor = Color.White,
    ) {
        // imePadding lifts the content above the soft keyboard so the field and action buttons
        // stay visible while typing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .padding(horizontal = 20.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    text = stringResource(R.string.invite_transfer_sheet_title),
                    style = MaterialTheme.typography.confirmationDialogTitle(),
                    fontWeight = FontWeight.Bold,
                    color = SheetTitleColor,
                )
                Text(
                    text = stringResource(R.string.invite_transfer_sheet_message),
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    color = SheetMutedColor,
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.invite_transfer_sheet_available),
                    fontSize = 14.sp,
                    color = SheetMutedColor,
                )
                // The formatted maximum comes from the same availableCents that bounds canConfirm
                // and fills the transfer-all value.
                Text(
                    text = maxCommissionYuan,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = SheetTitleColor,
                )
            }

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    text = stringResource(R.string.invite_transfer_sheet_amount_label),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = SheetTitleColor,
                )

                // The same interaction source is passed to the text field below, so its focus
                // state drives the border colour of this Surface.
                val amountInteractionSource = remember { MutableInteractionSource() }
                val isAmountFocused by amountInteractionSource.collectIsFocusedAsState()
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(10.dp),
                    color = Color.White,
                    border = BorderStroke(
                        width = 1.dp,
                        color = if (isAmountFocused) TransferFieldBorderFocused else TransferFieldBorder,
                    ),
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // A fixed currency prefix shown before the input; it is not part of
                        // amountText and is never parsed.
                        Text(
                            text = "CN¥",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = TransferPrimaryText,
                        )
                        // Input is rejected outright while submitting, on top of the disabled
                        // state, so the amount cannot change under an in-flight transfer.
                        BasicTextField(
                            value = amountText.value,
                            onValueChange = { raw ->
                                if (isSubmitting) return@BasicTextField
                                // Filter to a clean yuan-with-2-fraction-digits shape as the user types so we
                                // never enter states that parseInviteYuanInputToCents has to reject.
                                val filtered = buildString {
                                    // Only the first dot is kept, and digits after it are counted.
                                    var sawDot = false
                                    var fractionCount = 0
                                    for (ch in raw) {
                                        when {
                                            // Integer digits are unlimited, fraction digits are
                                            // capped at two. For example, "12.345" becomes
                                            // "12.34", and a leading ".5" stays ".5".
                                            ch.isDigit() -> if (!sawDot || fractionCount < 2) {
                                                append(ch)
                                                if (sawDot) fractionCount += 1
                                            }
                                            // A later dot is dropped but the digits after it still
                                            // count as fraction digits. So "1.2.3" becomes "1.23":
                                            // '2' and '3' are the first and second fraction
                                            // digits.
                                            ch == '.' && !sawDot -> { append(ch); sawDot = true }
                                            else -> Unit
                                        }
                                    }
                                }
                                amountText.value = filtered
                            },
                            modifier = Modifier.weight(1f),
                            enabled = !isSubmitting,
                            singleLine = true,
                            textStyle = MaterialTheme.typography.bodyLarge.copy(
                                color = TransferPrimaryText,
                                fontSize = 16.sp,
                                lineHeight = 20.sp,
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                                lineHeightStyle = LineHeightStyle(
                                    alignment = LineHeightStyle.Alignment.Center,
                                    trim = LineHeightStyle.Trim.Both,
                                ),
                            ),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Decimal,
                                imeAction = ImeAction.Done,
                            ),
                            interactionSource = amountInteractionSource,
                            cursorBrush = SolidColor(TransferPrimaryText),
                            decorationBox = { innerTextField ->
                                Box(contentAlignment = Alignment.CenterStart) {
                                    // The placeholder shows only for empty text. It is drawn in
                                    // the same Box before innerTextField, so the cursor and typed
                                    // text render on top of it.
                                    if (amountText.value.isEmpty()) {
                                        Text(
                                            text = stringResource(R.string.invite_transfer_sheet_amount_placeholder),
                                            fontSize = 16.sp,
                                            color = TransferPlaceholder,
                                        )
                                    }
                                    // innerTextField must be called exactly once inside the
                                    // decoration box, or the editable text is not shown.
                                    innerTextField()
                                }
                            },
                        )
                    }
                }

                // Transfer-all writes straight to amountText and bypasses the input filter, so its
                // output must already have the dot-and-two-digits shape.
                TextButton(
                    onClick = {
                        if (!isSubmitting && availableCents > 0) {
                            // Locale.US forces a dot separator; a comma locale would produce text
                            // the filter and parser treat differently. For example, 12345 cents
                            // becomes "123.45".
                            amountText.value = "%.2f".format(Locale.US, availableCents / 100.0)
                        }
                    },
                    modifier = Modifier.align(Alignment.End),
                    enabled = !isSubmitting && availableCents > 0,
                ) { Text(stringResource(R.string.invite_transfer_sheet_transfer_all)) }
            }

            // Cancel shares the guarded dismiss path. Confirm passes the cents parsed in this
            // recomposition, and a null amount is a no-op even if the button were somehow enabled.
            SheetActionRow(
                cancel = stringResource(R.string.plan_sheet_cancel),
                confirm = stringResource(R.string.invite_transfer_sheet_confirm),
                enabled = canConfirm,
                isSubmitting = isSubmitting,
                cancelEnabled = !isSubmitting,
                onCancel = { hideSheetAndDismiss() },
                onConfirm = { amountCents?.let(onConfirm) },
            )
        }
    }
}
