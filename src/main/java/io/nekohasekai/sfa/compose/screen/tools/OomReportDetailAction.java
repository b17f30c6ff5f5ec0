/*
 * Zero-argument action on one OOM report that returns the result of the call it makes. Variant 0
 * calls shareOomReport and any other value calls deleteOomReport, both with the captured state,
 * report, scope and context.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import android.content.Context;

import io.nekohasekai.sfa.bg.OOMReport;

import x2.y0_2;

public final class OomReportDetailAction implements wd.a_2 {
    public final int variant;
    public final y0_2 state;
    public final OOMReport report;
    public final ie.y_2 scope;
    public final Context context;

    /**
     * Every field is final, so each instance stays bound to the report it was built for.
     */
    public OomReportDetailAction(y0_2 state, OOMReport report, ie.y_2 scope, Context context, int variant) {
        this.variant = variant;
        this.state = state;
        this.report = report;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return OOMReportDetailScreenKt.shareOomReport(this.state, this.report, this.scope, this.context);
            default:
                return OOMReportDetailScreenKt.deleteOomReport(this.state, this.report, this.scope, this.context);
        }
    }
}
