/*
 * Defines one fixed piece of content. The static block wraps PlanComposableDispatcher(21) in
 * f3.g_2 with key 813903586, the getter returns that object, and the public cancelButton wrapper
 * forwards to a private body. That body casts the composer to x2.q_2 and, when composerImpl.O
 * returns true, passes the app's R.string.cancel to c8_2.b.
 */
package io.nekohasekai.sfa.compose.screen.profile;

import hd.x;

import io.nekohasekai.sfa.R;

import n2.n1_2;

import r1.o1;

import r2.c8_2;

public final class ComposableSingletons$IconSelectionDialogKt {
    public static final ComposableSingletons$IconSelectionDialogKt INSTANCE = new ComposableSingletons$IconSelectionDialogKt();
    private static wd.q_2 cancelButtonLambda;

    static {
        io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher dispatchable = new io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher(21);
        cancelButtonLambda = new f3.g_2(813903586, dispatchable, false);
    }

    public static x cancelButton(o1 contentScope, x2.m_2 composer, int changed) {
        return cancelButtonContent(contentScope, composer, changed);
    }

    // Runs the body unless Compose may skip it, in which case it skips to the group end.
    private static final x cancelButtonContent(o1 contentScope, x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        // For example, changed = 16 gives 16 & 17 = 16 and so a false second argument, while 0 or
        // 17 give true.
        if (composerImpl.O(changed & 1, (changed & 17) != 16)) {
            c8_2.b(n1_2.G(composerImpl, R.string.cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    public final wd.q_2 getCancelButtonLambda$SFA_6_1_2_otherRelease() {
        return cancelButtonLambda;
    }
}
