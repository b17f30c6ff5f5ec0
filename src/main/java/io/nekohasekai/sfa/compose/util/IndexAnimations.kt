package io.nekohasekai.sfa.compose.util

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

/**
 * Counts toward [value] when it changes; while [animate] is false (no data yet) the value is
 * returned as is.
 */
@Composable
fun rememberAnimatedLongValue(value: Long, animate: Boolean): Long {
    val animated by animateFloatAsState(value.toFloat(), tween(600), label = "animatedLong")
    return if (animate && animated != value.toFloat()) animated.toLong() else value
}

/** Moves toward [progress] when it changes; while [animate] is false the value is returned as is. */
@Composable
fun rememberAnimatedProgressFraction(progress: Float, animate: Boolean): Float {
    val animated by animateFloatAsState(progress, tween(600), label = "animatedProgress")
    return if (animate) animated else progress
}

/** Nudges the element sideways, back and forth by 4dp, while [enabled]; otherwise it stays put. */
fun Modifier.horizontalNudgeOffset(enabled: Boolean): Modifier = composed {
    if (!enabled) return@composed this
    val x by rememberInfiniteTransition("nudge").animateFloat(
        initialValue = 0f,
        targetValue = 4f,
        animationSpec = infiniteRepeatable(tween(600), RepeatMode.Reverse),
        label = "nudgeOffset",
    )
    offset(x = x.dp)
}
