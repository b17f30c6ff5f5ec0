/*
 * Holds three shared content lambdas for the plan screen: a back icon, a retry label and a footer
 * disclaimer. Each is built once in the static initializer as an f3.g_2 with a fixed key, and the
 * getters return those instances. The retry body matches the order payment one, while the back
 * icon and footer draw on PlanSceneKt colors.
 */
package io.nekohasekai.sfa.compose.screen.plan;

import hd.x;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.compose.screen.log.LogComposableFactory;

import n2.n1_2;

import r1.d_2;
import r1.o1;
import r1.s1_2;

import r2.c8_2;
import r2.i2_2;
import r2.s8_2;
import r2.t8_2;

import t1.b_2;

import g5.k_2;

public final class ComposableSingletons$PlanSceneKt {
    public static final ComposableSingletons$PlanSceneKt INSTANCE;
    private static wd.p_2 planBackLambda;
    private static wd.q_2 planRetryLambda;
    private static wd.q_2 planFooterLambda;

    /**
     * Takes a b_2 item scope instead of o1 but applies the same 0x11 flag rule: i = 16 skips
     * drawing the text entirely, and i = 17 lets composerImpl.O decide.
     */
    private static final x planFooterContentBody(b_2 itemScope, x2.m_2 composer, int i) {
        boolean changed = (i & 0x11) != 16;
        int dirtyBit = i & 1;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(dirtyBit, changed)) {
            // The footer text is given PlanSceneKt.PlanMutedColor and a modifier made by passing
            // s1_2.d(l3.o_2.a, 1.0f) through d_2.z. It also gets a k_2 built from 3 and the l
            // style field of the s8_2 read through composerImpl.j(t8_2.a).
            c8_2.b(n1_2.G(composerImpl, R.string.plan_footer_disclaimer), d_2.z(s1_2.d(l3.o_2.a, 1.0f), 0.0f, 8, 0.0f, 16, 5), PlanSceneKt.PlanMutedColor, 0L, null, null, 0L, new k_2(3), 0L, 0, false, 0, 0, ((s8_2) composerImpl.j(t8_2.a)).l, composerImpl, 432, 0, 130040);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x planBackContentBody(x2.m_2 composer, int i) {
        // Example of the two-bit mask: i = 2 gives changed false and dirtyBit 0, while i = 3 gives
        // true and 1.
        boolean changed = (i & 3) != 2;
        int dirtyBit = i & 1;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(dirtyBit, changed)) {
            // Uses n2.n.a() for the icon, the plan_back_cd string and PlanSceneKt.PlanTitleColor,
            // where the order payment version uses c_2.n() and the sheet title color.
            i2_2.b(n2.n.a(), n1_2.G(composerImpl, R.string.plan_back_cd), null, PlanSceneKt.PlanTitleColor, composerImpl, 3072, 4);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    /**
     * Draws the user_info_retry string with exactly the arguments the order payment retry label
     * uses.
     */
    private static final x planRetryContentBody(o1 scope, x2.m_2 composer, int i) {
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

    public static x backIcon(x2.m_2 composer, int n) {
        return ComposableSingletons$PlanSceneKt.planBackContentBody(composer, n);
    }

    public static x retryLabel(o1 contentScope, x2.m_2 composer, int n) {
        return ComposableSingletons$PlanSceneKt.planRetryContentBody(contentScope, composer, n);
    }

    public static x footerDisclaimer(b_2 itemScope, x2.m_2 composer, int n) {
        return ComposableSingletons$PlanSceneKt.planFooterContentBody(itemScope, composer, n);
    }

    /**
     * Returns the instance built with key -200596849, whose negative sign appears as the leading
     * underscore in the name.
     */
    public final wd.p_2 getLambda$_200596849$SFA_6_1_2_otherRelease() {
        return planBackLambda;
    }

    public final wd.q_2 getLambda$_993481238$SFA_6_1_2_otherRelease() {
        return planRetryLambda;
    }

    public final wd.q_2 getLambda$1607040300$SFA_6_1_2_otherRelease() {
        return planFooterLambda;
    }

    static {
        INSTANCE = new ComposableSingletons$PlanSceneKt();
        // Across these singleton holders, PlanComposableDispatcher indexes 0 to 4 are each used
        // once: 0 for order payment, 1 and 2 here, and 3 and 4 for the subscribe sheet.
        // LogComposableFactory gets 17 here and 16 for order payment.
        LogComposableFactory logComposableFactory = new LogComposableFactory(17);
        planBackLambda = new f3.g_2(-200596849, logComposableFactory, false);
        PlanComposableDispatcher planComposableDispatcher = new PlanComposableDispatcher(1);
        planRetryLambda = new f3.g_2(-993481238, planComposableDispatcher, false);
        PlanComposableDispatcher planComposableDispatcher2 = new PlanComposableDispatcher(2);
        planFooterLambda = new f3.g_2(1607040300, planComposableDispatcher2, false);
    }
}
