/*
 * Captures a scope, a Context and five states for a three-argument callback and hands them, with
 * the call's arguments, to one of two section-content functions of the app settings screen. Both
 * branches unpack the arguments the same way: the first as r1.y_2, the second as x2.m_2 and the
 * third as an Integer unboxed to int. They differ only in the target function: kind 0 picks the
 * main section and any other value the secondary one.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import android.content.Context;

import x2.y0_2;

public final class AppSettingsItemLambda implements wd.q_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final ie.y_2 scope;
    public final Context context;
    public final y0_2 firstState;
    public final y0_2 secondState;
    public final y0_2 thirdState;
    public final y0_2 fourthState;
    public final y0_2 fifthState;

    /**
     * The five states are passed on in constructor order, so swapping two arguments here silently
     * swaps them in the target call.
     */
    public AppSettingsItemLambda(ie.y_2 scope, Context context, y0_2 firstState, y0_2 secondState, y0_2 thirdState, y0_2 fourthState, y0_2 fifthState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.context = context;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                r1.y_2 layoutScope = (r1.y_2) first;
                x2.m_2 composer = (x2.m_2) second;
                // Unboxing throws NullPointerException if the third argument is null.
                int changed = ((Integer) third).intValue();
                return AppSettingsScreenKt.settingsSectionContent(this.scope, this.context, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, layoutScope, composer, changed);
            default:
                r1.y_2 secondLayoutScope = (r1.y_2) first;
                x2.m_2 secondComposer = (x2.m_2) second;
                int secondChanged = ((Integer) third).intValue();
                return AppSettingsScreenKt.secondarySectionContent(this.scope, this.context, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, secondLayoutScope, secondComposer, secondChanged);
        }
    }
}
