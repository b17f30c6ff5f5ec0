/*
 * Forwards a stored f7.l_2 handler and int flags, with a two-argument call's arguments, to
 * handlerItemContent on the core settings, mirror, general settings or crash report list screen.
 * invoke() converts both arguments once before the switch, so each branch gets the same composer
 * value and int.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import io.nekohasekai.sfa.compose.screen.tools.CrashReportListScreenKt;

public final class SettingsDispatchLambda implements wd.p_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final f7.l_2 handler;
    public final int flags;

    public SettingsDispatchLambda(f7.l_2 handler, int flags, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        x2.m_2 composer = (x2.m_2) first;
        // A null second argument throws NullPointerException here, before any branch runs.
        int changed = ((Integer) second).intValue();
        switch (kind) {
            case 0:
                return CoreSettingsScreenKt.handlerItemContent(this.handler, this.flags, composer, changed);
            case 1:
                return FDroidMirrorScreenKt.handlerItemContent(this.handler, this.flags, composer, changed);
            case 2:
                return SettingsScreenKt.handlerItemContent(this.handler, this.flags, composer, changed);
            // Any kind other than 0, 1 or 2 reaches the crash report list.
            default:
                return CrashReportListScreenKt.handlerItemContent(this.handler, this.flags, composer, changed);
        }
    }
}
