/*
 * No-argument callback that reports, as a boxed Boolean, whether a captured scroll state is
 * scrolled, using the details-screen check for tag 0 and the list check otherwise.
 */
package io.nekohasekai.sfa.compose.screen.connections;

import foundation.ConnectionDetailsState;

import scrolling.StateSource;

public final class ConnectionsFlagThunk implements functions.Function0 {
    public final int $r8$classId;
    public final StateSource f$0;

    /**
     * stateSource must be a ConnectionDetailsState for tag 0 and a lazy.ListState for other tags,
     * or the cast in invoke fails.
     */
    public ConnectionsFlagThunk(StateSource stateSource, int classId) {
        this.$r8$classId = classId;
        this.f$0 = stateSource;
    }

    @Override
    public final Object invoke() {
        int classId = this.$r8$classId;
        StateSource stateSource = this.f$0;
        switch (classId) {
            case 0:
                return Boolean.valueOf(ConnectionDetailsScreenKt.isScrolled((ConnectionDetailsState) stateSource));
            default:
                return Boolean.valueOf(ConnectionsScreenKt.isListScrolled((lazy.ListState) stateSource));
        }
    }
}
