/*
 * Takes a single checked value and forwards it to onOverrideToggle, together with two captured
 * flags, a scope, a callback and five models.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import ie.y_2;
import wd.l_2;
import x2.y0_2;

public final class ProfileOverrideToggleLambda implements l_2 {
    public final boolean enabled;
    public final boolean available;
    public final y_2 coroutineScope;
    public final y0_2 screenModel;
    public final y0_2 screenModel2;
    public final y0_2 screenModel3;
    public final y0_2 screenModel4;
    public final l_2 callback;
    public final y0_2 screenModel5;

    /**
     * The argument order differs between this constructor and the call. The callback is second
     * here, but in onOverrideToggle it sits eighth, between screenModel4 and screenModel5.
     */
    public ProfileOverrideToggleLambda(y_2 coroutineScope, l_2 callback, y0_2 screenModel, y0_2 screenModel2, y0_2 screenModel3, y0_2 screenModel4, y0_2 screenModel5, boolean enabled, boolean available) {
        this.enabled = enabled;
        this.available = available;
        this.coroutineScope = coroutineScope;
        this.screenModel = screenModel;
        this.screenModel2 = screenModel2;
        this.screenModel3 = screenModel3;
        this.screenModel4 = screenModel4;
        this.callback = callback;
        this.screenModel5 = screenModel5;
    }

    @Override
    public final Object invoke(Object checked) {
        // checked must be a non-null Boolean. A null throws NullPointerException on unboxing, and
        // any other type throws ClassCastException.
        return ProfileOverrideScreenKt.onOverrideToggle(this.enabled, this.available, this.coroutineScope, this.screenModel, this.screenModel2, this.screenModel3, this.screenModel4, this.callback, this.screenModel5, ((Boolean) checked).booleanValue());
    }
}
