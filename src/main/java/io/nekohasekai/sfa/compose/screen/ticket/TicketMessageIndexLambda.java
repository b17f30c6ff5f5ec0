/*
 * Binds a UserTicketMessage and an index into a two-argument composable callback. On each call it
 * dispatches on kind to one of two TicketDetailSceneKt functions.
 */
package io.nekohasekai.sfa.compose.screen.ticket;

import io.nekohasekai.sfa.utils.UserTicketMessage;

import functions.Function2;

import runtime.Composer;

public final class TicketMessageIndexLambda implements Function2 {
    public final int kind;
    public final UserTicketMessage message;
    public final int index;

    /**
     * Index is the second argument and kind the third, so swapping the two ints compiles but
     * changes which target runs.
     */
    public TicketMessageIndexLambda(UserTicketMessage userTicketMessage, int i, int i2) {
        this.kind = i2;
        this.message = userTicketMessage;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iIntValue = ((Integer) obj2).intValue();
        // Kind 0 calls b and any other value calls q, both with the same message, index, Composer
        // and flags.
        switch (this.kind) {
            case 0:
                return TicketDetailSceneKt.b(this.message, this.index, (Composer) obj, iIntValue);
            default:
                return TicketDetailSceneKt.q(this.message, this.index, (Composer) obj, iIntValue);
        }
    }
}
