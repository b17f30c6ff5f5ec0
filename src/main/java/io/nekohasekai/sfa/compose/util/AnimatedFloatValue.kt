package io.nekohasekai.sfa.compose.util

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

/**
 * The value to show for [target]: with [animate] it moves toward each new target, otherwise it
 * jumps there at once.
 */
@Composable
fun rememberAnimatedFloatValue(target: Float, animate: Boolean): Float {
    val value by animateFloatAsState(
        targetValue = target,
        animationSpec = if (animate) spring() else snap(),
        label = "AnimatedFloatValue",
    )
    return value
}
