/*
 * Holds the seven values that ConnectionsScreenKt.connectionsContent needs besides its Composer
 * and change mask, and supplies them from a two-argument callback; there is a single target and no
 * tag.
 */
package io.nekohasekai.sfa.compose.screen.connections;

import runtime.Holder;
import runtime.ScreenModel;

import ui.ViewModelHolder;

public final class ConnectionsContentLambda implements functions.Function2 {
    public final ViewModelHolder f$0;
    public final boolean f$1;
    public final Holder f$2;
    public final ScreenModel f$3;
    public final ConnectionsViewModel f$4;
    public final ScreenModel f$5;
    public final ScreenModel f$6;

    /**
     * Parameters map one-to-one onto f$0 through f$6 in order, which is also the argument order of
     * connectionsContent, so adding a value means updating all three places together.
     */
    public ConnectionsContentLambda(ViewModelHolder viewModelHolder, boolean flag, ScreenModel holder, ScreenModel screenModel, ConnectionsViewModel connectionsViewModel, ScreenModel screenModel2, ScreenModel screenModel3) {
        this.f$1 = flag;
        this.f$0 = viewModelHolder;
        this.f$2 = holder;
        this.f$3 = screenModel;
        this.f$4 = connectionsViewModel;
        this.f$5 = screenModel2;
        this.f$6 = screenModel3;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return ConnectionsScreenKt.connectionsContent(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, (runtime.Composer) composer, ((Integer) changed).intValue());
    }
}
