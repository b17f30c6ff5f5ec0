/*
 * Forwards a two-argument invoke to the OOM list dialog buttons. Variant 0 selects the confirm
 * button and any other value the dismiss button; both receive scope, callback and state in that
 * order.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import x2.y0_2;

public final class OomReportListAction implements wd.p_2 {
    public final int variant;
    public final ie.y_2 scope;
    public final y0_2 state;
    public final wd.l_2 callback;

    public OomReportListAction(ie.y_2 scope, y0_2 state, wd.l_2 callback, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // The Integer cast is auto-unboxed to the int parameter, so a null second argument
                // throws NullPointerException.
                return OOMReportListScreenKt.oomListConfirmButton(this.scope, this.callback, this.state, (x2.m_2) composerArg, (Integer) changedArg);
            default:
                return OOMReportListScreenKt.oomListDismissButton(this.scope, this.callback, this.state, (x2.m_2) composerArg, (Integer) changedArg);
        }
    }
}
