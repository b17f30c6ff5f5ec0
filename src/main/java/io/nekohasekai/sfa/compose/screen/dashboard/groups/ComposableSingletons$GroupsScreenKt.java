/*
 * Holds four composable bodies, each built once into a static f3.g_2 with its numeric key and read
 * through the public getters. Every f3.g_2 wraps a SingletonTripleLambda or a SingletonPairLambda
 * whose kind routes back to a public static entry here, which calls the matching private body. The
 * two three-argument bodies also receive an o1 scope but never read it. Each body asks
 * composerImpl.O, given the low bit of changed and a flag derived from changed, whether to emit;
 * it then draws a text label or an icon, and otherwise only calls R().
 */
package io.nekohasekai.sfa.compose.screen.dashboard.groups;

import hd.x;

import io.nekohasekai.sfa.R;

import l3.o_2;

import n2.m1_2;
import n2.n1_2;

import r1.o1;
import r1.s1_2;

import r2.c8_2;
import r2.i2_2;
import r2.t0;
import r2.u0_2;

import wd.p_2;
import wd.q_2;

public final class ComposableSingletons$GroupsScreenKt {
    public static final ComposableSingletons$GroupsScreenKt INSTANCE = new ComposableSingletons$GroupsScreenKt();
    /**
     * Kind 0 of SingletonTripleLambda maps to closeButtonContent, and kind 1 maps to
     * cancelButtonContent.
     */
    private static q_2 lambda$1235798390 = new f3.g_2(1235798390, new SingletonTripleLambda(0), false);
    private static q_2 lambda$545966900 = new f3.g_2(545966900, new SingletonTripleLambda(1), false);
    /**
     * Kind 0 of SingletonPairLambda maps to closeConnectionsConfirmContent, and kind 1 maps to
     * urlTestIconContent.
     */
    private static p_2 lambda$148394990 = new f3.g_2(148394990, new SingletonPairLambda(0), false);
    private static p_2 lambda$245029008 = new f3.g_2(245029008, new SingletonPairLambda(1), false);

    /**
     * Public entries exist so the singleton lambda classes can reach the private bodies below.
     */
    public static x cancelButtonContent(o1 scope, x2.m_2 composer, int changed) {
        return lambda_545966900$lambda$0(scope, composer, changed);
    }

    public static x urlTestIconContent(x2.m_2 composer, int changed) {
        return lambda_245029008$lambda$0(composer, changed);
    }

    public static x closeButtonContent(o1 scope, x2.m_2 composer, int changed) {
        return lambda_1235798390$lambda$0(scope, composer, changed);
    }

    public static x closeConnectionsConfirmContent(x2.m_2 composer, int changed) {
        return lambda_148394990$lambda$0(composer, changed);
    }

    private static final x lambda_1235798390$lambda$0(o1 scope, x2.m_2 composer, int changed) {
        // Combined with changed & 1 in O; when O returns false nothing is drawn and R() is called
        // instead.
        boolean shouldRender = (changed & 0x11) != 16;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, shouldRender)) {
            // Draws the close string through c8_2.b, with every other argument left at its zero,
            // null or false value.
            c8_2.b(n1_2.G(composerImpl, R.string.close), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0,
                    262142);
        } else {
            composerImpl.R();
        }
        return x.a;
    }

    private static final x lambda_148394990$lambda$0(x2.m_2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, shouldRender)) {
            // Same call shape as the close label, with the confirmation string for closing
            // connections.
            c8_2.b(n1_2.G(composerImpl, R.string.close_connections_confirm), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.R();
        }
        return x.a;
    }

    private static final x lambda_245029008$lambda$0(x2.m_2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, shouldRender)) {
            // Draws the speed-test drawable with the url_test string, a modifier from
            // s1_2.k(o_2.a, 22), and field s of the t0 read from u0_2.a.
            i2_2.a(m1_2.x(composerImpl, R.drawable.ic_speed_test_custom), n1_2.G(composerImpl, R.string.url_test), s1_2.k(o_2.a, 22),
                    ((t0) composerImpl.j(u0_2.a)).s, composerImpl, 392);
        } else {
            composerImpl.R();
        }
        return x.a;
    }

    private static final x lambda_545966900$lambda$0(o1 scope, x2.m_2 composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, shouldRender)) {
            // 17039360 is android.R.string.cancel
            c8_2.b(n1_2.G(composerImpl, 17039360), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.R();
        }
        return x.a;
    }

    /**
     * The getters return the same stored instance on every call.
     */
    public final p_2 getLambda$148394990$SFA_6_1_2_otherRelease() {
        return lambda$148394990;
    }

    public final q_2 getLambda$1235798390$SFA_6_1_2_otherRelease() {
        return lambda$1235798390;
    }

    public final p_2 getLambda$245029008$SFA_6_1_2_otherRelease() {
        return lambda$245029008;
    }

    public final q_2 getLambda$545966900$SFA_6_1_2_otherRelease() {
        return lambda$545966900;
    }
}
