/*
 * Forwards a three-argument invoke to a list-body renderer, each given the captured observedState
 * and controller. Variant 0 selects the crash list, 1 the OOM list, and any other value the tools
 * content.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import x2.r2_2;
import x2.y0_2;

public final class ListDispatcher implements wd.q_2 {
    public final int variant;
    public final r2_2 observedState;
    public final f7.l_2 controller;

    /**
     * The state arrives as y0_2 but is stored as r2_2. This compiles only because y0_2 is
     * assignable to r2_2, so the renderers see it only through that wider type.
     */
    public ListDispatcher(y0_2 observedState, f7.l_2 controller, int variant) {
        this.variant = variant;
        this.observedState = observedState;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        r1.y_2 layoutScope = (r1.y_2) scopeArg;
        x2.m_2 composer = (x2.m_2) composerArg;
        int changed = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                return CrashReportListScreenKt.crashListContent(this.observedState, this.controller, layoutScope, composer, changed);
            case 1:
                return OOMReportListScreenKt.oomListContent(this.observedState, this.controller, layoutScope, composer, changed);
            default:
                return ToolsScreenKt.toolsContent(this.observedState, this.controller, layoutScope, composer, changed);
        }
    }
}
