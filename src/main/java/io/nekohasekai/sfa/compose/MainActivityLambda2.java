/*
 * Wraps one of four MainActivity content functions as a three-argument Kotlin function, with an
 * index fixed when the object is built. invoke picks the target by caseIndex, casts the receiver,
 * composer and changed arguments, and forwards them together with the stored index. Any caseIndex
 * other than 0, 1 or 2 goes to indexedOverlayContent.
 */
package io.nekohasekai.sfa.compose;

import kotlin.jvm.functions.Function3;

import r1.o1;

import x2.m_2;

public final class MainActivityLambda2 implements Function3 {
    public final int caseIndex;
    public final int index;

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0:
                return MainActivity.indexedRowContent(this.index, (o1) receiver, (m_2) composer, (Integer) changed);
            case 1:
                return MainActivity.indexedScopeContent(this.index, (r1.s_2) receiver, (m_2) composer, (Integer) changed);
            case 2:
                return MainActivity.indexedTrailingContent(this.index, (o1) receiver, (m_2) composer, (Integer) changed);
            default:
                return MainActivity.indexedOverlayContent(this.index, (r1.s_2) receiver, (m_2) composer, (Integer) changed);
        }
    }

    /**
     * The arguments are index then caseIndex, the reverse of the field order, so callers must not
     * swap them.
     */
    public MainActivityLambda2(int index, int caseIndex) {
        this.caseIndex = caseIndex;
        this.index = index;
    }
}
