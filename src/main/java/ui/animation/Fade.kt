/*
 * Wraps a float animation spec with value-based equality, hashing and a fixed text form.
 */
package ui.animation

import core.FiniteAnimationSpec

public class Fade(
    public val animationSpec: FiniteAnimationSpec<Float>,
) {
    /**
     * The 0f comparison never differs, so two Fade objects are equal exactly when their
     * animationSpec values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fade) return false

        if (0f.compareTo(0f) != 0) return false
        if (animationSpec != other.animationSpec) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the hash of 0f with the spec's hash, so Fades that are equal here also hash alike.
        var result = 0f.hashCode()
        result = 31 * result + animationSpec.hashCode()
        return result
    }

    override fun toString(): String {
        return "Fade(alpha=0.0, animationSpec=$animationSpec)"
    }
}
