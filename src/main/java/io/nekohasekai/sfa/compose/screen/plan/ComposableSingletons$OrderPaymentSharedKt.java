/*
 * Holds three shared content lambdas for the order payment screens: a back icon, a retry label and
 * a payment-done label. The static initializer builds each one once as an f3.g_2 with a fixed
 * numeric key and a dispatcher object. The getters return those same instances on every call, and
 * the public static methods expose the private bodies to outside callers.
 */
package io.nekohasekai.sfa.compose.screen.plan;

import h0.c_2;

import hd.x;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.compose.base.ComposableLambdaDispatcher;
import io.nekohasekai.sfa.compose.screen.log.LogComposableFactory;

import n2.n1_2;

import r1.o1;

import r2.c8_2;
import r2.i2_2;
import r2.s8_2;
import r2.t8_2;

import z4.j_2;

public final class ComposableSingletons$OrderPaymentSharedKt {
    public static final ComposableSingletons$OrderPaymentSharedKt INSTANCE;
    private static wd.p_2 backTitleLambda;
    private static wd.q_2 retryLambda;
    private static wd.q_2 paySuccessLambda;

    /**
     * The flags in i decide whether text is drawn. changed is false only when bit 4 is set and bit
     * 0 is clear: i = 16 gives changed false and dirtyBit 0, while i = 17 gives true and 1. Both
     * values go to composerImpl.O, and the text is drawn only when it returns true.
     */
    private static final x retryContentBody(o1 scope, x2.m_2 composer, int i) {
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

    private static final x paySuccessContentBody(o1 scope, x2.m_2 composer, int i) {
        boolean changed = (i & 0x11) != 16;
        int dirtyBit = i & 1;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(dirtyBit, changed)) {
            // Differs from the retry label by passing j_2.d0 and the j style field of the s8_2
            // read through composerImpl.j(t8_2.a), along with different trailing integers.
            c8_2.b(n1_2.G(composerImpl, R.string.plan_sheet_pay_done), null, 0L, 0L, j_2.d0, null, 0L, null, 0L, 0, false, 0, 0, ((s8_2) composerImpl.j(t8_2.a)).j, composerImpl, 1572864, 0, 131006);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x backTitleContentBody(x2.m_2 composer, int i) {
        // With two arguments the mask is 3 instead of 0x11: low bits equal to 2 make changed
        // false, and any other low two bits make it true.
        boolean changed = (i & 3) != 2;
        int dirtyBit = i & 1;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(dirtyBit, changed)) {
            // Passes the icon from c_2.n(), the login_top_back string and
            // OrderPaymentSharedKt.getSheetTitleColor().
            i2_2.b(c_2.n(), n1_2.G(composerImpl, R.string.login_top_back), null, OrderPaymentSharedKt.getSheetTitleColor(), composerImpl, 3072, 4);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    public static x retryLabel(o1 contentScope, x2.m_2 composer, int n) {
        return ComposableSingletons$OrderPaymentSharedKt.retryContentBody(contentScope, composer, n);
    }

    public static x payDoneLabel(o1 contentScope, x2.m_2 composer, int n) {
        return ComposableSingletons$OrderPaymentSharedKt.paySuccessContentBody(contentScope, composer, n);
    }

    public static x backIcon(x2.m_2 composer, int n) {
        return ComposableSingletons$OrderPaymentSharedKt.backTitleContentBody(composer, n);
    }

    /**
     * Each getter's name carries its lambda's key, with a leading underscore for a negative key;
     * this one returns the instance built with -548473481.
     */
    public final wd.q_2 getLambda$_548473481$SFA_6_1_2_otherRelease() {
        return paySuccessLambda;
    }

    public final wd.q_2 getLambda$1512695523$SFA_6_1_2_otherRelease() {
        return retryLambda;
    }

    public final wd.p_2 getLambda$293472597$SFA_6_1_2_otherRelease() {
        return backTitleLambda;
    }

    static {
        INSTANCE = new ComposableSingletons$OrderPaymentSharedKt();
        // Each lambda is created exactly once here, and each key stays paired with one dispatcher
        // instance.
        LogComposableFactory logComposableFactory = new LogComposableFactory(16);
        backTitleLambda = new f3.g_2(293472597, logComposableFactory, false);
        ComposableLambdaDispatcher composableLambdaDispatcher = new ComposableLambdaDispatcher(29);
        retryLambda = new f3.g_2(1512695523, composableLambdaDispatcher, false);
        PlanComposableDispatcher planComposableDispatcher = new PlanComposableDispatcher(0);
        paySuccessLambda = new f3.g_2(-548473481, planComposableDispatcher, false);
    }
}
