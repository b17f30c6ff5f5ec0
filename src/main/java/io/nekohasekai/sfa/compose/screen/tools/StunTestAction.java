/*
 * Captures the running flag, the controller and two states, then forwards a three-argument invoke
 * to STUNTestScreenKt.stunTestContent with the cast scope and the unboxed int.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import x2.r2_2;
import x2.y0_2;

public final class StunTestAction implements wd.q_2 {
    public final boolean running;
    public final f7.l_2 controller;
    public final r2_2 observedState;
    public final y0_2 state;

    /**
     * running is a snapshot taken at construction. observedState and state are stored as given,
     * with the first widened to r2_2.
     */
    public StunTestAction(boolean running, f7.l_2 controller, y0_2 observedState, y0_2 state) {
        this.running = running;
        this.controller = controller;
        this.observedState = observedState;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        r1.y_2 layoutScope = (r1.y_2) scopeArg;
        x2.m_2 composer = (x2.m_2) composerArg;
        int changed = (Integer) changedArg;
        return STUNTestScreenKt.stunTestContent(this.running, this.controller, this.observedState, this.state, layoutScope, composer, changed);
    }
}
