/*
 * Measures the single child with the given constraints and reports a layout size that can be zero
 * during lookahead; the child is placed at the origin through MeasureLambda kind 0.
 */
package ui.animation

import core.Transition
import layout.Measurable
import layout.MeasureScope
import unit.Constraints

/** Measures the content; while looking ahead the size is zero unless [predicate] accepts the target state. */
class FadeLambda(
    val predicate: (Any?) -> Boolean,
    val state: Transition,
) : Function3<MeasureScope, Measurable, Constraints, Any?> {
    override fun invoke(p1: MeasureScope, p2: Measurable, p3: Constraints): Any? {
        val placeable = p2.measure(p3.value)
        // Width goes in the high 32 bits and height in the low 32 bits, e.g. 100 by 40 packs to
        // (100 shl 32) or 40.
        val size = if (!p1.isLookingAhead) {
            (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xFFFFFFFFL)
        } else {
            val target = state.targetState.value
            if (predicate(target)) {
                (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xFFFFFFFFL)
            } else {
                // A rejected target state during lookahead reports 0 by 0, while the child keeps
                // its measured size.
                0L
            }
        }
        return p1.layout((size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt(), emptyMap(), MeasureLambda(placeable, 0))
    }
}
