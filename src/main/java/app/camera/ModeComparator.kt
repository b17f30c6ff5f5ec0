/*
 * Compares two values using one ordering, chosen by mode when the comparator is built. Each branch
 * casts both arguments to the type that ordering expects, so passing the wrong type throws
 * ClassCastException. Most branches compare a single field in ascending order. A few compute the
 * result instead: area for Size, length then content for byte arrays, span for pairs. One branch
 * orders in reverse.
 */
package app.camera

import android.util.Size
import kotlin.math.sign

class ModeComparator(@JvmField val mode: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int = when (mode) {
        0 -> {
            // Area is computed in Long so width times height cannot overflow Int. For example,
            // 1920x1080 (2073600) against 1280x720 (921600) gives sign 1.
            val (left, right) = a as Size to b as Size
            (left.width.toLong() * left.height - right.width.toLong() * right.height).sign
        }

        1 -> {
            // Shorter arrays first, then byte by byte.
            val left = a as ByteArray
            val right = b as ByteArray
            if (left.size == right.size) {
                var result = 0
                for (index in left.indices) {
                    if (left[index] != right[index]) {
                        // Bytes are subtracted as Int, so -128 against 127 gives -255 with no
                        // wraparound. Arrays equal in every byte keep result 0.
                        result = left[index] - right[index]
                        break
                    }
                }
                result
            } else {
                left.size - right.size
            }
        }

        2 -> {
            val left = (a as Map.Entry<*, *>).key as ga.f_2?
            val right = (b as Map.Entry<*, *>).key as ga.f_2?
            ga.f_2.e.compare(left, right)
        }

        3 -> {
            val left = a as k4.g0_2
            val right = b as k4.g0_2
            val leftValue = left.F0.p.D0
            val rightValue = right.F0.p.D0
            // Items with equal D0 values are then ordered by w().
            if (leftValue == rightValue) left.w().compareTo(right.w()) else leftValue.compareTo(rightValue)
        }

        4 -> (a as n0.g_2<*>).a.compareTo((b as n0.g_2<*>).a)

        // Descending order.
        5 -> (b as v1.j1_2).a.compareTo((a as v1.j1_2).a)

        6 -> (a as v1.l0_2).index.compareTo((b as v1.l0_2).index)

        7 -> {
            // Orders by the span between the two values of each pair.
            val left = a as hd.i_2<*, *>
            // Pair (2,10) has span 8 and pair (5,7) has span 2, so the result is 6 and the wider
            // span sorts later.
            val right = b as hd.i_2<*, *>
            (left.Y as Number).toInt() - (left.X as Number).toInt() -
                    ((right.Y as Number).toInt() - (right.X as Number).toInt())
        }

        else -> (a as x2.o0_2).b.compareTo((b as x2.o0_2).b)
    }

}
