/*
 * Holds the captured values for two crash-list renderers and forwards a three-argument invoke to
 * one of them. The constructor used decides which: the one taking scope first sets variant 0 and
 * calls crashListColumnContent, while the one taking observedState first sets variant 1 and calls
 * crashListActions.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import r1.o1;

import x2.r2_2;
import x2.y0_2;

public final class CrashListContent implements wd.q_2 {
    public final int variant;
    public final ie.y_2 scope;
    public final y0_2 state;
    public final y0_2 otherState;
    public final r2_2 observedState;

    /**
     * Only the parameter order separates this overload from the variant-1 one, so swapping
     * arguments at a call site quietly changes which renderer runs.
     */
    public CrashListContent(ie.y_2 scope, y0_2 state, y0_2 otherState, r2_2 observedState) {
        this.variant = 0;
        this.scope = scope;
        this.state = state;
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
                return CrashReportListScreenKt.crashListColumnContent(this.scope, this.state, this.otherState, this.observedState, layoutScope, composer, changed);
            }
            default: {
                // The actions variant casts its first argument to r1.o1 rather than r1.y_2, and it
                // passes the captured values in a different order.
                o1 contentScope = (o1) scopeArg;
                x2.m_2 composer = (x2.m_2) composerArg;
                int changed = (Integer) changedArg;
                return CrashReportListScreenKt.crashListActions(this.observedState, this.state, this.otherState, this.scope, contentScope, composer, changed);
            }
        }
    }

    public CrashListContent(r2_2 observedState, y0_2 state, y0_2 otherState, ie.y_2 scope) {
        this.variant = 1;
        this.observedState = observedState;
        this.state = state;
        this.otherState = otherState;
        this.scope = scope;
    }
}
