/*
 * Holds one index and forwards a composer and an integer to one of four singleton holders, grouped
 * by contiguous ranges. Indices 0 to 6 go to privilege settings, 7 to 24 to profile override and
 * 25 to 27 to service settings. Index 28 and the default go to the main settings holder.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import wd.p_2;

// Picks one of the privilege, profile override, service and main settings composable singletons by index.
public final class SettingsPageLambda implements p_2 {
    /**
     * Set once in the constructor with no range check, so any value outside 0 to 28 selects
     * favoriteIcon.
     */
    public final int index;

    public SettingsPageLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both arguments are converted before the switch. A composer that is not an x2.m_2 throws
        // ClassCastException, and a null changedArg throws NullPointerException.
        x2.m_2 composer = (x2.m_2) composerArg;
        int intValue = (Integer) changedArg;
        switch (this.index) {
            case 0:
                // Indices 0 to 3 are the privilege dialog's title, text, confirm and dismiss
                // parts, followed by three icons at 4 to 6.
                return ComposableSingletons$PrivilegeSettingsScreenKt.dialogTitle(composer, intValue);
            case 1:
                return ComposableSingletons$PrivilegeSettingsScreenKt.dialogText(composer, intValue);
            case 2:
                return ComposableSingletons$PrivilegeSettingsScreenKt.confirmText(composer, intValue);
            case 3:
                return ComposableSingletons$PrivilegeSettingsScreenKt.dismissText(composer, intValue);
            case 4:
                return ComposableSingletons$PrivilegeSettingsScreenKt.infoIcon(composer, intValue);
            case 5:
                return ComposableSingletons$PrivilegeSettingsScreenKt.warningIcon(composer, intValue);
            case 6:
                return ComposableSingletons$PrivilegeSettingsScreenKt.checkIcon(composer, intValue);
            case 7:
                // Profile override begins at 7, and its dialog parts sit at the end of its range,
                // 22 to 24.
                return ComposableSingletons$ProfileOverrideScreenKt.topBarTitle(composer, intValue);
            case 8:
                return ComposableSingletons$ProfileOverrideScreenKt.backIcon(composer, intValue);
            case 9:
                return ComposableSingletons$ProfileOverrideScreenKt.sectionTitle(composer, intValue);
            case 10:
                return ComposableSingletons$ProfileOverrideScreenKt.sectionIcon(composer, intValue);
            // Indices 11 to 19 form three title, summary, icon triples, so triple k has its icon
            // at 13 + 3k. For example, the list triple, k = 2, has its icon at 19.
            case 11:
                return ComposableSingletons$ProfileOverrideScreenKt.overrideTitle(composer, intValue);
            case 12:
                return ComposableSingletons$ProfileOverrideScreenKt.overrideSummary(composer, intValue);
            case 13:
                return ComposableSingletons$ProfileOverrideScreenKt.overrideIcon(composer, intValue);
            case 14:
                return ComposableSingletons$ProfileOverrideScreenKt.modeTitle(composer, intValue);
            case 15:
                return ComposableSingletons$ProfileOverrideScreenKt.modeSummary(composer, intValue);
            case 16:
                return ComposableSingletons$ProfileOverrideScreenKt.modeIcon(composer, intValue);
            case 17:
                return ComposableSingletons$ProfileOverrideScreenKt.listTitle(composer, intValue);
            case 18:
                return ComposableSingletons$ProfileOverrideScreenKt.listSummary(composer, intValue);
            case 19:
                return ComposableSingletons$ProfileOverrideScreenKt.listIcon(composer, intValue);
            case 20:
                return ComposableSingletons$ProfileOverrideScreenKt.selectTitle(composer, intValue);
            case 21:
                return ComposableSingletons$ProfileOverrideScreenKt.selectIcon(composer, intValue);
            case 22:
                return ComposableSingletons$ProfileOverrideScreenKt.dialogTitle(composer, intValue);
            case 23:
                return ComposableSingletons$ProfileOverrideScreenKt.confirmText(composer, intValue);
            case 24:
                return ComposableSingletons$ProfileOverrideScreenKt.dismissText(composer, intValue);
            case 25:
                // Service settings has only three entries here, 25 to 27.
                return ComposableSingletons$ServiceSettingsScreenKt.topBarTitle(composer, intValue);
            case 26:
                return ComposableSingletons$ServiceSettingsScreenKt.backIcon(composer, intValue);
            case 27:
                return ComposableSingletons$ServiceSettingsScreenKt.sectionTitle(composer, intValue);
            case 28:
                // 28 is the last explicit case; the same main settings holder also serves the
                // default below.
                return ComposableSingletons$SettingsScreenKt.settingsTitle(composer, intValue);
            default:
                return ComposableSingletons$SettingsScreenKt.favoriteIcon(composer, intValue);
        }
    }
}
