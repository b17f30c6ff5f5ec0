/*
 * Captures a flag, a text, a color, a modifier and two ints, then on invoke forwards them with the
 * composer and Integer to one of two indicator composables. The constructor used fixes kind, so
 * the parameter order at creation decides the target.
 */
package io.nekohasekai.sfa.compose.screen.index;

import io.nekohasekai.sfa.compose.shared.CircleSelectionIndicatorKt;

import wd.p_2;

import x2.m_2;

public final class SelectionIndicatorLambda implements p_2 {
    // Selects which composable body this instance invokes.
    public final int kind;
    public final boolean flag;
    public final String text;
    public final long color;
    public final l3.r_2 modifier;
    public final int changed;
    public final int defaults;

    /**
     * Kind 0, for minimalTransferIcon: the String comes before the long and the modifier comes
     * last.
     */
    public SelectionIndicatorLambda(boolean z10, String str, long j10, l3.r_2 modifier, int i10, int i11) {
        this.kind = 0;
        this.flag = z10;
        this.text = str;
        this.color = j10;
        this.modifier = modifier;
        this.changed = i10;
        this.defaults = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches pass the fields in the same order, and any kind other than 0 draws the
        // circle indicator.
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return IndexSceneKt.minimalTransferIcon(this.flag, this.text, this.color, this.modifier, this.changed, this.defaults, composer, intValue);
            default:
                m_2 composer2 = (m_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return CircleSelectionIndicatorKt.circleSelectionIndicator(this.flag, this.text, this.color, this.modifier, this.changed, this.defaults, composer2, intValue2);
        }
    }

    /**
     * Kind 1 takes the modifier second and the String after the long; the two constructors differ
     * only in this order.
     */
    public SelectionIndicatorLambda(boolean z10, l3.r_2 modifier, long j10, String str, int i10, int i11) {
        this.kind = 1;
        this.flag = z10;
        this.modifier = modifier;
        this.color = j10;
        this.text = str;
        this.changed = i10;
        this.defaults = i11;
    }
}
