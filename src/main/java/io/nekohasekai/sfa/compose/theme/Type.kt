package io.nekohasekai.sfa.compose.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** Title style of the confirmation dialogs. */
fun Typography.confirmationDialogTitle(): TextStyle = titleLarge.copy(fontSize = 20.sp, lineHeight = 26.sp)
