/*
 * Quicker icon flash: progress resets to 0, rises to 1 in 150 ms and falls back in 150 ms, with no
 * initial delay.
 */
package io.nekohasekai.sfa.compose.screen.index

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun iconFlashQuick(iconFlashProgress: Animatable<Float, AnimationVector1D>) {
    iconFlashProgress.snapTo(0f)
    iconFlashProgress.animateTo(1f, tween(durationMillis = 150, easing = FastOutSlowInEasing))
    iconFlashProgress.animateTo(0f, tween(durationMillis = 150, easing = FastOutSlowInEasing))
}
