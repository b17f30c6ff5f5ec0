/*
 * Captures a kind, a ViewModelHolder, an action and two indices, then forwards them with the
 * Composer and flags to TicketDetailSceneKt.D on each invoke.
 */
package io.nekohasekai.sfa.compose.screen.ticket;

import ui.ViewModelHolder;

import functions.Function0;
import functions.Function2;

import runtime.Composer;

public final class TicketDetailLambda implements Function2 {
    public final int kind;
    public final Function0 action;
    public final ViewModelHolder content;
    public final int endIndex;
    public final int startIndex;

    /**
     * Kind is the third constructor argument but the first one passed to D. startIndex and
     * endIndex follow the callback in both places, and swapping any of these three ints still
     * compiles.
     */
    public TicketDetailLambda(ViewModelHolder viewModelHolder, Function0 function0, int i, int i2, int i3) {
        this.kind = i;
        this.content = viewModelHolder;
        this.action = function0;
        this.startIndex = i2;
        this.endIndex = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return TicketDetailSceneKt.D(this.kind, this.content, this.action, this.startIndex, this.endIndex, (Composer) obj, ((Integer) obj2).intValue());
    }
}
