/*
 * Captures two flags, a coroutine scope, a callback and five models. On each invoke with a
 * composer and an integer, it forwards all of them unchanged to overrideSettingsContent. The
 * forwarding order matches the constructor order, except that the two booleans, passed last to the
 * constructor, come first in the call.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import ie.y_2;
import wd.l_2;
import wd.p_2;
import x2.y0_2;

public final class ProfileOverrideContentLambda implements p_2 {
    public final boolean enabled;
    public final boolean available;
    public final y_2 coroutineScope;
    public final l_2 callback;
    public final y0_2 screenModel;
    public final y0_2 screenModel2;
    public final y0_2 screenModel3;
    public final y0_2 screenModel4;
    public final y0_2 screenModel5;

    /**
     * Every argument is stored in a final field, so a change to any of them needs a new instance.
     */
    public ProfileOverrideContentLambda(y_2 coroutineScope, l_2 callback, y0_2 screenModel, y0_2 screenModel2, y0_2 screenModel3, y0_2 screenModel4, y0_2 screenModel5, boolean enabled, boolean available) {
        this.enabled = enabled;
        this.available = available;
        this.coroutineScope = coroutineScope;
        this.callback = callback;
        this.screenModel = screenModel;
        this.screenModel2 = screenModel2;
        this.screenModel3 = screenModel3;
        this.screenModel4 = screenModel4;
        this.screenModel5 = screenModel5;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        x2.m_2 composer = (x2.m_2) composerArg;
        int intValue = (Integer) changedArg;
        return ProfileOverrideScreenKt.overrideSettingsContent(this.enabled, this.available, this.coroutineScope, this.callback, this.screenModel, this.screenModel2, this.screenModel3, this.screenModel4, this.screenModel5, composer, intValue);
    }
}
