/*
 * Binds a ConnectionsViewModel to a one-argument UI event callback. The incoming value is either a
 * search string or a FilterValue, and invoke hands it, together with the view model, to one of
 * four ConnectionsScreenKt handlers chosen by the tag.
 */
package io.nekohasekai.sfa.compose.screen.connections;

import runtime.FilterValue;

public final class ConnectionsModelLambda implements functions.Function1 {
    public final int $r8$classId;
    public final ConnectionsViewModel f$0;

    public ConnectionsModelLambda(ConnectionsViewModel connectionsViewModel, int classId) {
        this.$r8$classId = classId;
        this.f$0 = connectionsViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int classId = this.$r8$classId;
        ConnectionsViewModel connectionsViewModel = this.f$0;
        switch (classId) {
            case 0:
                return ConnectionsScreenKt.onSearchQueryChange(connectionsViewModel, (String) value);
            case 1:
                return ConnectionsScreenKt.onFilterSelected(connectionsViewModel, (FilterValue) value);
            case 2:
                return ConnectionsScreenKt.onFilterToggled(connectionsViewModel, (FilterValue) value);
            default:
                return ConnectionsScreenKt.onSearch(connectionsViewModel, (String) value);
        }
    }
}
