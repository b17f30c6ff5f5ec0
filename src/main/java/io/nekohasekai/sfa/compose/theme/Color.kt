package io.nekohasekai.sfa.compose.theme

import androidx.compose.ui.graphics.Color

/** Text of a good result (an available line, a short delay). */
val SuccessGreen = Color(0xFF34C759)

/** Text of a middling delay. */
val LogBlue = Color(0xFF007AFF)
