/*
 * Mutable int holder starting at 0; toString shows the value and the hex identity hash, e.g.
 * element 5 with hash 255 gives IntRef(element = 5)@ff.
 */
package app.compose.support;

import numbers.TextCardKt;

public final class IntRef {
    public int element = 0;

    @Override
    public final String toString() {
        int i = this.element;
        int hashCode = hashCode();
        TextCardKt.checkRadix(16);
        String num = Integer.toString(hashCode, 16);
        return "IntRef(element = " + i + ")@" + num;
    }
}
