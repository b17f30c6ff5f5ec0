/*
 * Supplies the content of the sort, state and overflow menus as a three-argument composable
 * callback over a LayoutScope. Each instance captures the ConnectionsViewModel, a ScreenModel and
 * a Holder. invoke passes these, with the scope, Composer and change mask, to the menu picked by
 * the tag.
 */
package io.nekohasekai.sfa.compose.screen.connections;

import layout.LayoutScope;

import runtime.Holder;
import runtime.ScreenModel;

public final class ConnectionsSortLambda implements functions.Function3 {
    public final int $r8$classId;
    public final ConnectionsViewModel f$0;
    public final ScreenModel f$1;
    public final Holder f$2;

    /**
     * This form always builds the sort menu (tag 0); note that its Holder comes before the
     * ScreenModel in the parameter list.
     */
    public ConnectionsSortLambda(ConnectionsViewModel connectionsViewModel, Holder holder, ScreenModel screenModel) {
        this.$r8$classId = 0;
        this.f$0 = connectionsViewModel;
        this.f$2 = holder;
        this.f$1 = screenModel;
    }

    /**
     * Tagged form: tag 1 gives the state menu, and any value other than 0 or 1 gives the overflow
     * menu.
     */
    public ConnectionsSortLambda(ConnectionsViewModel connectionsViewModel, ScreenModel screenModel, Holder holder, int classId) {
        this.$r8$classId = classId;
        this.f$0 = connectionsViewModel;
        this.f$1 = screenModel;
        this.f$2 = holder;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int classId = this.$r8$classId;
        ScreenModel screenModel = this.f$1;
        ConnectionsViewModel connectionsViewModel = this.f$0;
        Holder holder = this.f$2;
        LayoutScope layoutScope = (LayoutScope) scope;
        runtime.Composer typedComposer = (runtime.Composer) composer;
        int intValue = ((Integer) changed).intValue();
        switch (classId) {
            case 0:
                return ConnectionsScreenKt.sortMenuContent(connectionsViewModel, screenModel, holder, layoutScope, typedComposer, intValue);
            case 1:
                return ConnectionsScreenKt.stateMenuContent(connectionsViewModel, screenModel, holder, layoutScope, typedComposer, intValue);
            default:
                return ConnectionsScreenKt.overflowMenuContent(connectionsViewModel, screenModel, holder, layoutScope, typedComposer, intValue);
        }
    }
}
