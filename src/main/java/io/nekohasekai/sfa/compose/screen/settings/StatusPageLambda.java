/*
 * Forwards a handler, a Status value and two ints, with a two-argument call's arguments, to
 * statusItemContent on the app settings, privilege settings, profile override or OOM report list
 * screen. The arguments are converted once before the switch. Every branch passes the stored
 * values in the same order: handler, status, flags, defaults.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import io.nekohasekai.sfa.compose.screen.tools.OOMReportListScreenKt;
import io.nekohasekai.sfa.constant.Status;

public final class StatusPageLambda implements wd.p_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final f7.l_2 handler;
    public final Status status;
    public final int flags;
    public final int defaults;

    /**
     * flags and defaults are both plain ints taken by position, so swapping them compiles and
     * reaches the target reversed.
     */
    public StatusPageLambda(f7.l_2 handler, Status status, int flags, int defaults, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.status = status;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        x2.m_2 composer = (x2.m_2) first;
        int changed = ((Integer) second).intValue();
        switch (kind) {
            case 0:
                return AppSettingsScreenKt.statusItemContent(this.handler, this.status, this.flags, this.defaults, composer, changed);
            case 1:
                return PrivilegeSettingsScreenKt.statusItemContent(this.handler, this.status, this.flags, this.defaults, composer, changed);
            case 2:
                return ProfileOverrideScreenKt.statusItemContent(this.handler, this.status, this.flags, this.defaults, composer, changed);
            // Any kind outside 0 to 2 reaches the OOM report list.
            default:
                return OOMReportListScreenKt.statusItemContent(this.handler, this.status, this.flags, this.defaults, composer, changed);
        }
    }
}
