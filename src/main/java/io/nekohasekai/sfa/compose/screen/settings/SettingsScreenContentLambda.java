/*
 * Captures one item handler and an index. On invoke with a composer and an integer, it passes the
 * handler to whichever content function that index selects across six settings screens.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import f7.l_2;
import wd.p_2;

// Top bar (even index) and body (odd index) content of each settings screen.
public final class SettingsScreenContentLambda implements p_2 {
    public final int index;
    /**
     * The same handler object reaches whichever function the index picks, top bar or body alike.
     */
    public final l_2 itemHandler;

    /**
     * For screen k, in the order app, core, F-Droid mirror, privilege, profile override, service,
     * use 2k for the top bar and 2k + 1 for the body. For example, privilege is k = 3, which gives
     * 6 and 7.
     */
    public SettingsScreenContentLambda(l_2 itemHandler, int index) {
        this.index = index;
        this.itemHandler = itemHandler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        x2.m_2 composer = (x2.m_2) composerArg;
        int intValue = (Integer) changedArg;
        switch (this.index) {
            case 0:
                return AppSettingsScreenKt.appSettingsTopBar(this.itemHandler, composer, intValue);
            case 1:
                return AppSettingsScreenKt.appSettingsBody(this.itemHandler, composer, intValue);
            case 2:
                return CoreSettingsScreenKt.coreSettingsTopBar(this.itemHandler, composer, intValue);
            case 3:
                return CoreSettingsScreenKt.coreSettingsBody(this.itemHandler, composer, intValue);
            case 4:
                return FDroidMirrorScreenKt.fDroidMirrorTopBar(this.itemHandler, composer, intValue);
            case 5:
                return FDroidMirrorScreenKt.fDroidMirrorBody(this.itemHandler, composer, intValue);
            case 6:
                return PrivilegeSettingsScreenKt.privilegeSettingsTopBar(this.itemHandler, composer, intValue);
            case 7:
                return PrivilegeSettingsScreenKt.privilegeSettingsBody(this.itemHandler, composer, intValue);
            case 8:
                return ProfileOverrideScreenKt.profileOverrideTopBar(this.itemHandler, composer, intValue);
            case 9:
                return ProfileOverrideScreenKt.profileOverrideBody(this.itemHandler, composer, intValue);
            case 10:
                return ServiceSettingsScreenKt.serviceSettingsTopBar(this.itemHandler, composer, intValue);
            // Index 11 and every unlisted value, such as 12 or -1, reach serviceSettingsBody.
            default:
                return ServiceSettingsScreenKt.serviceSettingsBody(this.itemHandler, composer, intValue);
        }
    }
}
