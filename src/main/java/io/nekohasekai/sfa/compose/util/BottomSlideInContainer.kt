/*
 * Plays an enter slide only. Nothing here hides the page again, so it leaves only when the caller
 * stops composing it.
 */
package io.nekohasekai.sfa.compose.util

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A full-screen page that slides in from the bottom when first shown. */
@Composable
fun BottomSlideInContainer(
    modifier: Modifier,
    background: Color,
    content: @Composable () -> Unit,
) {
    // Starting at false with target true makes AnimatedVisibility run the enter on first
    // composition. remember keeps the state, so recompositions do not replay it.
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    // The offset lambda returns the full height, so the page starts just below its own bottom
    // edge.
    AnimatedVisibility(visibleState = visibleState, enter = slideInVertically { it }) {
        Box(modifier.fillMaxSize().background(background)) {
            content()
        }
    }
}
