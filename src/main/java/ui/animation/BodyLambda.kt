/*
 * Captures the arguments of one AnimatedVisibilityBody call so that call can be repeated with a
 * fresh Composer.
 */
package ui.animation

import composable.ComposableLambda
import modifier.Modifier
import runtime.Composer
import runtime.updateChangedFlags

/** Re-invokes [AnimatedVisibilityBody] with updated change flags. */
class BodyLambda(
    val enabled: Boolean,
    val source: Modifier,
    val state: EnterTransitionImpl,
    val transition: ExitTransitionImpl,
    val label: String?,
    val content: ComposableLambda,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // p2 is ignored; the stored changed value gets bit 0x1 set before updateChangedFlags, e.g.
        // a stored 0x4 is passed on as updateChangedFlags(0x5).
        AnimatedVisibilityBody(
            enabled,
            source,
            state,
            transition,
            label,
            content,
            p1,
            updateChangedFlags(changed or 0x1),
        )
    }
}
