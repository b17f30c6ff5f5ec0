/*
 * Three-argument composable callback that holds one ScreenModel and sends it to a renderer in
 * another screen, chosen by kind. The second and third arguments are always a Composer and an
 * Integer. The first argument's type changes with kind: a ContentScope for the refresh button, a
 * Function2 for the invite amount placeholder and the ticket reply field, and a SelectionState for
 * the ticket chat list item.
 */
package io.nekohasekai.sfa.compose.screen.debug;

import io.nekohasekai.sfa.compose.screen.invite.InviteTransferSheetKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketDetailSceneKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketSceneKt;

import layout.ContentScope;

import selection.SelectionState;

import function.Function2;
import function.Function3;

import state.Composer;
import state.ScreenModel;

public final class DebugSceneRouter implements Function3 {
    public final int kind;
    public final ScreenModel state;

    public DebugSceneRouter(ScreenModel screenModel, int kind) {
        this.kind = kind;
        this.state = screenModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is cast inside each case, so it must match the kind's type, or a
        // ClassCastException is thrown when invoke runs.
        switch (this.kind) {
            case 0:
                return ApiEndpointDebugSceneKt.renderRefreshButton(this.state, (ContentScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                // Kinds 1 and 2 get the same Function2 argument but pass it to different screens.
                return InviteTransferSheetKt.renderAmountPlaceholder(this.state, (Function2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return TicketDetailSceneKt.replyInputField(this.state, (Function2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Kind 3 and any unknown kind build a ticket chat list item.
            default:
                return TicketSceneKt.createChatListItem(this.state, (SelectionState) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
