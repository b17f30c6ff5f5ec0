/*
 * Stores three untyped values whose real types depend on kind and casts them only when invoke()
 * runs. Kind 0 treats them as a MirrorEntry and two j3.w_2 values, and any other kind treats them
 * as a Context and two states.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import android.content.Context;

import x2.y0_2;

public final class MirrorPrivilegeLambda implements wd.p_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final Object owner;
    public final Object firstValue;
    public final Object secondValue;

    /**
     * Nothing checks the values against the kind here, so a mismatch surfaces as
     * ClassCastException on the first invoke().
     */
    public MirrorPrivilegeLambda(Object owner, Object firstValue, Object secondValue, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return FDroidMirrorScreenKt.entryLayoutContent((MirrorEntry) this.owner, (j3.w_2) this.firstValue, (j3.w_2) this.secondValue, (x2.m_2) first, ((Integer) second).intValue());
            default:
                return PrivilegeSettingsScreenKt.contextStateContent((Context) this.owner, (y0_2) this.firstValue, (y0_2) this.secondValue, (x2.m_2) first, ((Integer) second).intValue());
        }
    }
}
