/*
 * Casts the arguments of a two-argument invoke and forwards them to a detail-screen content
 * renderer. Variant 0 selects crashDetailContent and any other value selects oomDetailContent;
 * each receives the captured handle.
 */
package io.nekohasekai.sfa.compose.screen.tools;

public final class DetailScreenDispatcher implements wd.p_2 {
    public final int variant;
    public final y3.f_2 handle;

    public DetailScreenDispatcher(y3.f_2 handle, int variant) {
        this.variant = variant;
        this.handle = handle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        x2.m_2 composer = (x2.m_2) composerArg;
        // Unboxing happens before the switch, so a null second argument throws in both variants.
        int changed = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                return CrashReportDetailScreenKt.crashDetailContent(this.handle, composer, changed);
            default:
                return OOMReportDetailScreenKt.oomDetailContent(this.handle, composer, changed);
        }
    }
}
