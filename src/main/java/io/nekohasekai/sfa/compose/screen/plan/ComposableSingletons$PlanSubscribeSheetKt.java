/*
 * Holds two retry-label lambdas for the plan subscribe sheet, built once in the static initializer
 * under keys 59007648 and -597524232. Their two private bodies draw the same user_info_retry text
 * with identical arguments. The lambdas therefore differ only in key and dispatcher index, and the
 * public static methods expose the bodies for outside callers.
 */
package io.nekohasekai.sfa.compose.screen.plan;

import hd.x;

import io.nekohasekai.sfa.R;

import n2.n1_2;

import r1.o1;

import r2.c8_2;

public final class ComposableSingletons$PlanSubscribeSheetKt {
    public static final ComposableSingletons$PlanSubscribeSheetKt INSTANCE;
    private static wd.q_2 subscribeRetryLambda;
    private static wd.q_2 subscribeRetryAltLambda;

    private static final x subscribeRetryContent(o1 scope, x2.m_2 composer, int i) {
        // Example: i = 48 masks to 16, so changed is false and dirtyBit 0. i = 1 masks to 1, so
        // changed is true and dirtyBit 1.
        boolean changed = (i & 0x11) != 16;
        int dirtyBit = i & 1;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(dirtyBit, changed)) {
            c8_2.b(n1_2.G(composerImpl, R.string.user_info_retry), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x subscribeRetryContentAlt(o1 scope, x2.m_2 composer, int i) {
        boolean changed = (i & 0x11) != 16;
        int dirtyBit = i & 1;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(dirtyBit, changed)) {
            c8_2.b(n1_2.G(composerImpl, R.string.user_info_retry), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    public static x retryLabel(o1 contentScope, x2.m_2 composer, int n) {
        return ComposableSingletons$PlanSubscribeSheetKt.subscribeRetryContent(contentScope, composer, n);
    }

    public static x secondRetryLabel(o1 contentScope, x2.m_2 composer, int n) {
        return ComposableSingletons$PlanSubscribeSheetKt.subscribeRetryContentAlt(contentScope, composer, n);
    }

    /**
     * The Alt lambda sits under the negative key -597524232, shown in the name as a leading
     * underscore.
     */
    public final wd.q_2 getLambda$_597524232$SFA_6_1_2_otherRelease() {
        return subscribeRetryAltLambda;
    }

    public final wd.q_2 getLambda$59007648$SFA_6_1_2_otherRelease() {
        return subscribeRetryLambda;
    }

    static {
        INSTANCE = new ComposableSingletons$PlanSubscribeSheetKt();
        // Index 3 feeds the lambda returned by the 59007648 getter, and index 4 feeds the one
        // returned by the -597524232 getter.
        PlanComposableDispatcher planComposableDispatcher = new PlanComposableDispatcher(3);
        subscribeRetryLambda = new f3.g_2(59007648, planComposableDispatcher, false);
        PlanComposableDispatcher planComposableDispatcher2 = new PlanComposableDispatcher(4);
        subscribeRetryAltLambda = new f3.g_2(-597524232, planComposableDispatcher2, false);
    }
}
