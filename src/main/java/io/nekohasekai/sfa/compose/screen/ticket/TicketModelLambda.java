/*
 * Pairs a TicketViewModel with one ScreenModel as a no-argument callback. Kind 0 calls
 * TicketSceneKt.l and any other kind calls e, and the result is returned unchanged.
 */
package io.nekohasekai.sfa.compose.screen.ticket;

import functions.Function0;

import runtime.ScreenModel;

public final class TicketModelLambda implements Function0 {
    public final int kind;
    public final TicketViewModel model;
    public final ScreenModel state;

    public TicketModelLambda(TicketViewModel ticketViewModel, ScreenModel screenModel, int i) {
        this.kind = i;
        this.model = ticketViewModel;
        this.state = screenModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TicketSceneKt.l(this.model, this.state);
            default:
                return TicketSceneKt.e(this.model, this.state);
        }
    }
}
