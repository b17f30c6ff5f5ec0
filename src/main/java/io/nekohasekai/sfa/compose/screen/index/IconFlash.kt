/*
 * Flashes an icon by driving the caller's progress value from 0 up to 1 and back down to 0.
 */
package io.nekohasekai.sfa.compose.screen.index

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

internal suspend fun iconFlash(iconFlashProgress: Animatable<Float, AnimationVector1D>) {
    iconFlashProgress.snapTo(0f)
    // Waits 100 ms before rising, so the whole flash takes about 600 ms.
    delay(100)
    iconFlashProgress.animateTo(1f, tween(durationMillis = 200, easing = FastOutSlowInEasing))
    iconFlashProgress.animateTo(0f, tween(durationMillis = 300, easing = FastOutSlowInEasing))
}
