/*
 * Wraps a content function so MainActivity can place it inside one of two padded containers, as a
 * three-argument Kotlin function over the f1_2 receiver, composer and changed flags. caseIndex 0
 * calls paddedScreenContent and any other value calls paddedOverlayContent; both receive the
 * stored content first.
 */
package io.nekohasekai.sfa.compose;

import kotlin.jvm.functions.Function3;

import r1.f1_2;

import x2.m_2;

public final class ScopeLambda implements Function3 {
    public final int caseIndex;
    public final Function3 content;

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0:
                return MainActivity.paddedScreenContent(this.content, (f1_2) receiver, (m_2) composer, (Integer) changed);
            default:
                return MainActivity.paddedOverlayContent(this.content, (f1_2) receiver, (m_2) composer, (Integer) changed);
        }
    }

    public ScopeLambda(Function3 content, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
    }
}
