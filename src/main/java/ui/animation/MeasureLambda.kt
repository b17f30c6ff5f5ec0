/*
 * Places one placeable at offset 0,0, choosing plain, layered or relative placement by kind.
 */
package ui.animation

import layout.Placeable
import layout.PlacementScope

/** Places [placeable] at the origin; [kind] selects the placement call. */
class MeasureLambda(
    val placeable: Placeable,
    val kind: Int,
) : Function1<PlacementScope, Unit> {
    override fun invoke(p1: PlacementScope) {
        when (kind) {
            // Kinds 0, 1, 2 and 4 use place, kind 3 uses placeWithLayer, and kind 5 or any other
            // value uses placeRelative.
            0, 1, 2 -> p1.place(placeable, 0, 0)
            3 -> p1.placeWithLayer(placeable, 0, 0)
            4 -> p1.place(placeable, 0, 0)
            5 -> p1.placeRelative(placeable, 0, 0)
            else -> p1.placeRelative(placeable, 0, 0)
        }
    }
}
