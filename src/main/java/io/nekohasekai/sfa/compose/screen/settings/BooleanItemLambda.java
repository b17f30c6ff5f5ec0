/*
 * Pairs a fixed boolean with one state and forwards them, plus a two-argument call's arguments, to
 * one of four content functions across the app settings, profile override and ticket detail
 * screens. The flag is captured at construction, so a different value needs a new instance. Kinds
 * 0 to 2 are explicit and every other value reaches replyBarContent.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import io.nekohasekai.sfa.compose.screen.ticket.TicketDetailSceneKt;

import x2.y0_2;

public final class BooleanItemLambda implements wd.p_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final boolean flag;
    public final y0_2 state;

    public BooleanItemLambda(boolean flag, y0_2 state, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // The second argument is unboxed from Integer, so a null there throws
                // NullPointerException.
                return AppSettingsScreenKt.toggleContent(this.flag, this.state, (x2.m_2) first, ((Integer) second).intValue());
            case 1:
                return AppSettingsScreenKt.toggleDialogContent(this.flag, this.state, (x2.m_2) first, ((Integer) second).intValue());
            case 2:
                return ProfileOverrideScreenKt.toggleContent(this.flag, this.state, (x2.m_2) first, ((Integer) second).intValue());
            default:
                return TicketDetailSceneKt.replyBarContent(this.flag, this.state, (x2.m_2) first, ((Integer) second).intValue());
        }
    }
}
