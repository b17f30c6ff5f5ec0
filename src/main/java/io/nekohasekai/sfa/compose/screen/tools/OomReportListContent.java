/*
 * Carries the OOM list's status, scope and states, and forwards a three-argument invoke to either
 * the list column content or the list actions. The constructor picks the variant: Status first
 * gives 0 and oomListColumnContent, while a y0_2 state first gives 1 and oomListActions.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import io.nekohasekai.sfa.constant.Status;

import r1.o1;

import x2.r2_2;
import x2.y0_2;

public final class OomReportListContent implements wd.q_2 {
    public final int variant;
    public final y0_2 state;
    public final Status status;
    public final ie.y_2 scope;
    public final y0_2 otherState;
    public final r2_2 observedState;

    /**
     * Only the order of the arguments tells the two constructors apart, so passing state before
     * status selects the actions variant.
     */
    public OomReportListContent(Status status, ie.y_2 scope, y0_2 state, y0_2 otherState, r2_2 observedState) {
        this.variant = 0;
        this.state = state;
        this.status = status;
        this.scope = scope;
        this.otherState = otherState;
        this.observedState = observedState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                r1.y_2 layoutScope = (r1.y_2) scopeArg;
                x2.m_2 composer = (x2.m_2) composerArg;
                int changed = (Integer) changedArg;
                return OOMReportListScreenKt.oomListColumnContent(this.status, this.scope, this.state, this.otherState, this.observedState, layoutScope, composer, changed);
            }
            default: {
                // The actions variant casts its first argument to r1.o1, not r1.y_2, and hands
                // over the captured values in a different order than variant 0.
                o1 contentScope = (o1) scopeArg;
                x2.m_2 composer = (x2.m_2) composerArg;
                int changed = (Integer) changedArg;
                return OOMReportListScreenKt.oomListActions(this.state, this.status, this.scope, this.otherState, this.observedState, contentScope, composer, changed);
            }
        }
    }

    public OomReportListContent(y0_2 state, Status status, ie.y_2 scope, y0_2 otherState, r2_2 observedState) {
        this.variant = 1;
        this.state = state;
        this.status = status;
        this.scope = scope;
        this.otherState = otherState;
        this.observedState = observedState;
    }
}
