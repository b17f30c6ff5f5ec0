/*
 * Captures the arguments of one animated visibility call, including the scope value, so the call
 * can be repeated with a fresh Composer; kind decides which of the two composables receives them.
 */
package ui.animation

import composable.ComposableLambda
import modifier.Modifier
import runtime.Composer
import runtime.updateChangedFlags

/** Re-invokes an animated visibility composable with updated change flags. */
class ContentLambda(
    val flag: Boolean,
    val source: Modifier,
    val state: EnterTransition,
    val transition: ExitTransition,
    val label: String?,
    val content: Function3<Any?, Composer, Int, Unit>,
    val changed: Int,
    val scope: Int,
    /** 0 re-invokes [AnimatedVisibilityContent], any other value [AnimatedVisibility]. */
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * p2 is ignored; both branches pass the stored changed value with bit 0x1 set through
     * updateChangedFlags, and pass scope on unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            // This branch casts state to EnterTransitionImpl and content to ComposableLambda, so
            // kind 0 needs objects of those types or the casts throw ClassCastException.
            0 -> AnimatedVisibilityContent(
                flag,
                source,
                state as EnterTransitionImpl,
                transition,
                label,
                content as ComposableLambda,
                p1,
                updateChangedFlags(changed or 0x1),
                scope,
            )
            else -> AnimatedVisibility(
                flag,
                source,
                state,
                transition,
                label,
                content,
                p1,
                updateChangedFlags(changed or 0x1),
                scope,
            )
        }
    }
}
