/*
 * Bundles a scope, a Context and five states for a one-argument callback on the app settings
 * screen. The constructor used decides the kind, and therefore what invoke() expects. Kind 0 takes
 * a String and calls onOptionSelected, while kind 1 takes a Boolean and calls onSwitchToggled.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import android.content.Context;

import x2.y0_2;

public final class AppSettingsLambda implements wd.l_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final ie.y_2 scope;
    public final y0_2 firstState;
    public final y0_2 secondState;
    public final Context context;
    public final y0_2 thirdState;
    public final y0_2 fourthState;
    public final y0_2 fifthState;

    /**
     * This constructor differs from the other only in the Context coming fourth instead of fifth.
     * It sets kind 1, so invoke() expects a Boolean.
     */
    public AppSettingsLambda(ie.y_2 scope, y0_2 firstState, y0_2 secondState, Context context, y0_2 thirdState, y0_2 fourthState, y0_2 fifthState) {
        this.kind = 1;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.context = context;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    /**
     * Sets kind 0, so invoke() expects a String. The third state sits before the Context here,
     * matching the argument order of onOptionSelected.
     */
    public AppSettingsLambda(ie.y_2 scope, y0_2 firstState, y0_2 secondState, y0_2 thirdState, Context context, y0_2 fourthState, y0_2 fifthState) {
        this.kind = 0;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.context = context;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return AppSettingsScreenKt.onOptionSelected(this.scope, this.firstState, this.secondState, this.thirdState, this.context, this.fourthState, this.fifthState, (String) value);
            default:
                // Unboxing a null Boolean throws NullPointerException. The Context is passed
                // before thirdState here, the reverse of the kind 0 call.
                return AppSettingsScreenKt.onSwitchToggled(this.scope, this.firstState, this.secondState, this.context, this.thirdState, this.fourthState, this.fifthState, ((Boolean) value).booleanValue());
        }
    }
}
