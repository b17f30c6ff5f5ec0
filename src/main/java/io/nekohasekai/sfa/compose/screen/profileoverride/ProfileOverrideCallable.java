/*
 * Zero-argument action that hands the captured owner, callback and two y0_2 values to one of two
 * screen actions, in the order owner, callback, first, second. Each constructor fixes switchIndex
 * itself, so the constructor chosen decides which action runs.
 */
package io.nekohasekai.sfa.compose.screen.profileoverride;

import ie.y_2;

import io.nekohasekai.sfa.compose.screen.settings.ProfileOverrideScreenKt;

import wd.Function0;
import wd.Function1;

import x2.y0_2;

public final class ProfileOverrideCallable implements Function0 {
    public final int switchIndex;
    public final y0_2 first;
    public final y_2 owner;
    public final Function1 callback;
    public final y0_2 second;

    /**
     * Selects the per-app proxy action; values are stored by role, so parameter order here does
     * not change the call.
     */
    public ProfileOverrideCallable(y0_2 screenModel, y_2 coroutineScope, Function1 function1, y0_2 screenModel2) {
        this.switchIndex = 0;
        this.first = screenModel;
        this.owner = coroutineScope;
        this.callback = function1;
        this.second = screenModel2;
    }

    /**
     * The same four values in another parameter order; this overload sets index 1, which makes
     * invoke fall through to the profile-override action.
     */
    public ProfileOverrideCallable(y_2 coroutineScope, Function1 function1, y0_2 screenModel, y0_2 screenModel2) {
        this.switchIndex = 1;
        this.owner = coroutineScope;
        this.callback = function1;
        this.first = screenModel;
        this.second = screenModel2;
    }

    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0: {
                return PerAppProxyScreenKt.perAppProxyAction(this.owner, this.callback, this.first, this.second);
            }
        }
        return ProfileOverrideScreenKt.profileOverrideAction(this.owner, this.callback, this.first, this.second);
    }
}
