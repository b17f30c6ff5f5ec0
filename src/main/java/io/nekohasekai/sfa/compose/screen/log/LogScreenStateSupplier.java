/*
 * No-argument supplier that reads a value out of a captured v_2 holder, in one of two ways picked
 * by kind.
 */
package io.nekohasekai.sfa.compose.screen.log;

import t1.v_2;

import wd.a_2;

public final class LogScreenStateSupplier implements a_2 {
    // Selects which value invoke() reads from the holder.
    public final int kind;
    public final v_2 holder;

    public LogScreenStateSupplier(v_2 listState, int i) {
        this.kind = i;
        this.holder = listState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 leaves the reading to LogScreenKt.listStateValue.
                return LogScreenKt.listStateValue(this.holder);
            default:
                // Every other kind reads field n of whatever h() returns, with no null check on
                // that result.
                return this.holder.h().n;
        }
    }
}
