/*
 * Turns a single string argument into a call that also carries two captured screen states. Kind
 * routes the call to the ticket creation sheet or to the traffic detail scene.
 */
package io.nekohasekai.sfa.compose.screen.ticket;

import io.nekohasekai.sfa.compose.screen.traffic.TrafficDetailSceneKt;

import functions.Function1;

import runtime.ScreenModel;

public final class TicketStringLambda implements Function1 {
    public final int kind;
    public final ScreenModel inputState;
    public final ScreenModel state;

    /**
     * state is the first constructor argument and inputState the second, and both reach every
     * target in that order.
     */
    public TicketStringLambda(ScreenModel screenModel, ScreenModel screenModel2, int i) {
        this.kind = i;
        this.state = screenModel;
        this.inputState = screenModel2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 go to TicketCreateSheetKt, while kind 2 and every other value go to
        // TrafficDetailSceneKt. The cast to String throws ClassCastException for non-string input
        // but lets null through.
        switch (this.kind) {
            case 0:
                return TicketCreateSheetKt.l(this.state, this.inputState, (String) obj);
            case 1:
                return TicketCreateSheetKt.a(this.state, this.inputState, (String) obj);
            case 2:
                return TrafficDetailSceneKt.w(this.state, this.inputState, (String) obj);
            default:
                return TrafficDetailSceneKt.k(this.state, this.inputState, (String) obj);
        }
    }
}
