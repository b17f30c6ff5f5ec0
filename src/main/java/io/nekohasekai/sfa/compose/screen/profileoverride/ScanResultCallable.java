/*
 * Zero-argument action carrying a ScanResult plus five captured values; invoke forwards all six,
 * in constructor order, to the first scan-result action when switchIndex is 0 and to the second
 * for any other value.
 */
package io.nekohasekai.sfa.compose.screen.profileoverride;

import ie.y_2;

import wd.Function0;
import wd.Function1;

import x2.y0_2;

public final class ScanResultCallable implements Function0 {
    public final int switchIndex;
    public final ScanResult result;
    public final y0_2 first;
    public final y_2 owner;
    public final Function1 callback;
    public final y0_2 second;
    public final y0_2 third;

    /**
     * Each y0_2 keeps its constructor position, so swapping screenModel2 and screenModel3 here
     * swaps them in the call.
     */
    public ScanResultCallable(ScanResult scanResult, y0_2 screenModel, y_2 coroutineScope, Function1 function1, y0_2 screenModel2, y0_2 screenModel3, int switchIndex) {
        this.switchIndex = switchIndex;
        this.result = scanResult;
        this.first = screenModel;
        this.owner = coroutineScope;
        this.callback = function1;
        this.second = screenModel2;
        this.third = screenModel3;
    }

    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0: {
                return PerAppProxyScreenKt.scanResultFirstAction(this.result, this.first, this.owner, this.callback, this.second, this.third);
            }
        }
        return PerAppProxyScreenKt.scanResultSecondAction(this.result, this.first, this.owner, this.callback, this.second, this.third);
    }
}
