/*
 * Stores an index and, when invoked with a composer and an integer, returns the result of the
 * singleton it selects. Indices 0 to 18 resolve in the app settings holder and 19 onward in the
 * core settings holder, so the holder changes at 19.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import wd.p_2;

// Picks one of the app and core settings composable singletons by index.
public final class SettingsComposableSwitch implements p_2 {
    /**
     * Final after construction, so an instance always resolves to the same singleton.
     */
    public final int index;

    public SettingsComposableSwitch(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A wrong argument type or a null changedArg fails here, before the index is examined.
        x2.m_2 composer = (x2.m_2) composerArg;
        int intValue = (Integer) changedArg;
        switch (this.index) {
            case 0:
                // Callers hold these numbers. Inserting a case before the default shifts every
                // later index and changes what existing callers receive.
                return ComposableSingletons$AppSettingsScreenKt.SystemUpdateIconContent(composer, intValue);
            case 1:
                return ComposableSingletons$AppSettingsScreenKt.CheckUpdateSummaryContent(composer, intValue);
            case 2:
                return ComposableSingletons$AppSettingsScreenKt.RefreshIconContent(composer, intValue);
            case 3:
                return ComposableSingletons$AppSettingsScreenKt.UpdateSummaryContent(composer, intValue);
            case 4:
                return ComposableSingletons$AppSettingsScreenKt.UpdateStatusIconContent(composer, intValue);
            case 5:
                return ComposableSingletons$AppSettingsScreenKt.UpdateTextContent(composer, intValue);
            case 6:
                return ComposableSingletons$AppSettingsScreenKt.UpdateSourceLabelContent(composer, intValue);
            case 7:
                return ComposableSingletons$AppSettingsScreenKt.UpdateTrackLabelContent(composer, intValue);
            case 8:
                // The language label and text sit at 8 and 9, but the language icon is at 14, so
                // icon indices here do not follow their labels.
                return ComposableSingletons$AppSettingsScreenKt.LanguageLabelContent(composer, intValue);
            case 9:
                return ComposableSingletons$AppSettingsScreenKt.LanguageTextContent(composer, intValue);
            case 10:
                return ComposableSingletons$AppSettingsScreenKt.SilentInstallMethodTextContent(composer, intValue);
            case 11:
                return ComposableSingletons$AppSettingsScreenKt.EnableNotificationTextContent(composer, intValue);
            case 12:
                return ComposableSingletons$AppSettingsScreenKt.DisableNotificationTextContent(composer, intValue);
            case 13:
                return ComposableSingletons$AppSettingsScreenKt.AppVersionTitleContent(composer, intValue);
            case 14:
                return ComposableSingletons$AppSettingsScreenKt.LanguageIconContent(composer, intValue);
            case 15:
                return ComposableSingletons$AppSettingsScreenKt.CacheSizeTextContent(composer, intValue);
            case 16:
                return ComposableSingletons$AppSettingsScreenKt.CacheIconContent(composer, intValue);
            case 17:
                return ComposableSingletons$AppSettingsScreenKt.ClearCacheTextContent(composer, intValue);
            case 18:
                // 18 is the last app settings entry; the next index switches holder.
                return ComposableSingletons$AppSettingsScreenKt.ShieldIconContent(composer, intValue);
            case 19:
                // From 19, the core settings singletons follow: top bar title and back icon, then
                // the section, item, toggle and action parts.
                return ComposableSingletons$CoreSettingsScreenKt.topBarTitle(composer, intValue);
            case 20:
                return ComposableSingletons$CoreSettingsScreenKt.backIcon(composer, intValue);
            case 21:
                return ComposableSingletons$CoreSettingsScreenKt.sectionTitle(composer, intValue);
            case 22:
                return ComposableSingletons$CoreSettingsScreenKt.sectionIcon(composer, intValue);
            case 23:
                return ComposableSingletons$CoreSettingsScreenKt.itemTitle(composer, intValue);
            case 24:
                return ComposableSingletons$CoreSettingsScreenKt.itemIcon(composer, intValue);
            case 25:
                return ComposableSingletons$CoreSettingsScreenKt.itemSummary(composer, intValue);
            case 26:
                return ComposableSingletons$CoreSettingsScreenKt.toggleTitle(composer, intValue);
            case 27:
                return ComposableSingletons$CoreSettingsScreenKt.toggleIcon(composer, intValue);
            case 28:
                return ComposableSingletons$CoreSettingsScreenKt.actionTitle(composer, intValue);
            // The default takes 29 and any unlisted value, so index 42 or -1 also returns
            // actionIcon.
            default:
                return ComposableSingletons$CoreSettingsScreenKt.actionIcon(composer, intValue);
        }
    }
}
