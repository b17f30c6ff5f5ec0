/*
 * Forwards a two-argument invoke to one of six renderers, first casting the single captured value
 * to the type that renderer needs. Variant 0 expects a crash report file, 1 a crash report, 2 a
 * network quality view model, 3 an OOM report file, 4 an OOM report, and any other value an
 * x2.w0_2 for the OOM list index.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import io.nekohasekai.sfa.bg.CrashReport;
import io.nekohasekai.sfa.bg.CrashReportFile;
import io.nekohasekai.sfa.bg.OOMReport;
import io.nekohasekai.sfa.bg.OOMReportFile;

public final class ReportItemDispatcher implements wd.p_2 {
    public final int variant;
    /**
     * Correct behaviour depends on pairing each variant with a value of the matching type. A
     * mismatch only shows up as ClassCastException when the object is invoked.
     */
    public final Object value;

    public ReportItemDispatcher(int variant, Object value) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        x2.m_2 composer = (x2.m_2) composerArg;
        int changed = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                return CrashReportDetailScreenKt.crashReportFileItem((CrashReportFile) this.value, composer, changed);
            case 1:
                return CrashReportListScreenKt.crashReportItem((CrashReport) this.value, composer, changed);
            case 2:
                return NetworkQualityScreenKt.networkQualityScreenContent((NetworkQualityViewModel) this.value, composer, changed);
            case 3:
                return OOMReportDetailScreenKt.oomReportFileItem((OOMReportFile) this.value, composer, changed);
            case 4:
                return OOMReportListScreenKt.oomReportItem((OOMReport) this.value, composer, changed);
            default:
                return OOMReportListScreenKt.oomListIndexContent((x2.w0_2) this.value, composer, changed);
        }
    }
}
