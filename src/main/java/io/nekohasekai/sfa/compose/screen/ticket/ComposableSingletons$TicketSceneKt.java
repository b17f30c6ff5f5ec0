/*
 * Holds three shared q_2 text slots for the ticket list scene: the empty-list message, the retry
 * label and the end-of-list marker. Each slot is built once in the static initializer as an f3.g_2
 * with a TicketComposeLambda and a key matching the field's numeric suffix; negative keys are kept
 * in the names that start with an underscore. The empty and end labels take a t1.b_2 scope, and
 * the retry label takes an o1 scope. The public static methods forward to private bodies, which
 * read a string resource and call c8_2.b only when composer.O returns true.
 */
package io.nekohasekai.sfa.compose.screen.ticket;

import g5.k_2;

import hd.x;

import io.nekohasekai.sfa.R;

import kf.l_2;

import l3.o_2;
import l3.r_2;

import n2.n1_2;

import r1.d_2;
import r1.o1;
import r1.s1_2;

import r2.c8_2;

import wd.q_2;

import x2.m_2;

public final class ComposableSingletons$TicketSceneKt {

    public static final ComposableSingletons$TicketSceneKt INSTANCE = new ComposableSingletons$TicketSceneKt();

    private static q_2 _lambda$_675736231;

    private static q_2 _lambda$_1081844539;

    private static q_2 lambda$2028047588;

    static {
        // The keys passed to f3.g_2 here include negative values, and the field names encode the
        // minus sign as a leading underscore.
        _lambda$_675736231 = new f3.g_2(-675736231, new TicketComposeLambda(3), false);
        _lambda$_1081844539 = new f3.g_2(-1081844539, new TicketComposeLambda(4), false);
        lambda$2028047588 = new f3.g_2(2028047588, new TicketComposeLambda(5), false);
    }

    public static x emptyLabel(t1.b_2 scope, m_2 composer, int changed) {
        return lambda__1081844539$lambda$0(scope, composer, changed);
    }

    public static x retryLabel(o1 scope, m_2 composer, int changed) {
        return lambda__675736231$lambda$0(scope, composer, changed);
    }

    public static x listEndLabel(t1.b_2 scope, m_2 composer, int changed) {
        return lambda_2028047588$lambda$0(scope, composer, changed);
    }

    private static final x lambda_2028047588$lambda$0(t1.b_2 scope, m_2 $composer, int changed) {
        // As in the other label bodies, the draw is skipped only when bit 4 is set and bit 0 is
        // clear; changed 17 still draws.
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        x2.q_2 composer = (x2.q_2) $composer;
        if (composer.O(force, shouldRun)) {
            String text = n1_2.G(composer, R.string.ticket_list_end);
            // The empty label builds the same chain, 1.0F given to s1_2.d and then d_2.z with 13
            // last, but puts 24 where this one puts 8.
            r_2 modifier = d_2.z(s1_2.d(o_2.a, 1.0F), 0.0F, 8, 0.0F, 0.0F, 13);
            long fontSize = l_2.v(13);
            // Shares the muted colour and the g5 k_2(3) value with the empty label, and is the
            // only one of the three that sets a size, l_2.v(13).
            c8_2.b(text, modifier, TicketUiKt.getTicketMutedColor(), fontSize, null, null, 0L, new k_2(3), 0L, 0, false, 0, 0, null, composer,
                    25008, 0, 261096);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x lambda__1081844539$lambda$0(t1.b_2 scope, m_2 $composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        x2.q_2 composer = (x2.q_2) $composer;
        if (composer.O(force, shouldRun)) {
            c8_2.b(n1_2.G(composer, R.string.ticket_empty), d_2.z(s1_2.d(o_2.a, 1.0F), 0.0F, 24, 0.0F, 0.0F, 13),
                    TicketUiKt.getTicketMutedColor(), 0L, null, null, 0L, new k_2(3), 0L, 0, false, 0, 0, null, composer, 432,
                    0, 261112);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x lambda__675736231$lambda$0(o1 scope, m_2 $composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        x2.q_2 composer = (x2.q_2) $composer;
        if (composer.O(force, shouldRun)) {
            // This list retry label passes nothing but the text, while the detail scene's retry
            // also passes z4.j_2.b0.
            c8_2.b(n1_2.G(composer, R.string.user_info_retry), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    public final q_2 getLambda$_1081844539$SFA_6_1_2_otherRelease() {
        return _lambda$_1081844539;
    }

    public final q_2 getLambda$_675736231$SFA_6_1_2_otherRelease() {
        return _lambda$_675736231;
    }

    public final q_2 getLambda$2028047588$SFA_6_1_2_otherRelease() {
        return lambda$2028047588;
    }
}
