/*
 * Two-argument function that casts its arguments to a Composer and an Integer and passes them,
 * after the captured SortMode, to one of five PerAppProxyScreenKt content functions. switchIndex 0
 * to 3 picks the first four; any other value picks the fifth.
 */
package io.nekohasekai.sfa.compose.screen.profileoverride;

import io.nekohasekai.sfa.compose.shared.SortMode;

import wd.Function2;

import x2.Composer;

public final class SortModeComparator implements Function2 {
    public final int switchIndex;
    public final SortMode mode;

    public SortModeComparator(SortMode sortMode, int switchIndex) {
        this.switchIndex = switchIndex;
        this.mode = sortMode;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.switchIndex) {
            case 0: {
                return PerAppProxyScreenKt.sortModeFirstContent(this.mode, (Composer)object, (Integer)object2);
            }
            case 1: {
                return PerAppProxyScreenKt.sortModeSecondContent(this.mode, (Composer)object, (Integer)object2);
            }
            case 2: {
                return PerAppProxyScreenKt.sortModeThirdContent(this.mode, (Composer)object, (Integer)object2);
            }
            case 3: {
                return PerAppProxyScreenKt.sortModeFourthContent(this.mode, (Composer)object, (Integer)object2);
            }
        }
        // Reached for index 4 and every value outside 0..3; a non-Integer second argument throws
        // ClassCastException here as in the other branches.
        return PerAppProxyScreenKt.sortModeFifthContent(this.mode, (Composer)object, (Integer)object2);
    }
}
