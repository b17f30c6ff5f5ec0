/*
 * Forwards a String from a one-argument callback, with a stored scope and two states, to either
 * onTextSubmitted (kind 0) or onTextConfirmed (any other kind) of the app settings screen. Both
 * calls take the same arguments in the same order.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import x2.y0_2;

public final class AppSettingsTextLambda implements wd.l_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final ie.y_2 scope;
    public final y0_2 firstState;
    public final y0_2 secondState;

    public AppSettingsTextLambda(ie.y_2 scope, y0_2 firstState, y0_2 secondState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // A non-String value fails the cast with ClassCastException.
                return AppSettingsScreenKt.onTextSubmitted(this.scope, this.firstState, this.secondState, (String) value);
            default:
                return AppSettingsScreenKt.onTextConfirmed(this.scope, this.firstState, this.secondState, (String) value);
        }
    }
}
