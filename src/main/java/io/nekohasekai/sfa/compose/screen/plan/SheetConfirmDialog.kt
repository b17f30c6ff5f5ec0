package io.nekohasekai.sfa.compose.screen.plan

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * TEMPORARY stand-in until the plans issue builds OrderPaymentShared.kt, which holds the real
 * SheetConfirmDialog: a plain dialog with the same texts and buttons.
 */
@Composable
fun SheetConfirmDialog(
    title: String,
    message: String,
    cancel: String,
    confirm: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text(title) },
        text = { Text(message) },
        dismissButton = { TextButton(onClick = onCancel) { Text(cancel) } },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirm) } },
    )
}
