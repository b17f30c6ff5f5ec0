/*
 * Drives a bottom sheet's state object s6_2 together with a completion callback. Modes 0 and 1
 * delegate to PlanSubscribeSheetKt helpers. Mode 2 hides the sheet and then runs onDone. Mode 3
 * inspects the sheet's current value and either runs onDone at once or launches one of two
 * coroutines. The first constructor fixes mode 2, the last fixes mode 3, and the middle one takes
 * the mode from its caller.
 */
package io.nekohasekai.sfa.compose.screen.plan;

import hd.Unit;

import ie.CoroutineScope;
import ie.b0_2;

import r2.p3_2;
import r2.q3_2;
import r2.s6_2;
import r2.t6_2;

public final class PlanSubscribeSheetEffect implements wd.Function0 {

    public final int mode;
    public final CoroutineScope scope;
    public final s6_2 viewState;
    public final wd.Function0 onDone;

    /**
     * Always builds mode 2, the hide-then-callback path.
     */
    public PlanSubscribeSheetEffect(s6_2 s6_2Var, CoroutineScope coroutineScope, wd.Function0 function0) {
        this.mode = 2;
        this.viewState = s6_2Var;
        this.scope = coroutineScope;
        this.onDone = function0;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return PlanSubscribeSheetKt.hideSheetThenDismiss(scope, viewState, onDone);
            case 1:
                return PlanSubscribeSheetKt.hideSheetThenConfirm(scope, viewState, onDone);
            case 2: {
                s6_2 s6_2Var = this.viewState;
                // Only hide when the sheet accepts the Hidden value, then run the callback once hiding completes.
                if ((Boolean) s6_2Var.d.d.invoke(t6_2.Hidden)) {
                    q3_2 hideBlock = new q3_2(s6_2Var, null, 3);
                    // The launch handle's L call registers p3_2, which receives both the sheet
                    // state and onDone.
                    b0_2.A(this.scope, null, null, hideBlock, 3).L(new p3_2(s6_2Var, this.onDone, 0));
                }
                // When the sheet rejects Hidden, nothing is launched and onDone is never called.
                return Unit.INSTANCE;
            }
            default: {
                s6_2 s6_2Var = this.viewState;
                // Branches on the current value's ordinal. 1 runs onDone directly, 2 launches q3_2
                // variant 4, and any other ordinal launches variant 5.
                int ordinal = ((t6_2) s6_2Var.d.g.getValue()).ordinal();
                if (ordinal != 1) {
                    CoroutineScope coroutineScope = this.scope;
                    if (ordinal != 2) {
                        b0_2.A(coroutineScope, null, null, new q3_2(s6_2Var, null, 5), 3);
                    } else {
                        b0_2.A(coroutineScope, null, null, new q3_2(s6_2Var, null, 4), 3);
                    }
                } else {
                    // No coroutine starts on this path, so onDone runs synchronously on the
                    // caller's thread.
                    this.onDone.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public PlanSubscribeSheetEffect(CoroutineScope scope, s6_2 s6_2Var, wd.Function0 function0, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.viewState = s6_2Var;
        this.onDone = function0;
    }

    /**
     * Always builds mode 3, the state-dependent path.
     */
    public PlanSubscribeSheetEffect(s6_2 s6_2Var, wd.Function0 function0, CoroutineScope coroutineScope) {
        this.mode = 3;
        this.viewState = s6_2Var;
        this.onDone = function0;
        this.scope = coroutineScope;
    }
}
