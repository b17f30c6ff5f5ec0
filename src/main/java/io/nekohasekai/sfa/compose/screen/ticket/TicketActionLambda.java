/*
 * Wraps an action and an enabled flag as a no-argument callback, and kind picks what invoke does.
 */
package io.nekohasekai.sfa.compose.screen.ticket;

import lang.Unit;

import functions.Function0;

public final class TicketActionLambda implements Function0 {
    public final int kind;
    public final Function0 action;
    public final boolean enabled;

    public TicketActionLambda(int i, Function0 function0, boolean z) {
        this.kind = i;
        this.enabled = z;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Kind 0 hands action and enabled to y and returns y's result. Every other kind runs
        // action only when enabled is true and returns Unit, so a disabled callback does nothing.
        switch (this.kind) {
            case 0:
                return TicketDetailSceneKt.y(this.action, this.enabled);
            default:
                if (this.enabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
