/*
 * Carries a string, a flag, two no-argument actions and a changed int. On each call it hands them,
 * together with the composer and the int it receives, to an actions restart function. The kind
 * comes straight from the single constructor: 0 selects the invite screen, 1 plan subscribe, 2
 * ticket detail, and any other value traffic detail. All four targets take the same parameter
 * list, so every branch passes the captures in the same order.
 */
package io.nekohasekai.sfa.compose.screen.invite;

import io.nekohasekai.sfa.compose.screen.plan.PlanSubscribeSheetKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketDetailSceneKt;
import io.nekohasekai.sfa.compose.screen.traffic.TrafficDetailSceneKt;

import wd.a_2;
import wd.p_2;

import x2.m_2;

// Shared restart lambda; kind selects which scene it forwards to.
public final class SceneContentLambda implements p_2 {
    public final int kind;
    public final String text;
    public final boolean flag;
    public final a_2 firstAction;
    public final a_2 secondAction;
    /**
     * Stored at construction and passed next to the int received in invoke, not combined with it.
     */
    public final int changed;

    public SceneContentLambda(String text, boolean flag, a_2 firstAction, a_2 secondAction, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.flag = flag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    m_2 composer = (m_2) p1;
                    int updatedChanged = (Integer) p2;
                    return InviteSceneKt.inviteActionsRestart(text, flag, firstAction, secondAction, changed, composer, updatedChanged);
                }
            case 1:
                {
                    m_2 composer = (m_2) p1;
                    int updatedChanged = (Integer) p2;
                    return PlanSubscribeSheetKt.planSubscribeActionsRestart(text, flag, firstAction, secondAction, changed, composer, updatedChanged);
                }
            case 2:
                {
                    m_2 composer = (m_2) p1;
                    int updatedChanged = (Integer) p2;
                    return TicketDetailSceneKt.ticketActionsRestart(text, flag, firstAction, secondAction, changed, composer, updatedChanged);
                }
            // Any value outside 0 to 2, including negative ones, ends up here.
            default:
                {
                    m_2 composer = (m_2) p1;
                    int updatedChanged = (Integer) p2;
                    return TrafficDetailSceneKt.trafficActionsRestart(text, flag, firstAction, secondAction, changed, composer, updatedChanged);
                }
        }
    }
}
