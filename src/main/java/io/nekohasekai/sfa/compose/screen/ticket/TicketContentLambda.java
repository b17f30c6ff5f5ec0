/*
 * Captures a ticket view model, several screen states, a dismiss callback, two flags, a dispatch
 * config and an entry list. When invoked with a BoxScope, Composer and flags int, it replays all
 * of them into TicketSceneKt.f. Because they are held in fields, every invocation passes the same
 * captured values.
 */
package io.nekohasekai.sfa.compose.screen.ticket;

import java.util.List;

import foundation.BoxScope;

import lists.DispatchRunner;

import functions.Function0;
import functions.Function3;

import runtime.Composer;
import runtime.Holder;
import runtime.ScreenModel;

public final class TicketContentLambda implements Function3 {
    public final DispatchRunner config;
    public final List entries;
    public final boolean expanded;
    public final Function0 onDismiss;
    public final Holder scrollState;
    public final TicketViewModel viewModel;
    public final ScreenModel textState;
    public final ScreenModel bodyState;
    public final ScreenModel titleState;
    public final boolean visible;

    /**
     * Constructor parameter order differs from field declaration order, and invoke passes the
     * fields to f in constructor order. Reordering the parameters here must be matched there,
     * since several neighbouring ones share the type ScreenModel or boolean and a swap still
     * compiles.
     */
    public TicketContentLambda(TicketViewModel ticketViewModel, ScreenModel screenModel, ScreenModel screenModel2, Function0 function0, boolean z, DispatchRunner dispatchRunner, boolean z2, List list, ScreenModel screenModel3, ScreenModel screenModel4) {
        this.viewModel = ticketViewModel;
        this.titleState = screenModel;
        this.scrollState = screenModel2;
        this.onDismiss = function0;
        this.expanded = z;
        this.config = dispatchRunner;
        this.visible = z2;
        this.entries = list;
        this.textState = screenModel3;
        this.bodyState = screenModel4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is unboxed from Integer before the call, so a null there throws
        // NullPointerException.
        return TicketSceneKt.f(this.viewModel, this.titleState, this.scrollState, this.onDismiss, this.expanded, this.config, this.visible, this.entries, this.textState, this.bodyState, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
