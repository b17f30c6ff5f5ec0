/*
 * Captures one boolean and applies it to the state that invoke receives: through
 * ConnectionsViewModel.withPaused for tag 0, NetworkQualityViewModel.withRunning for tag 1, and
 * NetworkQualityViewModel.withEnabled for any other tag.
 */
package io.nekohasekai.sfa.compose.screen.connections;

import io.nekohasekai.sfa.compose.screen.tools.NetworkQualityState;
import io.nekohasekai.sfa.compose.screen.tools.NetworkQualityViewModel;

public final class NetworkQualityLambda implements functions.Function1 {
    public final int $r8$classId;
    public final boolean f$0;

    public NetworkQualityLambda(int classId, boolean flag) {
        this.$r8$classId = classId;
        this.f$0 = flag;
    }

    /**
     * The state's type must match the tag: a ConnectionsUiState for tag 0 and a
     * NetworkQualityState otherwise.
     */
    @Override
    public final Object invoke(Object state) {
        int classId = this.$r8$classId;
        boolean flag = this.f$0;
        switch (classId) {
            case 0:
                return ConnectionsViewModel.withPaused(flag, (ConnectionsUiState) state);
            case 1:
                return NetworkQualityViewModel.withRunning(flag, (NetworkQualityState) state);
            default:
                return NetworkQualityViewModel.withEnabled(flag, (NetworkQualityState) state);
        }
    }
}
