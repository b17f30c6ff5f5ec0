/*
 * Asks for confirmation in a modal bottom sheet before the traffic reset order is created. Confirm
 * calls onConfirm directly and leaves the sheet open; in TrafficDetailScene it closes when
 * onOrderCreated clears showResetConfirm. Cancel, a scrim tap and back all go through
 * hideSheetAndDismiss, which animates the sheet away before telling the caller. While isSubmitting
 * is true, closing is blocked both here and in the sheet state.
 */
package io.nekohasekai.sfa.compose.screen.traffic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.screen.plan.SheetActionRow
import io.nekohasekai.sfa.compose.screen.plan.SheetMutedColor
import io.nekohasekai.sfa.compose.screen.plan.SheetTitleColor
import io.nekohasekai.sfa.compose.theme.confirmationDialogTitle
import kotlinx.coroutines.launch

/**
 * Asks before buying a traffic reset. While the order is submitting, both buttons are disabled and
 * the sheet cannot be dismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TrafficResetConfirmSheet(
    isSubmitting: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The sheet state keeps its first confirmValueChange, so it reads the latest isSubmitting.
    val submitting = rememberUpdatedState(isSubmitting)
    // skipPartiallyExpanded opens the sheet fully, with no half-open stop. confirmValueChange
    // vetoes only a move to Hidden while submitting: with submitting true, a swipe down returns
    // false and the sheet settles back open.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden || !submitting.value },
    )
    // Scope for hide(), which suspends and so needs a coroutine.
    val scope = rememberCoroutineScope()

    // onDismiss runs only after the hide animation, so the caller removes an off-screen sheet.
    fun hideSheetAndDismiss() {
        // A second guard beside confirmValueChange: a dismiss request during submission does
        // nothing.
        if (isSubmitting) return
        scope.launch {
            sheetState.hide()
            onDismiss()
        }
    }

    // A scrim tap and a back press arrive here as onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = { hideSheetAndDismiss() },
        sheetState = sheetState,
        containerColor = Color.White,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    text = stringResource(R.string.traffic_reset_confirm_title),
                    style = MaterialTheme.typography.confirmationDialogTitle(),
                    fontWeight = FontWeight.Bold,
                    color = SheetTitleColor,
                )
                Text(
                    text = stringResource(R.string.traffic_reset_confirm_message),
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    color = SheetMutedColor,
                )
            }
            // onConfirm is passed as is, so the sheet does not hide on confirm and stays in view
            // while the order is submitted.
            SheetActionRow(
                cancel = stringResource(R.string.plan_sheet_cancel),
                confirm = stringResource(R.string.traffic_reset_confirm_action),
                enabled = !isSubmitting,
                isSubmitting = isSubmitting,
                cancelEnabled = !isSubmitting,
                onCancel = { hideSheetAndDismiss() },
                onConfirm = onConfirm,
            )
        }
    }
}
