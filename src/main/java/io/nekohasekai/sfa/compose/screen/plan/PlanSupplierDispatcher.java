/*
 * Runs one of four exit or dismiss actions chosen by mode, passing each the same captured
 * callback, read-only state and mutable state in the same order. Mode 0 dismisses the plan sheet,
 * modes 1 and 2 call the plan and profile content exit requests, and any other value calls the
 * edit profile screen's exit request.
 */
package io.nekohasekai.sfa.compose.screen.plan;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import io.nekohasekai.sfa.compose.screen.profile.EditProfileContentScreenKt;
import io.nekohasekai.sfa.compose.screen.profile.EditProfileScreenKt;

import kotlin.jvm.functions.Function0;

// Dispatches merged no-argument lambdas of the plan and profile screens by mode.
public final class PlanSupplierDispatcher implements Function0 {
    public final int mode;
    public final Function0 source;
    public final State state;
    public final MutableState handle;

    /**
     * The mode comes last in the constructor but is the only value invoke branches on; the other
     * three are passed through untouched.
     */
    public PlanSupplierDispatcher(Function0 function0, State holder, MutableState screenModel, int i) {
        this.mode = i;
        this.source = function0;
        this.state = holder;
        this.handle = screenModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return PlanSceneKt.dismissPlanSheet(this.source, this.state, this.handle);
            case 1:
                return PlanSceneKt.requestExitAction(this.source, this.state, this.handle);
            case 2:
                return EditProfileContentScreenKt.requestExitAction(this.source, this.state, this.handle);
            default:
                return EditProfileScreenKt.requestExitAction(this.source, this.state, this.handle);
        }
    }
}
