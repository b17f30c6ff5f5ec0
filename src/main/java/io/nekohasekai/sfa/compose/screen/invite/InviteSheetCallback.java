/*
 * Adapts one of two functions to the single-argument l_2 interface: kind 0 passes the value as a
 * String to filterAmountInput, and any other kind casts it to i0_2 for profileOverrideEffect, both
 * with the stored enabled flag and state.
 */
package io.nekohasekai.sfa.compose.screen.invite;

import io.nekohasekai.sfa.compose.screen.settings.ProfileOverrideScreenKt;

import wd.l_2;

import x2.i0_2;
import x2.y0_2;

public final class InviteSheetCallback implements l_2 {
    public final int kind;

    public InviteSheetCallback(boolean enabled, y0_2 state, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.state = state;
    }

    public final y0_2 state;

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return InviteTransferSheetKt.filterAmountInput(this.enabled, this.state, (String) value);
            default:
                return ProfileOverrideScreenKt.profileOverrideEffect(this.enabled, this.state, (i0_2) value);
        }
    }

    public final boolean enabled;
}
