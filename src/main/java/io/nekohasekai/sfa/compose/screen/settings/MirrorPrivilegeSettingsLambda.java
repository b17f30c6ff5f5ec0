/*
 * Stores only an index and keeps no other state. When invoked with a composer and an integer, it
 * forwards both to the singleton that the index selects. Index 0 is the single core settings
 * entry, 1 through 7 are the F-Droid mirror entries, and 8 onward are the privilege settings
 * entries.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import wd.p_2;

// Picks one of the core, F-Droid mirror and privilege settings composable singletons by index.
public final class MirrorPrivilegeSettingsLambda implements p_2 {
    /**
     * Fixed at construction, so every instance built with the same index always calls the same
     * singleton.
     */
    public final int index;

    public MirrorPrivilegeSettingsLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be an x2.m_2 and changedArg a non-null Integer. Otherwise the cast
        // throws ClassCastException, or the unboxing throws NullPointerException, before any
        // branch runs.
        x2.m_2 composer = (x2.m_2) composerArg;
        int intValue = (Integer) changedArg;
        // Callers depend on this numbering. Inserting or renumbering a case silently changes which
        // singleton every caller holding a later index gets.
        switch (this.index) {
            case 0:
                return ComposableSingletons$CoreSettingsScreenKt.dialogConfirmText(composer, intValue);
            // Indices 1 to 7 all come from the F-Droid mirror holder, in this order: top bar
            // title, back icon, mirror icon, selected icon, header, item title, item summary.
            case 1:
                return ComposableSingletons$FDroidMirrorScreenKt.topBarTitle(composer, intValue);
            case 2:
                return ComposableSingletons$FDroidMirrorScreenKt.backIcon(composer, intValue);
            case 3:
                return ComposableSingletons$FDroidMirrorScreenKt.mirrorIcon(composer, intValue);
            case 4:
                return ComposableSingletons$FDroidMirrorScreenKt.selectedIcon(composer, intValue);
            case 5:
                return ComposableSingletons$FDroidMirrorScreenKt.headerText(composer, intValue);
            case 6:
                return ComposableSingletons$FDroidMirrorScreenKt.itemTitle(composer, intValue);
            case 7:
                return ComposableSingletons$FDroidMirrorScreenKt.itemSummary(composer, intValue);
            // From here to the end, every branch targets the privilege settings holder, starting
            // with its top bar title at index 8.
            case 8:
                return ComposableSingletons$PrivilegeSettingsScreenKt.topBarTitle(composer, intValue);
            case 9:
                return ComposableSingletons$PrivilegeSettingsScreenKt.backIcon(composer, intValue);
            case 10:
                return ComposableSingletons$PrivilegeSettingsScreenKt.sectionTitle(composer, intValue);
            case 11:
                return ComposableSingletons$PrivilegeSettingsScreenKt.sectionIcon(composer, intValue);
            case 12:
                return ComposableSingletons$PrivilegeSettingsScreenKt.statusTitle(composer, intValue);
            case 13:
                return ComposableSingletons$PrivilegeSettingsScreenKt.statusIcon(composer, intValue);
            case 14:
                return ComposableSingletons$PrivilegeSettingsScreenKt.statusSummary(composer, intValue);
            case 15:
                return ComposableSingletons$PrivilegeSettingsScreenKt.grantTitle(composer, intValue);
            case 16:
                return ComposableSingletons$PrivilegeSettingsScreenKt.grantIcon(composer, intValue);
            case 17:
                return ComposableSingletons$PrivilegeSettingsScreenKt.grantSummary(composer, intValue);
            case 18:
                return ComposableSingletons$PrivilegeSettingsScreenKt.toggleTitle(composer, intValue);
            case 19:
                return ComposableSingletons$PrivilegeSettingsScreenKt.toggleIcon(composer, intValue);
            case 20:
                return ComposableSingletons$PrivilegeSettingsScreenKt.toggleSummary(composer, intValue);
            case 21:
                return ComposableSingletons$PrivilegeSettingsScreenKt.listTitle(composer, intValue);
            case 22:
                return ComposableSingletons$PrivilegeSettingsScreenKt.listIcon(composer, intValue);
            case 23:
                return ComposableSingletons$PrivilegeSettingsScreenKt.listSummary(composer, intValue);
            case 24:
                return ComposableSingletons$PrivilegeSettingsScreenKt.searchPlaceholder(composer, intValue);
            case 25:
                return ComposableSingletons$PrivilegeSettingsScreenKt.searchIcon(composer, intValue);
            case 26:
                return ComposableSingletons$PrivilegeSettingsScreenKt.clearIcon(composer, intValue);
            case 27:
                return ComposableSingletons$PrivilegeSettingsScreenKt.emptyText(composer, intValue);
            case 28:
                return ComposableSingletons$PrivilegeSettingsScreenKt.loadingText(composer, intValue);
            // The default covers 29 and any value outside 0 to 28. So index 30 or -1 also yields
            // errorText instead of failing.
            default:
                return ComposableSingletons$PrivilegeSettingsScreenKt.errorText(composer, intValue);
        }
    }
}
