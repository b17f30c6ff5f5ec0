/*
 * Carries a scope, a one-argument callback and a state into one of two callbackItemContent
 * functions: kind 0 for the app settings screen and any other kind for the service settings
 * screen.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import x2.y0_2;

public final class ConfigItemLambda implements wd.p_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final ie.y_2 scope;
    public final wd.l_2 callback;
    public final y0_2 state;

    /**
     * Parameters arrive as scope, state, callback, but invoke() passes them on as scope, callback,
     * state.
     */
    public ConfigItemLambda(ie.y_2 scope, y0_2 state, wd.l_2 callback, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return AppSettingsScreenKt.callbackItemContent(this.scope, this.callback, this.state, (x2.m_2) first, ((Integer) second).intValue());
            default:
                return ServiceSettingsScreenKt.callbackItemContent(this.scope, this.callback, this.state, (x2.m_2) first, ((Integer) second).intValue());
        }
    }
}
