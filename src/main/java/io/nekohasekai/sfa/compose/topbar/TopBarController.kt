package io.nekohasekai.sfa.compose.topbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The top bar slot of the host screen; a screen shown without such a host has no top bar.
 */
val LocalTopBarController = staticCompositionLocalOf<MutableState<(@Composable () -> Unit)?>?> { null }

/** Shows content as the host's top bar while the calling screen is composed. */
@Composable
fun OverrideTopBar(content: @Composable () -> Unit) {
    val controller = LocalTopBarController.current ?: return
    DisposableEffect(content) {
        controller.value = content
        onDispose { controller.value = null }
    }
}
