/*
 * Binds one MirrorEntry and one state to a zero-argument action on the mirror screen, with kind
 * choosing click, edit, remove or confirm. Each instance serves one entry, so a list needs one
 * object per entry and action.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import x2.y0_2;

public final class MirrorEntryAction implements wd.a_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final MirrorEntry entry;
    public final y0_2 state;

    public MirrorEntryAction(MirrorEntry entry, y0_2 state, int kind) {
        this.kind = kind;
        this.entry = entry;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FDroidMirrorScreenKt.entryClickAction(this.entry, this.state);
            case 1:
                return FDroidMirrorScreenKt.entryEditAction(this.entry, this.state);
            case 2:
                return FDroidMirrorScreenKt.entryRemoveAction(this.entry, this.state);
            // Kinds above 2, and negative ones, all land here.
            default:
                return FDroidMirrorScreenKt.entryConfirmAction(this.entry, this.state);
        }
    }
}
