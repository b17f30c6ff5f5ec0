/*
 * Holds six shared content lambdas for the traffic detail scene, each built once as a g_2 with a
 * fixed integer key, plus the private bodies that supply the traffic strings. Every body follows
 * one pattern. It null-checks its scope argument with getClass() and works out a dirty flag from
 * the changed bits. If composerImpl.O accepts the flag, it passes localized R.string text to
 * c8_2.b, or column titles to TrafficDetailSceneKt.TrafficDailyTableRowCells; otherwise it calls
 * composerImpl.R(). The public static methods forward to those bodies, and the getters on INSTANCE
 * hand out the stored lambdas.
 */
package io.nekohasekai.sfa.compose.screen.traffic;

import app.compose.support.g_2;

import g5.k_2;

import hd.x;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.compose.screen.profileoverride.ProfileOverrideIndexedAction;
import io.nekohasekai.sfa.compose.screen.ticket.TicketComposeLambda;

import kf.l_2;

import l3.o_2;

import n2.n1_2;

import r1.o1;
import r1.s1_2;

import r2.c8_2;

import wd.p_2;
import wd.q_2;

import x2.m_2;

public final class ComposableSingletons$TrafficDetailSceneKt {

    /**
     * Single shared instance; the fields are static, but outside code reaches them through this
     * instance's getters below.
     */
    public static final ComposableSingletons$TrafficDetailSceneKt INSTANCE = new ComposableSingletons$TrafficDetailSceneKt();

    /**
     * Each g_2 here takes a key, a numbered TicketComposeLambda and false; the key reappears in
     * the matching getter's name.
     */
    private static q_2 retryContentLambda =
            new g_2(620705024, new TicketComposeLambda(6), false);

    private static q_2 _cycleHintContentLambda =
            new g_2(-1571524551, new TicketComposeLambda(7), false);

    private static q_2 trafficEmptyContentLambda =
            new g_2(957396317, new TicketComposeLambda(8), false);

    private static q_2 loadMoreContentLambda =
            new g_2(1364223748, new TicketComposeLambda(9), false);

    private static q_2 _resetButtonContentLambda =
            new g_2(-383077446, new TicketComposeLambda(10), false);

    /**
     * Typed p_2 rather than q_2. As TrafficHeaderContent and TrafficSlotContent show, a p_2 invoke
     * takes two arguments and a q_2 invoke takes three, which fits trafficTableHeaderContentBody
     * having no scope parameter.
     */
    private static p_2 _trafficTableHeaderContentLambda =
            new g_2(-450651146, new ProfileOverrideIndexedAction(9), false);

    /**
     * Public entry points pass their arguments unchanged to the private bodies; the bodies differ
     * only in their string and in the few non-default arguments they pass on.
     */
    public static x trafficEmptyContent(t1.b_2 selectionState, m_2 composer, int changed) {
        return trafficEmptyContentBody(selectionState, composer, changed);
    }

    public static x trafficTableHeaderContent(m_2 composer, int changed) {
        return trafficTableHeaderContentBody(composer, changed);
    }

    public static x cycleHintContent(t1.b_2 selectionState, m_2 composer, int changed) {
        return cycleHintContentBody(selectionState, composer, changed);
    }

    public static x loadMoreContent(o1 contentScope, m_2 composer, int changed) {
        return loadMoreContentBody(contentScope, composer, changed);
    }

    public static x retryContent(o1 contentScope, m_2 composer, int changed) {
        return retryContentBody(contentScope, composer, changed);
    }

    public static x resetButtonContent(o1 contentScope, m_2 composer, int changed) {
        return resetButtonContentBody(contentScope, composer, changed);
    }

    /**
     * Passes the traffic_load_more string with z4.j_2.b0 in the fifth slot, leaving the other
     * optional slots at 0, null or false.
     */
    private static final x loadMoreContentBody(o1 contentScope, m_2 $composer, int $changed) {
        // getClass() throws NullPointerException for a null scope, so a null argument fails here
        // before anything reaches the composer.
        contentScope.getClass();
        // The flag is false only when bit 4 is set and bit 0 is clear. A changed value of 16 gives
        // 16 & 17 = 16, which is not dirty; a changed value of 17 or 0 gives a dirty result.
        boolean $dirty = ($changed & 17) != 16;
        x2.q_2 composerImpl = (x2.q_2) $composer;
        // Bit 0 and the dirty flag go to composerImpl.O; when it returns false, the else branch
        // calls composerImpl.R() and nothing is passed to c8_2.b.
        if (composerImpl.O($changed & 1, $dirty)) {
            c8_2.b(
                    n1_2.G(composerImpl, R.string.traffic_load_more),
                    null,
                    0L,
                    0L,
                    z4.j_2.b0,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composerImpl,
                    1572864,
                    0,
                    262078);
        } else {
            composerImpl.R();
        }
        return x.a;
    }

    /**
     * Same shape as loadMoreContentBody, but with the user_info_retry string and every other
     * optional slot left at its default.
     */
    private static final x retryContentBody(o1 contentScope, m_2 $composer, int $changed) {
        contentScope.getClass();
        boolean $dirty = ($changed & 17) != 16;
        x2.q_2 composerImpl = (x2.q_2) $composer;
        if (composerImpl.O($changed & 1, $dirty)) {
            c8_2.b(
                    n1_2.G(composerImpl, R.string.user_info_retry),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composerImpl,
                    0,
                    0,
                    262142);
        } else {
            composerImpl.R();
        }
        return x.a;
    }

    /**
     * Besides the traffic_empty string, passes a modifier chain built from o_2.a, then
     * TrafficDetailSceneKt.TrafficMutedColor, and a k_2(3) in the eighth slot.
     */
    private static final x trafficEmptyContentBody(t1.b_2 selectionState, m_2 $composer, int $changed) {
        selectionState.getClass();
        boolean $dirty = ($changed & 17) != 16;
        x2.q_2 composerImpl = (x2.q_2) $composer;
        if (composerImpl.O($changed & 1, $dirty)) {
            c8_2.b(
                    n1_2.G(composerImpl, R.string.traffic_empty),
                    r1.d_2.x(s1_2.d(o_2.a, 1.0F), 0.0F, 24, 1),
                    TrafficDetailSceneKt.TrafficMutedColor,
                    0L,
                    null,
                    null,
                    0L,
                    new k_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composerImpl,
                    432,
                    0,
                    261112);
        } else {
            composerImpl.R();
        }
        return x.a;
    }

    /**
     * Passes the traffic_cycle_hint string with TrafficMutedColor, the same color as the
     * empty-state text, plus two l_2.v values: 13 in the fourth slot and 18 in the ninth.
     */
    private static final x cycleHintContentBody(t1.b_2 selectionState, m_2 $composer, int $changed) {
        selectionState.getClass();
        boolean $dirty = ($changed & 17) != 16;
        x2.q_2 composerImpl = (x2.q_2) $composer;
        if (composerImpl.O($changed & 1, $dirty)) {
            String stringResource = n1_2.G(composerImpl, R.string.traffic_cycle_hint);
            long sp = l_2.v(13);
            long lineHeight = l_2.v(18);
            c8_2.b(
                    stringResource,
                    null,
                    TrafficDetailSceneKt.TrafficMutedColor,
                    sp,
                    null,
                    null,
                    0L,
                    null,
                    lineHeight,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composerImpl,
                    24960,
                    48,
                    260074);
        } else {
            composerImpl.R();
        }
        return x.a;
    }

    /**
     * Passes the traffic_reset_button string with l_2.v(12) in the fourth slot, the slot that
     * cycleHintContentBody fills with l_2.v(13), and z4.j_2.d0 in the fifth.
     */
    private static final x resetButtonContentBody(o1 contentScope, m_2 $composer, int $changed) {
        contentScope.getClass();
        boolean $dirty = ($changed & 17) != 16;
        x2.q_2 composerImpl = (x2.q_2) $composer;
        if (composerImpl.O($changed & 1, $dirty)) {
            c8_2.b(
                    n1_2.G(composerImpl, R.string.traffic_reset_button),
                    null,
                    0L,
                    l_2.v(12),
                    z4.j_2.d0,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composerImpl,
                    1597440,
                    0,
                    262062);
        } else {
            composerImpl.R();
        }
        return x.a;
    }

    private static final x trafficTableHeaderContentBody(m_2 $composer, int $changed) {
        // With no scope parameter, the check uses the low two bits. A changed value of 2 gives 2 &
        // 3 = 2, which is not dirty; 3 or 0 is dirty.
        boolean $dirty = ($changed & 3) != 2;
        x2.q_2 composerImpl = (x2.q_2) $composer;
        if (composerImpl.O($changed & 1, $dirty)) {
            // The five column titles come from R.string in the order date, upload, download, rate,
            // total, followed by the flags true, false, false.
            TrafficDetailSceneKt.TrafficDailyTableRowCells(
                    n1_2.G(composerImpl, R.string.traffic_col_date),
                    n1_2.G(composerImpl, R.string.traffic_col_upload),
                    n1_2.G(composerImpl, R.string.traffic_col_download),
                    n1_2.G(composerImpl, R.string.traffic_col_rate),
                    n1_2.G(composerImpl, R.string.traffic_col_total),
                    true,
                    false,
                    false,
                    composerImpl,
                    196608,
                    192);
        } else {
            composerImpl.R();
        }
        return x.a;
    }

    /**
     * The number in each getter's name matches its field's g_2 key, with a leading underscore for
     * a minus sign: _1571524551 here returns the field keyed -1571524551.
     */
    public final q_2 getLambda$_1571524551$SFA_6_1_2_otherRelease() {
        return _cycleHintContentLambda;
    }

    public final q_2 getLambda$_383077446$SFA_6_1_2_otherRelease() {
        return _resetButtonContentLambda;
    }

    public final p_2 getLambda$_450651146$SFA_6_1_2_otherRelease() {
        return _trafficTableHeaderContentLambda;
    }

    public final q_2 getLambda$1364223748$SFA_6_1_2_otherRelease() {
        return loadMoreContentLambda;
    }

    public final q_2 getLambda$620705024$SFA_6_1_2_otherRelease() {
        return retryContentLambda;
    }

    public final q_2 getLambda$957396317$SFA_6_1_2_otherRelease() {
        return trafficEmptyContentLambda;
    }
}
