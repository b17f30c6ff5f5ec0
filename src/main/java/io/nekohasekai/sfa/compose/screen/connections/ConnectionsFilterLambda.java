/*
 * Turns one captured filter input into a ConnectionsUiState transform. invoke passes the captured
 * value and the current state to ConnectionsViewModel.withSort, withStateFilter or withQuery,
 * depending on the tag, and returns the result.
 */
package io.nekohasekai.sfa.compose.screen.connections;

import io.nekohasekai.sfa.compose.model.ConnectionSort;
import io.nekohasekai.sfa.compose.model.ConnectionStateFilter;

public final class ConnectionsFilterLambda implements functions.Function1 {
    public final int $r8$classId;
    public final Object f$0;

    /**
     * captured must be a ConnectionSort for tag 0, a ConnectionStateFilter for tag 1 and a String
     * for any other tag.
     */
    public ConnectionsFilterLambda(int classId, Object captured) {
        this.$r8$classId = classId;
        this.f$0 = captured;
    }

    @Override
    public final Object invoke(Object state) {
        int classId = this.$r8$classId;
        Object captured = this.f$0;
        switch (classId) {
            case 0:
                return ConnectionsViewModel.withSort((ConnectionSort) captured, (ConnectionsUiState) state);
            case 1:
                return ConnectionsViewModel.withStateFilter((ConnectionStateFilter) captured, (ConnectionsUiState) state);
            default:
                return ConnectionsViewModel.withQuery((String) captured, (ConnectionsUiState) state);
        }
    }
}
