/*
 * Two-argument composable callback that renders part of the top bar from a captured
 * ConnectionsViewModel and Holder: the title for tag 0 and the actions for any other tag.
 */
package io.nekohasekai.sfa.compose.screen.connections;

import runtime.Holder;

public final class ConnectionsRefreshLambda implements functions.Function2 {
    public final int $r8$classId;
    public final ConnectionsViewModel f$0;
    public final Holder f$1;

    public ConnectionsRefreshLambda(ConnectionsViewModel connectionsViewModel, Holder holder, int classId) {
        this.$r8$classId = classId;
        this.f$0 = connectionsViewModel;
        this.f$1 = holder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int classId = this.$r8$classId;
        ConnectionsViewModel connectionsViewModel = this.f$0;
        Holder holder = this.f$1;
        // The Composer cast and the Integer unboxing happen before the switch, so a null change
        // mask throws a NullPointerException whichever tag is set.
        runtime.Composer typedComposer = (runtime.Composer) composer;
        int intValue = ((Integer) changed).intValue();
        switch (classId) {
            case 0:
                return ConnectionsScreenKt.topBarTitle(connectionsViewModel, holder, typedComposer, intValue);
            default:
                return ConnectionsScreenKt.topBarActions(connectionsViewModel, holder, typedComposer, intValue);
        }
    }
}
