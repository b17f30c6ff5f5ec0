/*
 * Holds a Context, a coroutine scope, a callback and one model. When invoked with a scope, a
 * composer and an integer, it renders either overrideListContent or serviceSettingsContent. Which
 * one is fixed by the constructor that was used, not by an index the caller passes.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import android.content.Context;

import wd.l_2;
import wd.q_2;
import x2.y0_2;

// Scoped content shared by the profile override (index 0) and service settings (index 1) screens.
public final class ProfileServiceSettingsLambda implements q_2 {
    public final int index;
    public final Context context;
    public final ie.y_2 coroutineScope;
    public final l_2 callback;
    public final y0_2 screenModel;

    /**
     * The parameter order scope, callback, Context, model sets index 0. Passing the same four
     * values with the Context first selects the other constructor, and so the service settings
     * branch.
     */
    public ProfileServiceSettingsLambda(ie.y_2 coroutineScope, l_2 callback, Context context, y0_2 screenModel) {
        this.index = 0;
        this.coroutineScope = coroutineScope;
        this.callback = callback;
        this.context = context;
        this.screenModel = screenModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0:
                // Both branches cast the same three arguments, so a wrong argument type fails only
                // when invoke runs, not at construction.
                r1.y_2 layoutScope = (r1.y_2) scopeArg;
                x2.m_2 composer = (x2.m_2) composerArg;
                int intValue = (Integer) changedArg;
                return ProfileOverrideScreenKt.overrideListContent(this.context, this.coroutineScope, this.callback, this.screenModel, layoutScope, composer, intValue);
            default:
                r1.y_2 layoutScope2 = (r1.y_2) scopeArg;
                x2.m_2 composer2 = (x2.m_2) composerArg;
                int intValue2 = (Integer) changedArg;
                return ServiceSettingsScreenKt.serviceSettingsContent(this.context, this.coroutineScope, this.callback, this.screenModel, layoutScope2, composer2, intValue2);
        }
    }

    /**
     * This constructor always sets index 1, which routes to serviceSettingsContent.
     */
    public ProfileServiceSettingsLambda(Context context, ie.y_2 coroutineScope, l_2 callback, y0_2 screenModel) {
        this.index = 1;
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.callback = callback;
        this.screenModel = screenModel;
    }
}
