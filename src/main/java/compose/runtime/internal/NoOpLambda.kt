/*
 * Shares two single-argument callbacks that accept one argument type each.
 */
package compose.runtime.internal

import kotlin.jvm.internal.Lambda

class NoOpLambda(arity: Int, val variant: Int) : Lambda<Unit>(arity), (Any?) -> Unit {
    // Both variants only check the argument's type and do nothing else.
    override fun invoke(obj: Any?) {
        when (variant) {
            0 -> {
                // Variant 0 throws ClassCastException for anything but an s3.a0_2.
                obj as s3.a0_2
                return
            }
            else -> {
                // Every nonzero variant lands here, so a non-i4.e1_2 argument throws.
                obj as i4.e1_2
                return
            }
        }
    }

    /**
     * Both instances are shared singletons with arity 1.
     */
    companion object {
        @JvmField
        val unitForLayoutState = NoOpLambda(1, 0)

        @JvmField
        val unitForLayoutNode = NoOpLambda(1, 1)
    }
}
