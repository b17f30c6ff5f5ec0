/*
 * Captures a Context, a scope and a state and forwards them, with a three-argument call's
 * arguments, to contextSectionContent. It has no kind field, so there is one fixed target.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import android.content.Context;

import x2.y0_2;

public final class CoreSettingsLambda implements wd.q_2 {
    public final Context context;
    public final ie.y_2 scope;
    public final y0_2 state;

    public CoreSettingsLambda(ie.y_2 scope, Context context, y0_2 state) {
        this.context = context;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Unboxing the third argument throws NullPointerException on null.
        return CoreSettingsScreenKt.contextSectionContent(this.context, this.scope, this.state, (r1.y_2) first, (x2.m_2) second, ((Integer) third).intValue());
    }
}
