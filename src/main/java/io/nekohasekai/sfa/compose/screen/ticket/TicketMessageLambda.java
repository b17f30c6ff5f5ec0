/*
 * Binds a UserTicketMessage into a two-argument composable callback that dispatches on kind, the
 * same pattern as the indexed variant but without an index.
 */
package io.nekohasekai.sfa.compose.screen.ticket;

import io.nekohasekai.sfa.utils.UserTicketMessage;

import functions.Function2;

import runtime.Composer;

public final class TicketMessageLambda implements Function2 {
    public final int kind;
    public final UserTicketMessage message;

    public TicketMessageLambda(UserTicketMessage userTicketMessage, int i) {
        this.kind = i;
        this.message = userTicketMessage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flags are unboxed before dispatch. Kind 0 goes to m and any other kind to p, and
        // each gets the same arguments.
        int iIntValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return TicketDetailSceneKt.m(this.message, (Composer) obj, iIntValue);
            default:
                return TicketDetailSceneKt.p(this.message, (Composer) obj, iIntValue);
        }
    }
}
