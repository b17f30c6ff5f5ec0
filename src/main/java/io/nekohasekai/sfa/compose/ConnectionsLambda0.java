/*
 * Zero-argument callback bound to a ConnectionsViewModel and a y0_2. invoke() dispatches on kind
 * either to MainActivity.onConnectionsStateChange or to one of eight ConnectionsScreenKt handlers.
 * Each handler receives the same two objects.
 */
package io.nekohasekai.sfa.compose;

import io.nekohasekai.sfa.compose.screen.connections.ConnectionsScreenKt;
import io.nekohasekai.sfa.compose.screen.connections.ConnectionsViewModel;

import wd.Function0;

import x2.y0_2;

public final class ConnectionsLambda0 implements Function0 {
    /**
     * The constructor parameter named screenModel lands in this field, while the
     * ConnectionsViewModel lands in the field named screenModel.
     */
    public final y0_2 model;
    public final ConnectionsViewModel screenModel;
    public final int kind;

    /**
     * This constructor fixes kind at 0, so it builds only the onConnectionsStateChange callback.
     */
    public ConnectionsLambda0(ConnectionsViewModel connectionsViewModel, y0_2 screenModel) {
        this.kind = 0;
        this.model = screenModel;
        this.screenModel = connectionsViewModel;
    }

    /**
     * This constructor fills the same fields as the shorter one, but the caller picks the action.
     * Values above 7 or below 0 reach onDismissMenu.
     */
    public ConnectionsLambda0(ConnectionsViewModel connectionsViewModel, y0_2 screenModel, int i) {
        this.kind = i;
        this.screenModel = connectionsViewModel;
        this.model = screenModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivity.onConnectionsStateChange(this.screenModel, this.model);
            case 1:
                return ConnectionsScreenKt.onClearSearch(this.screenModel, this.model);
            case 2:
                return ConnectionsScreenKt.onCloseAllConnections(this.screenModel, this.model);
            case 3:
                return ConnectionsScreenKt.onToggleSortOrder(this.screenModel, this.model);
            case 4:
                return ConnectionsScreenKt.onShowActiveConnections(this.screenModel, this.model);
            case 5:
                return ConnectionsScreenKt.onShowClosedConnections(this.screenModel, this.model);
            case 6:
                return ConnectionsScreenKt.onSortByDate(this.screenModel, this.model);
            case 7:
                return ConnectionsScreenKt.onSortByTraffic(this.screenModel, this.model);
            default:
                return ConnectionsScreenKt.onDismissMenu(this.screenModel, this.model);
        }
    }
}
