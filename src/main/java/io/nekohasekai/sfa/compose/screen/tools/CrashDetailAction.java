/*
 * Adapts a three-argument invoke to one of two detail-body renderers, chosen by variant. Variant 0
 * calls CrashReportDetailScreenKt.crashDetailBody, and any other value calls
 * OOMReportDetailScreenKt.oomDetailBody; both get the same captured state, controller and text.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import x2.y0_2;

public final class CrashDetailAction implements wd.q_2 {
    public final int variant;
    public final y0_2 state;
    public final f7.l_2 controller;
    public final String text;

    public CrashDetailAction(y0_2 state, f7.l_2 controller, String text, int variant) {
        this.variant = variant;
        this.state = state;
        this.controller = controller;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The third argument is unboxed from Integer, so a null there throws NullPointerException.
        // A first or second argument of the wrong type throws ClassCastException before either
        // body runs.
        switch (this.variant) {
            case 0: {
                r1.y_2 layoutScope = (r1.y_2) scopeArg;
                x2.m_2 composer = (x2.m_2) composerArg;
                int changed = (Integer) changedArg;
                return CrashReportDetailScreenKt.crashDetailBody(this.state, this.controller, this.text, layoutScope, composer, changed);
            }
            default: {
                r1.y_2 layoutScope = (r1.y_2) scopeArg;
                x2.m_2 composer = (x2.m_2) composerArg;
                int changed = (Integer) changedArg;
                return OOMReportDetailScreenKt.oomDetailBody(this.state, this.controller, this.text, layoutScope, composer, changed);
            }
        }
    }
}
