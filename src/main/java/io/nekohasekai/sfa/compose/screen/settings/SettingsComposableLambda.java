/*
 * Keeps only an index and forwards a composer and an integer to the SettingsScreenKt singleton
 * that the index picks. Every branch targets that one holder, from the title bar at 0 to sponsor
 * in the default.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import wd.p_2;

// Picks one of the main settings screen composable singletons by index.
public final class SettingsComposableLambda implements p_2 {
    /**
     * Nothing checks the range, so any number outside 0 to 17 falls through to sponsor.
     */
    public final int index;

    public SettingsComposableLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Casting and unboxing happen before the switch, so a null changedArg throws
        // NullPointerException whatever the index.
        x2.m_2 composer = (x2.m_2) composerArg;
        int intValue = (Integer) changedArg;
        switch (this.index) {
            case 0:
                return ComposableSingletons$SettingsScreenKt.settingsTitleBar(composer, intValue);
            case 1:
                return ComposableSingletons$SettingsScreenKt.settingsHeaderIcon(composer, intValue);
            case 2:
                return ComposableSingletons$SettingsScreenKt.appSettingsTitle(composer, intValue);
            case 3:
                return ComposableSingletons$SettingsScreenKt.appSettingsIcon(composer, intValue);
            case 4:
                return ComposableSingletons$SettingsScreenKt.coreEntry(composer, intValue);
            case 5:
                return ComposableSingletons$SettingsScreenKt.coreIcon(composer, intValue);
            case 6:
                return ComposableSingletons$SettingsScreenKt.serviceEntry(composer, intValue);
            case 7:
                return ComposableSingletons$SettingsScreenKt.serviceIcon(composer, intValue);
            case 8:
                // Indices 8 and 9 are two entry labels, and 10 and 11 are their icons in the same
                // order, so each label's index plus 2 gives its icon.
                return ComposableSingletons$SettingsScreenKt.profileOverride(composer, intValue);
            case 9:
                return ComposableSingletons$SettingsScreenKt.privilegeSettings(composer, intValue);
            case 10:
                return ComposableSingletons$SettingsScreenKt.profileOverrideIcon(composer, intValue);
            case 11:
                return ComposableSingletons$SettingsScreenKt.privilegeSettingsIcon(composer, intValue);
            case 12:
                // Documentation and source code each take three consecutive indices, in the order
                // label, icon, link icon: 12 to 14 and 15 to 17.
                return ComposableSingletons$SettingsScreenKt.deprecatedDocumentation(composer, intValue);
            case 13:
                return ComposableSingletons$SettingsScreenKt.documentationIcon(composer, intValue);
            case 14:
                return ComposableSingletons$SettingsScreenKt.documentationLinkIcon(composer, intValue);
            case 15:
                return ComposableSingletons$SettingsScreenKt.sourceCode(composer, intValue);
            case 16:
                return ComposableSingletons$SettingsScreenKt.sourceCodeIcon(composer, intValue);
            case 17:
                return ComposableSingletons$SettingsScreenKt.sourceCodeLinkIcon(composer, intValue);
            default:
                return ComposableSingletons$SettingsScreenKt.sponsor(composer, intValue);
        }
    }
}
