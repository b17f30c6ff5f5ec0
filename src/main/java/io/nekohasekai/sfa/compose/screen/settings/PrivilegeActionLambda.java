/*
 * Holds a scope, a Context and three states for a zero-argument action on the privilege settings
 * screen. It calls scopeConfirmAction for kind 0 or scopeDismissAction otherwise. Both calls
 * receive the values in the same order: scope, context, then the three states.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import android.content.Context;

import x2.y0_2;

public final class PrivilegeActionLambda implements wd.a_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final ie.y_2 scope;
    public final y0_2 firstState;
    public final y0_2 secondState;
    public final y0_2 thirdState;
    public final Context context;

    /**
     * Putting the Context last picks this constructor, which sets kind 0 and so the confirm
     * action.
     */
    public PrivilegeActionLambda(ie.y_2 scope, y0_2 firstState, y0_2 secondState, y0_2 thirdState, Context context) {
        this.kind = 0;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.context = context;
    }

    /**
     * Putting the Context second picks this constructor, which sets kind 1 and so the dismiss
     * action. The three states keep the same order as in the other constructor.
     */
    public PrivilegeActionLambda(ie.y_2 scope, Context context, y0_2 firstState, y0_2 secondState, y0_2 thirdState) {
        this.kind = 1;
        this.scope = scope;
        this.context = context;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PrivilegeSettingsScreenKt.scopeConfirmAction(this.scope, this.context, this.firstState, this.secondState, this.thirdState);
            default:
                return PrivilegeSettingsScreenKt.scopeDismissAction(this.scope, this.context, this.firstState, this.secondState, this.thirdState);
        }
    }
}
