/*
 * Runs a launcher-based zero-argument action whose second stored value's type is set by the
 * constructor. That value is a state for the privilege screen (kind 0) or a Context for the
 * service screen (kind 1).
 */
package io.nekohasekai.sfa.compose.screen.settings;

import android.content.Context;

import x2.y0_2;

public final class PrivilegeServiceAction implements wd.a_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final f.p_2 launcher;
    public final Object target;

    public PrivilegeServiceAction(f.p_2 launcher, y0_2 state) {
        this.kind = 0;
        this.launcher = launcher;
        this.target = state;
    }

    /**
     * The argument order, with the Context before the launcher, is what selects this constructor
     * and kind 1.
     */
    public PrivilegeServiceAction(Context context, f.p_2 launcher) {
        this.kind = 1;
        this.target = context;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PrivilegeSettingsScreenKt.launcherAction(this.launcher, (y0_2) this.target);
            default:
                return ServiceSettingsScreenKt.launcherAction((Context) this.target, this.launcher);
        }
    }
}
