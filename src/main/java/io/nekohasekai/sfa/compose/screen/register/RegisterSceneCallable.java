/*
 * Two-argument composable entry that keeps its captured values in untyped slots and, on invoke,
 * casts them back and calls one of two content functions, with the Composer taken from the first
 * argument. The constructor used fixes switchIndex and so the casts: 0 sends the values to
 * registerFieldContent, 1 to w7_2.b.
 */
package io.nekohasekai.sfa.compose.screen.register;

import hd.Unit;

import l3.r_2;

import app.coroutines.j_2;

import r2.v7_2;
import r2.w7_2;

import s3.o0_2;

import wd.Function0;
import wd.Function1;
import wd.Function2;

import x2.Composer;

public final class RegisterSceneCallable implements Function2 {
    public final int switchIndex;
    public final Object first;
    public final boolean enabled;
    public final boolean visible;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;

    /**
     * For index 0 the slots hold, in order, a String, a Function1, an Integer and a Function0;
     * invoke passes them back with the two booleans and flags in this constructor's parameter
     * order.
     */
    public RegisterSceneCallable(boolean
             loading, int
             errorMessage, String
             selectedIndex, Function1 items, boolean
             onEmailInputChange, Integer onScheduleRetry, Function0 onEmailDomainsChange) {
        this.switchIndex = 0;
        this.enabled = loading;
        this.flags = errorMessage;
        this.first = selectedIndex;
        this.second = items;
        this.visible = onEmailInputChange;
        this.third = onScheduleRetry;
        this.fourth = onEmailDomainsChange;
    }

    public RegisterSceneCallable(r_2 viewModelHolder, boolean settingsRowHeaderTabActionAvailability, final boolean
            phase2, final v7_2 appNavigationController, j_2 
            appThemeState, o0_2 content, int i) {
        this.switchIndex = 1;
        this.first = viewModelHolder;
        this.enabled = settingsRowHeaderTabActionAvailability;
        this.visible = phase2;
        this.second = appNavigationController;
        this.third = appThemeState;
        this.fourth = content;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.switchIndex) {
            case 0: {
                String string = (String)this.first;
                Function1 function1 = (Function1)this.second;
                Integer n = (Integer)this.third;
                Function0 function0 = (Function0)this.fourth;
                Composer composer = (Composer)object;
                int n2 = (Integer)object2;
                return RegisterSceneKt.registerFieldContent(this.enabled, this.flags, string, function1, this.visible, n, function0, composer, n2);
            }
        }
        // On the index 1 path, the flags passed on come from the captured int with its lowest bit
        // forced on through x2.r_2.I(flags | 1), not from the second invoke argument; flags 6, for
        // example, gives I(7).
        r_2 viewModelHolder = (r_2)this.first;
        v7_2 appNavigationController = (v7_2)this.second;
        j_2 appThemeState = (j_2)this.third;
        o0_2 content = (o0_2)this.fourth;
        Composer composer = (Composer)object;
        int changed = x2.r_2.I(this.flags | 1);
        w7_2.b(viewModelHolder, this.enabled, this.visible, appNavigationController, appThemeState, content, composer, changed);
        return Unit.INSTANCE;
    }
}
