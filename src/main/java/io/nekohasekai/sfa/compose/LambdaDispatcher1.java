/*
 * Forwards a one-argument invoke() to one of three MainActivity handlers picked by index, casting
 * the argument to e0_2 and passing the stored a0_2 target first.
 */
package io.nekohasekai.sfa.compose;

import f7.a0_2;
import f7.e0_2;

import wd.l_2;

public final class LambdaDispatcher1 implements l_2 {
    public final int index;
    public final a0_2 target;

    public LambdaDispatcher1(a0_2 target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not an e0_2 throws ClassCastException, and any index past 1 goes to
        // onTargetChanged.
        switch (this.index) {
            case 0:
                return MainActivity$SFAApp$26$1.onTargetEvent(target, (e0_2) obj);
            case 1:
                return MainActivity.onTargetSelected(target, (e0_2) obj);
            default:
                return MainActivity.onTargetChanged(target, (e0_2) obj);
        }
    }
}
