/*
 * Stateless one-argument callback that covers two kinds of work, chosen by tag. Tags 0 to 2 and
 * the default map a ConnectionsUiState to an updated one. Tags 3 to 6 take a Connection or a
 * String and return a key, content type, label or text-change result from ConnectionsScreenKt.
 */
package io.nekohasekai.sfa.compose.screen.connections;

import io.nekohasekai.sfa.compose.model.Connection;

public final class ConnectionsUiLambda implements functions.Function1 {
    public final int $r8$classId;

    public ConnectionsUiLambda(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object value) {
        int classId = this.$r8$classId;
        switch (classId) {
            case 0:
                return ConnectionsViewModel$1$2.updateUiState((ConnectionsUiState) value);
            case 1:
                return ConnectionsViewModel$onConnected$1.updateUiState((ConnectionsUiState) value);
            case 2:
                return ConnectionsViewModel$onDisconnected$1$2.updateUiState((ConnectionsUiState) value);
            case 3:
                return ConnectionsScreenKt.connectionKey((Connection) value);
            case 4:
                return ConnectionsScreenKt.onTextChange((String) value);
            case 5:
                return ConnectionsScreenKt.connectionContentType((Connection) value);
            case 6:
                return ConnectionsScreenKt.connectionLabel((Connection) value);
            // The default branch, reached by any tag above 6 or below 0, resets the state through
            // ConnectionsViewModel.resetState.
            default:
                return ConnectionsViewModel.resetState((ConnectionsUiState) value);
        }
    }
}
