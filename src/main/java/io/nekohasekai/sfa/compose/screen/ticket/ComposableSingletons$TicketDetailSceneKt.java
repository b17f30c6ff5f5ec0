/*
 * Holds three shared q_2 text slots for the ticket detail scene: the cancel, retry and close
 * labels. Each slot is an f3.g_2 created once in the static initializer, with a
 * TicketComposeLambda and a key equal to its field's numeric suffix, and is read through the
 * getters on INSTANCE. The public static label methods forward to private bodies. Each body reads
 * a string resource and draws it with c8_2.b, or takes the else branch when composer.O returns
 * false.
 */
package io.nekohasekai.sfa.compose.screen.ticket;

import hd.x;

import io.nekohasekai.sfa.R;

import kf.l_2;

import n2.n1_2;

import r1.o1;

import r2.c8_2;

import wd.q_2;

import x2.m_2;

public final class ComposableSingletons$TicketDetailSceneKt {

    public static final ComposableSingletons$TicketDetailSceneKt INSTANCE = new ComposableSingletons$TicketDetailSceneKt();

    private static q_2 lambda$1543441457;

    private static q_2 lambda$211582189;

    private static q_2 lambda$112819619;

    static {
        // The TicketComposeLambda indexes used here, 0 to 2, do not overlap those in the ticket
        // list singletons, which use 3 to 5.
        lambda$1543441457 = new f3.g_2(1543441457, new TicketComposeLambda(0), false);
        lambda$211582189 = new f3.g_2(211582189, new TicketComposeLambda(1), false);
        lambda$112819619 = new f3.g_2(112819619, new TicketComposeLambda(2), false);
    }

    public static x closeLabel(o1 scope, m_2 composer, int changed) {
        return lambda_211582189$lambda$0(scope, composer, changed);
    }

    public static x cancelLabel(o1 scope, m_2 composer, int changed) {
        return lambda_112819619$lambda$0(scope, composer, changed);
    }

    public static x retryLabel(o1 scope, m_2 composer, int changed) {
        return lambda_1543441457$lambda$0(scope, composer, changed);
    }

    private static final x lambda_112819619$lambda$0(o1 scope, m_2 $composer, int changed) {
        // 0x11 tests bits 0 and 4, so shouldRun is false only when bit 4 is set and bit 0 is
        // clear: changed 16 gives false, while 0 and 17 give true.
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        x2.q_2 composer = (x2.q_2) $composer;
        if (composer.O(force, shouldRun)) {
            // Cancel passes the title colour from TicketUiKt after the modifier slot and leaves
            // the next size value at 0L and the weight slot null.
            c8_2.b(n1_2.G(composer, R.string.ticket_cancel), null, TicketUiKt.getTicketTitleColor(), 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x lambda_1543441457$lambda$0(o1 scope, m_2 $composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        x2.q_2 composer = (x2.q_2) $composer;
        if (composer.O(force, shouldRun)) {
            // Retry sets only z4.j_2.b0 in the fifth position and keeps the default colour, unlike
            // the cancel and close labels.
            c8_2.b(n1_2.G(composer, R.string.user_info_retry), null, 0L, 0L, z4.j_2.b0, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 1572864, 0, 262078);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x lambda_211582189$lambda$0(o1 scope, m_2 $composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        x2.q_2 composer = (x2.q_2) $composer;
        if (composer.O(force, shouldRun)) {
            // Close adds l_2.v(14) and z4.j_2.c0, the same value TicketStatusChip gives its label,
            // on top of the shared title colour.
            c8_2.b(n1_2.G(composer, R.string.ticket_detail_close), null, TicketUiKt.getTicketTitleColor(), l_2.v(14),
                    z4.j_2.c0, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    /**
     * Each getter returns the slot whose field name carries the same number.
     */
    public final q_2 getLambda$112819619$SFA_6_1_2_otherRelease() {
        return lambda$112819619;
    }

    public final q_2 getLambda$1543441457$SFA_6_1_2_otherRelease() {
        return lambda$1543441457;
    }

    public final q_2 getLambda$211582189$SFA_6_1_2_otherRelease() {
        return lambda$211582189;
    }
}
