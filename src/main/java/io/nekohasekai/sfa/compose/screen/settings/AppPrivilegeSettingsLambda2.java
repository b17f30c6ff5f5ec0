/*
 * Holds a target and one state for a two-argument callback. It forwards both, plus the call's two
 * arguments, to either the app or the privilege screen function chosen by kind.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import android.content.Context;

import x2.y0_2;

public final class AppPrivilegeSettingsLambda2 implements wd.p_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final Object target;
    public final y0_2 state;

    public AppPrivilegeSettingsLambda2(Object target, y0_2 state, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // The second argument is unboxed from Integer, so a null there throws
                // NullPointerException. The target must be a Context for kind 0 and an f.p_2
                // otherwise.
                return AppSettingsScreenKt.contextItemContent((Context) this.target, this.state, (x2.m_2) first, ((Integer) second).intValue());
            default:
                return PrivilegeSettingsScreenKt.launcherContent((f.p_2) this.target, this.state, (x2.m_2) first, ((Integer) second).intValue());
        }
    }
}
