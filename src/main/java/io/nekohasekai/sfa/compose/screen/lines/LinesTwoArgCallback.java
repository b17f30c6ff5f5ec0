/*
 * Holds an enabled flag and a long value and renders them as a p_2. Kind 0 calls lineStateContent
 * and any other kind calls paymentResultIcon, each with the composer and flags.
 */
package io.nekohasekai.sfa.compose.screen.lines;

import io.nekohasekai.sfa.compose.screen.plan.OrderPaymentSharedKt;

import wd.p_2;

import x2.m_2;

public final class LinesTwoArgCallback implements p_2 {
    public final int kind;

    public LinesTwoArgCallback(int kind, long value, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.value = value;
    }

    public final boolean enabled;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Both casts run before the switch, so a bad composer or flags argument fails the same way
        // for every kind.
        m_2 composer = (m_2) composerArg;
        int intValue = (Integer) changedArg;
        switch (kind) {
            case 0:
                return LinesSceneKt.lineStateContent(this.enabled, this.value, composer, intValue);
            default:
                return OrderPaymentSharedKt.paymentResultIcon(this.enabled, this.value, composer, intValue);
        }
    }

    public final long value;
}
