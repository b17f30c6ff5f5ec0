/*
 * Runs a short scale bounce on the caller's Animatable, ending at 1 so repeated calls leave the
 * scale where it began.
 */
package io.nekohasekai.sfa.compose.screen.index

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.keyframes

internal suspend fun buttonScaleBounce(buttonScale: Animatable<Float, AnimationVector1D>) {
    // Snapping first restarts the bounce from rest even if an earlier bounce was still running.
    buttonScale.snapTo(1f)
    buttonScale.animateTo(
        targetValue = 1f,
        animationSpec = keyframes {
            durationMillis = 200
            1f at 0
            1.1f at 80 using FastOutSlowInEasing
            0.98f at 150
            1f at 200
        },
    )
}
