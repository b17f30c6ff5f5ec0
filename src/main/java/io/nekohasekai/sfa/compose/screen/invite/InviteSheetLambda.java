/*
 * Packs five captured values plus one y0_2 state into a three-argument callback that forwards them
 * to a content function chosen by kind. The constructor taking an InviteViewModel sets kind 0,
 * which calls InviteSceneKt.InviteSheet$lambda$11. The constructor taking a y_2 scope sets kind 1,
 * which calls OOMReportListScreenKt.oomReportListContent. invoke casts its three arguments to a
 * content scope, a composer and a changed int, and appends them after the captures.
 */
package io.nekohasekai.sfa.compose.screen.invite;

import android.content.Context;

import ie.y_2;

import io.nekohasekai.sfa.compose.screen.tools.OOMReportListScreenKt;

import l4.f1_2;

import wd.a_2;
import wd.l_2;
import wd.q_2;

import x2.m_2;
import x2.r2_2;
import x2.w0_2;
import x2.y0_2;

public final class InviteSheetLambda implements q_2 {
    public final int kind;
    /**
     * The generic captures hold different types per kind; for example, secondCapture is an r2_2
     * for kind 0 and an l_2 for kind 1. Each branch therefore casts them back to its own types.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    /**
     * The only capture that keeps its type in the field. Both branches pass it on, but at a
     * different position: after the context for kind 0, and right after the callback for kind 1.
     */
    public final y0_2 state;
    public final Object thirdCapture;
    public final Object fourthCapture;
    public final Object fifthCapture;

    public InviteSheetLambda(y_2 firstCapture, l_2 secondCapture, y0_2 state, y0_2 thirdCapture, w0_2 fourthCapture, y0_2 fifthCapture) {
        this.kind = 1;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.state = state;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
        this.fifthCapture = fifthCapture;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                {
                    a_2 action = (a_2) firstCapture;
                    r2_2 readState = (r2_2) this.secondCapture;
                    InviteViewModel viewModel = (InviteViewModel) this.thirdCapture;
                    f1_2 host = (f1_2) this.fourthCapture;
                    Context context = (Context) this.fifthCapture;
                    // The content scope type differs by branch: r1.f1_2 here, r1.y_2 in the other
                    // branch.
                    r1.f1_2 contentScope = (r1.f1_2) obj;
                    m_2 composer = (m_2) obj2;
                    int changed = (Integer) obj3;
                    return InviteSceneKt.InviteSheet$lambda$11(action, readState, viewModel, host, context, state, contentScope, composer, changed);
                }
            default:
                {
                    y_2 outerScope = (y_2) firstCapture;
                    l_2 callback = (l_2) this.secondCapture;
                    y0_2 firstState = (y0_2) this.thirdCapture;
                    w0_2 secondState = (w0_2) this.fourthCapture;
                    y0_2 thirdState = (y0_2) this.fifthCapture;
                    r1.y_2 contentScope = (r1.y_2) obj;
                    m_2 composer = (m_2) obj2;
                    int changed = (Integer) obj3;
                    return OOMReportListScreenKt.oomReportListContent(outerScope, callback, state, firstState, secondState, thirdState, contentScope, composer, changed);
                }
        }
    }

    public InviteSheetLambda(a_2 firstCapture, y0_2 secondCapture, InviteViewModel thirdCapture, f1_2 fourthCapture, Context fifthCapture, y0_2 state) {
        this.kind = 0;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
        this.fifthCapture = fifthCapture;
        this.state = state;
    }
}
