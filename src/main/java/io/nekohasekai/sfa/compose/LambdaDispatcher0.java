/*
 * Routes a no-argument invoke() to one of three state handlers, chosen by the index fixed at
 * construction. The three y0_2 values given to the constructor are passed through unchanged, in
 * the same order, to whichever handler is picked.
 */
package io.nekohasekai.sfa.compose;

import io.nekohasekai.sfa.compose.screen.dashboard.ProfilesCardKt;
import io.nekohasekai.sfa.compose.screen.profile.IconSelectionScreenKt;

import wd.a_2;

import x2.y0_2;

public final class LambdaDispatcher0 implements a_2 {
    public final int index;
    public final y0_2 owner;
    public final y0_2 value;
    public final y0_2 callback;

    public LambdaDispatcher0(y0_2 owner, y0_2 value, y0_2 callback, int index) {
        this.index = index;
        this.owner = owner;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        y0_2 value;
        y0_2 callback;
        // Any index other than 0 or 1, including negatives, falls to the icon handler; for
        // example, index 7 calls handleIconStates.
        switch (this.index) {
            case 0:
                value = this.value;
                callback = this.callback;
                return MainActivity.handleStates(owner, value, callback);
            case 1:
                value = this.value;
                callback = this.callback;
                return ProfilesCardKt.handleProfileStates(owner, value, callback);
            default:
                value = this.value;
                callback = this.callback;
                return IconSelectionScreenKt.handleIconStates(owner, value, callback);
        }
    }
}
