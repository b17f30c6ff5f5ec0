/*
 * Maps a DashboardUiState using the captured list: kind 0 passes both to applyDeprecatedNotes, and
 * any other kind passes them to applyListToState, returning whatever that call yields.
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import java.util.List;

public final class DashboardStateLambda implements wd.l_2 {
    public final int kind;
    public final List items;

    /**
     * The list comes first and the kind second, unlike most sibling callbacks here.
     */
    public DashboardStateLambda(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object state) {
        int kind = this.kind;
        List items = this.items;
        switch (kind) {
            case 0:
                return DashboardViewModel$checkDeprecatedNotes$1$1.applyDeprecatedNotes(items, (DashboardUiState) state);
            default:
                return DashboardViewModel.applyListToState(items, (DashboardUiState) state);
        }
    }
}
