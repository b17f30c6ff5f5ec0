/*
 * Holds three invite-screen content lambdas, each created once in a static initializer as an
 * f3.g_2 with its own numeric key and shared through a getter. The retry and transfer bodies take
 * a scope, composer and changed int, and show a string resource through c8_2.b. The copy body
 * takes only a composer and changed int, and passes n2.q_2.b() and the copy string to i2_2.b. Each
 * public static Content method forwards to a private body. Each body first tests the changed bits
 * with O and calls R when the test fails.
 */
package io.nekohasekai.sfa.compose.screen.invite;

import app.ui.nav.t_2;

import hd.x;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.compose.base.ComposableLambdaDispatcher;

import kf.l_2;

import l3.o_2;

import n2.n1_2;

import r1.o1;
import r1.s1_2;

import r2.c8_2;
import r2.i2_2;

import wd.p_2;
import wd.q_2;

import x2.m_2;

import z4.j_2;

public final class ComposableSingletons$InviteSceneKt {
    public static final ComposableSingletons$InviteSceneKt INSTANCE = new ComposableSingletons$InviteSceneKt();
    /**
     * Built with t_2(18) rather than a dispatcher and typed as the two-argument p_2, which matches
     * inviteCopyContent taking no scope.
     */
    private static p_2 inviteCopyLambda = new f3.g_2(-1133784380, new t_2(18), false);
    private static q_2 inviteRetryLambda = new f3.g_2(685008457, new ComposableLambdaDispatcher(14), false);
    private static q_2 inviteTransferLambda = new f3.g_2(-1177920531, new ComposableLambdaDispatcher(15), false);

    public final q_2 getLambda$_1177920531$SFA_6_1_2_otherRelease() {
        return inviteTransferLambda;
    }

    public final q_2 getLambda$685008457$SFA_6_1_2_otherRelease() {
        return inviteRetryLambda;
    }

    public final p_2 getLambda$_1133784380$SFA_6_1_2_otherRelease() {
        return inviteCopyLambda;
    }

    // Entry points used by the lambda dispatchers.
    public static x inviteRetryContent(o1 scope, m_2 $composer, int $changed) {
        return lambda_inviteRetryLambda(scope, $composer, $changed);
    }

    public static x inviteCopyContent(m_2 $composer, int $changed) {
        return lambda_inviteCopyLambda($composer, $changed);
    }

    public static x inviteTransferContent(o1 scope, m_2 $composer, int $changed) {
        return lambda_inviteTransferLambda(scope, $composer, $changed);
    }

    private static final x lambda_inviteRetryLambda(o1 scope, m_2 $composer, int $changed) {
        // Mask 0x11 tests bits 0 and 4: shouldCompose is false only when bit 4 is set and bit 0 is
        // clear. For example, changed 16 gives false, while 17 or 0 give true.
        boolean shouldCompose = ($changed & 0x11) != 16;
        int forceBit = $changed & 1;
        x2.q_2 composer = (x2.q_2) $composer;
        if (composer.O(forceBit, shouldCompose)) {
            // The label text is R.string.user_info_retry resolved through n1_2.G. Apart from
            // j_2.b0, the styling arguments are zero, null or false.
            c8_2.b(n1_2.G(composer, R.string.user_info_retry), null, 0L, 0L, j_2.b0, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 1572864, 0, 262078);
        } else {
            composer.R();
        }
        return x.a;
    }

    private static final x lambda_inviteCopyLambda(m_2 $composer, int $changed) {
        // With no scope parameter, the test looks only at the low two bits and is false only when
        // they equal 2.
        boolean shouldCompose = ($changed & 3) != 2;
        int forceBit = $changed & 1;
        x2.q_2 composer = (x2.q_2) $composer;
        if (composer.O(forceBit, shouldCompose)) {
            i2_2.b(n2.q_2.b(), n1_2.G(composer, R.string.invite_copy_short), s1_2.k(o_2.a, 16), 0L, composer, 384, 8);
        } else {
            composer.R();
        }
        return x.a;
    }

    private static final x lambda_inviteTransferLambda(o1 scope, m_2 $composer, int $changed) {
        boolean shouldCompose = ($changed & 0x11) != 16;
        int forceBit = $changed & 1;
        x2.q_2 composer = (x2.q_2) $composer;
        if (composer.O(forceBit, shouldCompose)) {
            // Unlike the retry label, this one also passes l_2.v(12) and uses j_2.d0 instead of
            // j_2.b0.
            String label = n1_2.G(composer, R.string.invite_transfer);
            j_2 fontWeight = j_2.d0;
            c8_2.b(label, null, 0L, l_2.v(12), fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                    262062);
        } else {
            composer.R();
        }
        return x.a;
    }
}
