/*
 * Passes a scope and a state, with a two-argument call's arguments, to one of three content
 * functions. These are app settings scopeStateContent (kind 0), app settings scopeDialogContent
 * (kind 1) and core settings scopeStateContent (any other value).
 */
package io.nekohasekai.sfa.compose.screen.settings;

import x2.y0_2;

public final class SettingsItemLambda implements wd.p_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final ie.y_2 scope;
    public final y0_2 state;

    public SettingsItemLambda(ie.y_2 scope, y0_2 state, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // The first-argument cast fails on a wrong type, and unboxing the second fails on
                // a null Integer.
                return AppSettingsScreenKt.scopeStateContent(this.scope, this.state, (x2.m_2) first, ((Integer) second).intValue());
            case 1:
                return AppSettingsScreenKt.scopeDialogContent(this.scope, this.state, (x2.m_2) first, ((Integer) second).intValue());
            default:
                return CoreSettingsScreenKt.scopeStateContent(this.scope, this.state, (x2.m_2) first, ((Integer) second).intValue());
        }
    }
}
