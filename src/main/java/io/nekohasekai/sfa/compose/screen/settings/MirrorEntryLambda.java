/*
 * Renders parts of one MirrorEntry through a two-argument call: the title for kind 0, the subtitle
 * for kind 1 and the icon for any other value.
 */
package io.nekohasekai.sfa.compose.screen.settings;

public final class MirrorEntryLambda implements wd.p_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final MirrorEntry entry;

    public MirrorEntryLambda(MirrorEntry entry, int kind) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The second argument is unboxed before the switch, so a null there throws before a branch
        // is chosen. The same int then goes to every branch.
        int changed = ((Integer) second).intValue();
        switch (this.kind) {
            case 0:
                return FDroidMirrorScreenKt.entryTitleContent(this.entry, (x2.m_2) first, changed);
            case 1:
                return FDroidMirrorScreenKt.entrySubtitleContent(this.entry, (x2.m_2) first, changed);
            default:
                return FDroidMirrorScreenKt.entryIconContent(this.entry, (x2.m_2) first, changed);
        }
    }
}
