/*
 * Adapts four single-argument callbacks to Function1. invoke casts subject, according to kind, to
 * an x2.w0_2, a Function1, a ConnectionsViewModel or a MutableState, and casts the incoming
 * argument to Integer, x2.i0_2 or String.
 */
package io.nekohasekai.sfa.compose;

import androidx.compose.runtime.MutableState;

import io.nekohasekai.sfa.compose.screen.connections.ConnectionsViewModel;

import kotlin.jvm.functions.Function1;

public final class ViewModelCallbackDispatcher implements Function1 {
    public final int kind;
    public final Object subject;

    public ViewModelCallbackDispatcher(int kind, Object value) {
        this.kind = kind;
        this.subject = value;
    }

    @Override
    public final Object invoke(Object action) {
        // Kinds 0 and 1 expect an Integer argument and kind 2 an x2.i0_2. Any value other than 0
        // to 2 updates text with a String.
        switch (this.kind) {
            case 0:
                return BoardActivity.setCounter((x2.w0_2) this.subject, (Integer) action);
            case 1:
                return BoardActivity.selectResetPrice((Function1) this.subject, (Integer) action);
            case 2:
                return MainActivity.connectionsEffect((ConnectionsViewModel) this.subject, (x2.i0_2) action);
            default:
                return MainActivity.updateText((MutableState) this.subject, (String) action);
        }
    }
}
