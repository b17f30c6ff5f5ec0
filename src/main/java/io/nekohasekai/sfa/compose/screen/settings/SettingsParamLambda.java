/*
 * Holds an index and two untyped values. When invoked with a scope, a composer and an integer, it
 * casts both values to the types its branch needs, then calls that branch's content function.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import android.content.Context;

import app.lambda.p_2;
import wd.q_2;
import x2.y0_2;

// Scoped content whose two captured values depend on the index.
public final class SettingsParamLambda implements q_2 {
    public final int index;
    public final Object primary;
    public final Object secondary;

    /**
     * Nothing here checks the pair against the index. Index 0 needs an ie.y_2 and a y0_2, index 1
     * a String and a y0_2, and any other index a Context and an app.lambda.p_2. Any mismatch
     * throws ClassCastException only when invoke runs.
     */
    public SettingsParamLambda(int index, Object primary, Object secondary) {
        this.index = index;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0:
                return CoreSettingsScreenKt.switchContent((ie.y_2) this.primary, (y0_2) this.secondary, (r1.y_2) scopeArg, (x2.m_2) composerArg, (Integer) changedArg);
            case 1:
                return CoreSettingsScreenKt.labelContent((String) this.primary, (y0_2) this.secondary, (r1.y_2) scopeArg, (x2.m_2) composerArg, (Integer) changedArg);
            default:
                return ServiceSettingsScreenKt.permissionContent((Context) this.primary, (p_2) this.secondary, (r1.y_2) scopeArg, (x2.m_2) composerArg, (Integer) changedArg);
        }
    }
}
