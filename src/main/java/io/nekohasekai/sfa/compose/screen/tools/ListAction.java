/*
 * Zero-argument action that reloads a report list and returns whatever that call returns. Variant
 * 0 calls reloadCrashReports and any other value calls reloadOomReports, both with the captured
 * scope and state.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import x2.y0_2;

public final class ListAction implements wd.a_2 {
    public final int variant;
    public final ie.y_2 scope;
    public final y0_2 state;

    public ListAction(ie.y_2 scope, y0_2 state, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CrashReportListScreenKt.reloadCrashReports(this.scope, this.state);
            default:
                return OOMReportListScreenKt.reloadOomReports(this.scope, this.state);
        }
    }
}
