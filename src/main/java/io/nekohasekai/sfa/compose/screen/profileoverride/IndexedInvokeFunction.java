/*
 * Routes a single boxed argument, with the captured owner, state and callback, to one of three
 * screen handlers picked by switchIndex. Index 0 unboxes it as an Integer, index 1 as a Boolean,
 * and any other index as a Boolean for the second checked-change handler.
 */
package io.nekohasekai.sfa.compose.screen.profileoverride;

import ie.y_2;

import io.nekohasekai.sfa.compose.screen.tools.OOMReportListScreenKt;

import wd.Function1;

import x2.y0_2;

public final class IndexedInvokeFunction implements Function1 {
    public final int switchIndex;
    public final y_2 owner;
    public final y0_2 state;
    public final Function1 callback;

    public IndexedInvokeFunction(y_2 owner, y0_2 state, Function1 callback, int switchIndex) {
        this.switchIndex = switchIndex;
        this.owner = owner;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.switchIndex) {
            case 0: {
                int n = (Integer) object;
                return PerAppProxyScreenKt.onIndexSelected(this.owner, this.state, this.callback, n);
            }
            case 1: {
                boolean bl = (Boolean) object;
                return OOMReportListScreenKt.onFirstCheckedChange(this.owner, this.state, this.callback, bl);
            }
        }
        // Reached for every index other than 0 and 1; a null argument fails here on unboxing.
        boolean bl = (Boolean) object;
        return OOMReportListScreenKt.onSecondCheckedChange(this.owner, this.state, this.callback, bl);
    }
}
