package ui.animation

import input.PlaceableLambda
import layout.Measurable
import layout.MeasureScope
import unit.Constraints

/** Measures with the incoming constraints and lays out at the measured size. */
class RowMeasureLambda(
    val owner: PlacementOwner,
) : Function3<MeasureScope, Measurable, Constraints, Any?> {
    override fun invoke(p1: MeasureScope, p2: Measurable, p3: Constraints): Any? {
        // The constraints pass through unchanged, so the reported size always equals the
        // placeable's size. Placement is handled by PlaceableLambda kind 1.
        val placeable = p2.measure(p3.value)
        return p1.layout(placeable.width, placeable.height, emptyMap(), PlaceableLambda(1, placeable, owner))
    }
}
