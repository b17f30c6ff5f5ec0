/*
 * Wraps one of three zero-argument screen actions in a single object. The constructor stores the
 * captured values and a kind. invoke() casts the stored Objects back to the types the chosen
 * screen function needs and calls that function. Any kind other than 0 or 1 runs the
 * privilege-screen call.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import android.content.Context;

import x2.y0_2;

public final class ActionThunk implements wd.a_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final Object target;
    public final y0_2 state;
    public final Object extra;

    /**
     * Fields are cast only in invoke(), so a target of the wrong type for the chosen kind fails
     * there with ClassCastException, not here.
     */
    public ActionThunk(Object target, y0_2 state, y0_2 extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
        this.extra = extra;
    }

    /**
     * Fixes kind at 1, so invoke() always calls launchAction with the scope, context and state.
     */
    public ActionThunk(ie.y_2 scope, Context context, y0_2 state) {
        this.kind = 1;
        this.target = scope;
        this.extra = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FDroidMirrorScreenKt.entryStateAction((MirrorEntry) this.target, this.state, (y0_2) this.extra);
            case 1:
                return CoreSettingsScreenKt.launchAction((ie.y_2) this.target, (Context) this.extra, this.state);
            default:
                return PrivilegeSettingsScreenKt.contextStateAction((Context) this.target, this.state, (y0_2) this.extra);
        }
    }
}
