/*
 * Pairs a Function0 with a ScreenModel. When invoked with no arguments, it hands both to one of
 * six static helpers across the connections, index and profile screens, picked by switching_field.
 */
package io.nekohasekai.sfa.compose.screen.connections;

import runtime.ScreenModel;

public final class ConnectionsThunk implements functions.Function0 {
    public final functions.Function0 source;
    public final ScreenModel state;
    public final int switching_field;

    public ConnectionsThunk(functions.Function0 callback, ScreenModel screenModel, int classId) {
        this.switching_field = classId;
        this.source = callback;
        this.state = screenModel;
    }

    @Override
    public final Object invoke() {
        // Four targets share the name closeAndInvoke but live in different classes, so the tag,
        // not the name, decides which one runs; values above 4 and all negatives go to
        // EditProfileScreenKt.
        switch (this.switching_field) {
            case 0:
                return io.nekohasekai.sfa.compose.screen.connections.ConnectionDetailsScreenKt.closeAndInvoke(this.source, this.state);
            case 1:
                return io.nekohasekai.sfa.compose.screen.connections.ConnectionItemKt.closeAndInvoke(this.source, this.state);
            case 2:
                return io.nekohasekai.sfa.compose.screen.index.IndexSceneKt.homeContentAction(this.source, this.state);
            case 3:
                return io.nekohasekai.sfa.compose.screen.index.UserSceneKt.onPullRefreshTriggered(this.source, this.state);
            case 4:
                return io.nekohasekai.sfa.compose.screen.profile.EditProfileContentScreenKt.closeAndInvoke(this.source, this.state);
            default:
                return io.nekohasekai.sfa.compose.screen.profile.EditProfileScreenKt.closeAndInvoke(this.source, this.state);
        }
    }
}
