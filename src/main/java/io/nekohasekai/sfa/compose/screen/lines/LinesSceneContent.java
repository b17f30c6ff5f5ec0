/*
 * Binds a title, an enabled flag, an a_2 action and flags into a p_2 that calls either tagChip or
 * paymentResultContent with the composer.
 */
package io.nekohasekai.sfa.compose.screen.lines;

import io.nekohasekai.sfa.compose.screen.plan.OrderPaymentSharedKt;

import wd.a_2;
import wd.p_2;

import x2.m_2;

public final class LinesSceneContent implements p_2 {
    public final int kind;

    /**
     * This String-first constructor fixes kind 0, which routes to tagChip, and the boolean-first
     * one below fixes kind 1. Argument order alone therefore picks the target.
     */
    public LinesSceneContent(String title, boolean enabled, a_2 content, int flags) {
        this.kind = 0;
        this.title = title;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
    }

    public final a_2 content;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) composerArg;
                int intValue = (Integer) changedArg;
                return LinesSceneKt.tagChip(this.title, this.enabled, this.content, this.flags, composer, intValue);
            default:
                // Unlike case 0, the casts here happen inline, but a wrong argument type fails the
                // same way in either case.
                return OrderPaymentSharedKt.paymentResultContent(this.title, this.enabled, this.content, this.flags, (m_2) composerArg, (Integer) changedArg);
        }
    }

    public final String title;

    public LinesSceneContent(boolean enabled, String title, a_2 content, int flags) {
        this.kind = 1;
        this.enabled = enabled;
        this.title = title;
        this.content = content;
        this.flags = flags;
    }

    public final boolean enabled;
}
