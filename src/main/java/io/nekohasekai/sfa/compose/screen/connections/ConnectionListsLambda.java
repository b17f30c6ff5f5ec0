/*
 * Adapts a captured ConnectionLists into a one-argument state transform. Given the current
 * ConnectionsUiState, invoke passes both values to one of two static applyLists helpers, chosen by
 * the tag fixed at construction, and returns that helper's result.
 */
package io.nekohasekai.sfa.compose.screen.connections;

public final class ConnectionListsLambda implements functions.Function1 {
    public final int $r8$classId;
    public final ConnectionsViewModel.ConnectionLists f$0;

    public ConnectionListsLambda(ConnectionsViewModel.ConnectionLists connectionLists, int classId) {
        this.$r8$classId = classId;
        this.f$0 = connectionLists;
    }

    @Override
    public final Object invoke(Object state) {
        int classId = this.$r8$classId;
        ConnectionsViewModel.ConnectionLists connectionLists = this.f$0;
        switch (classId) {
            case 0:
                return ConnectionsViewModel$requestConnectionsRefresh$1$1.applyLists(connectionLists, (ConnectionsUiState) state);
            // Any tag other than 0 selects the writeConnectionEvents helper.
            default:
                return ConnectionsViewModel$writeConnectionEvents$1$1.applyLists(connectionLists, (ConnectionsUiState) state);
        }
    }
}
