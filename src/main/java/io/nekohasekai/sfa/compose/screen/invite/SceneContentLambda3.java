/*
 * Turns a captured flag into a three-argument button-content callback. invoke casts its arguments
 * once to a scope, a composer and a changed int. Kind 0 then calls inviteButtonContent, 1 calls
 * inviteSecondaryButtonContent, 2 calls the order detail button content, and any other value calls
 * the ticket button content.
 */
package io.nekohasekai.sfa.compose.screen.invite;

import io.nekohasekai.sfa.compose.screen.order.OrderDetailSheetKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketDetailSceneKt;

import r1.o1;

import wd.q_2;

import x2.m_2;

public final class SceneContentLambda3 implements q_2 {
    public final int kind;
    public final boolean flag;

    public SceneContentLambda3(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int target = kind;
        // The casts run before the switch, so an argument of the wrong type fails the same way for
        // every kind.
        o1 scope = (o1) p1;
        m_2 composer = (m_2) p2;
        int changed = (Integer) p3;
        switch (target) {
            case 0:
                return InviteSceneKt.inviteButtonContent(flag, scope, composer, changed);
            case 1:
                return InviteSceneKt.inviteSecondaryButtonContent(flag, scope, composer, changed);
            case 2:
                return OrderDetailSheetKt.orderButtonContent(flag, scope, composer, changed);
            default:
                return TicketDetailSceneKt.ticketButtonContent(flag, scope, composer, changed);
        }
    }
}
