/*
 * Three-argument composable callback over a captured ConnectionsViewModel and Holder. Tags 0 and 1
 * render animated content or actions within an AnimationState scope; any other tag renders one
 * connection list item within a lazy.ItemScope.
 */
package io.nekohasekai.sfa.compose.screen.connections;

import animation.AnimationState;

import runtime.Holder;

public final class ConnectionsStateLambda implements functions.Function3 {
    public final int $r8$classId;
    public final ConnectionsViewModel f$0;
    public final Holder f$1;

    public ConnectionsStateLambda(ConnectionsViewModel connectionsViewModel, Holder holder, int classId) {
        this.$r8$classId = classId;
        this.f$0 = connectionsViewModel;
        this.f$1 = holder;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int classId = this.$r8$classId;
        Holder holder = this.f$1;
        ConnectionsViewModel connectionsViewModel = this.f$0;
        switch (classId) {
            case 0:
                // The scope argument's expected type depends on the tag, so an instance built for
                // the list must be given an item scope.
                return ConnectionsScreenKt.animatedContent(connectionsViewModel, holder, (AnimationState) scope, (runtime.Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ConnectionsScreenKt.animatedActions(connectionsViewModel, holder, (AnimationState) scope, (runtime.Composer) composer, ((Integer) changed).intValue());
            default:
                return ConnectionsScreenKt.connectionListItem(holder, connectionsViewModel, (lazy.ItemScope) scope, (runtime.Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * List-item form, fixed to tag 2 so that invoke takes the default branch; connectionListItem
     * receives the Holder before the view model.
     */
    public ConnectionsStateLambda(Holder holder, ConnectionsViewModel connectionsViewModel) {
        this.$r8$classId = 2;
        this.f$1 = holder;
        this.f$0 = connectionsViewModel;
    }
}
