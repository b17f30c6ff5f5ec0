/*
 * Forwards one MirrorEntry and a state, with the call's two arguments, to the mirror screen's
 * entryStateContent for kind 0 or entryTrailingContent for any other kind.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import x2.y0_2;

public final class MirrorEntryPageLambda implements wd.p_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final MirrorEntry entry;
    public final y0_2 state;

    public MirrorEntryPageLambda(MirrorEntry entry, y0_2 state, int kind) {
        this.kind = kind;
        this.entry = entry;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // The first argument is cast to x2.m_2 and the second unboxed from Integer, so a
                // null second argument throws NullPointerException.
                return FDroidMirrorScreenKt.entryStateContent(this.entry, this.state, (x2.m_2) first, ((Integer) second).intValue());
            default:
                return FDroidMirrorScreenKt.entryTrailingContent(this.entry, this.state, (x2.m_2) first, ((Integer) second).intValue());
        }
    }
}
