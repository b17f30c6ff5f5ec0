package io.nekohasekai.sfa.compose.util

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A full-screen page that slides in from the right when first shown. The content gets a
 * requestDismiss callback: it slides the page out to the right, and onExited runs once that
 * animation has finished.
 */
@Composable
fun RightSlideInOutContainer(
    modifier: Modifier,
    background: Color,
    onExited: () -> Unit,
    content: @Composable (requestDismiss: () -> Unit) -> Unit,
) {
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    val currentOnExited by rememberUpdatedState(onExited)
    LaunchedEffect(visibleState.isIdle, visibleState.currentState) {
        if (visibleState.isIdle && !visibleState.currentState && !visibleState.targetState) {
            currentOnExited()
        }
    }
    AnimatedVisibility(
        visibleState = visibleState,
        enter = slideInHorizontally { it },
        exit = slideOutHorizontally { it },
    ) {
        Box(modifier.fillMaxSize().background(background)) {
            content { visibleState.targetState = false }
        }
    }
}
