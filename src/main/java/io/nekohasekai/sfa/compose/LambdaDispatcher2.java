/*
 * Maps a two-argument invoke() onto one of fourteen content functions, from MainActivity and
 * several screen files, that each take a boolean, a composer and an int. The index and the boolean
 * are set once in the constructor and never change, so an instance always calls the same target
 * with the same flag. Only the composer and the int vary from call to call.
 */
package io.nekohasekai.sfa.compose;

import io.nekohasekai.sfa.compose.screen.account.AccountSettingsSceneKt;
import io.nekohasekai.sfa.compose.screen.login.LoginSceneKt;
import io.nekohasekai.sfa.compose.screen.profileoverride.PerAppProxyScreenKt;
import io.nekohasekai.sfa.compose.screen.register.RegisterSceneKt;
import io.nekohasekai.sfa.compose.screen.settings.ProfileOverrideScreenKt;

import x2.m_2;

import wd.p_2;

public final class LambdaDispatcher2 implements p_2 {
    public final int index;
    public final boolean enabled;

    public LambdaDispatcher2(int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        // The first argument must be an m_2 and the second an Integer; a null second argument
        // throws NullPointerException when it is unboxed.
        m_2 composer = (m_2) obj;
        int intValue = (Integer) obj2;
        switch (index) {
            case 0:
                return MainActivity.enabledStateContent(enabled, composer, intValue);
            // Cases 3 to 6 all call PerAppProxyScreenKt and cases 8 to 12 call
            // ProfileOverrideScreenKt, each with the same three arguments in the same order.
            case 1:
                return AccountSettingsSceneKt.accountSettingsContent(enabled, composer, intValue);
            case 2:
                return LoginSceneKt.loginStateContent(enabled, composer, intValue);
            case 3:
                return PerAppProxyScreenKt.perAppProxyEnabledContent(enabled, composer, intValue);
            case 4:
                return PerAppProxyScreenKt.perAppProxyBypassContent(enabled, composer, intValue);
            case 5:
                return PerAppProxyScreenKt.perAppProxyIconContent(enabled, composer, intValue);
            case 6:
                return PerAppProxyScreenKt.perAppProxyLabelContent(enabled, composer, intValue);
            case 7:
                return RegisterSceneKt.registerLoadingContent(enabled, composer, intValue);
            case 8:
                return ProfileOverrideScreenKt.overrideEnabledContent(enabled, composer, intValue);
            case 9:
                return ProfileOverrideScreenKt.overrideTitleContent(enabled, composer, intValue);
            case 10:
                return ProfileOverrideScreenKt.overrideSwitchContent(enabled, composer, intValue);
            case 11:
                return ProfileOverrideScreenKt.overrideIconContent(enabled, composer, intValue);
            case 12:
                return ProfileOverrideScreenKt.overrideLabelContent(enabled, composer, intValue);
            // Index 13 and any value not matched above, such as -1 or 20, land here and call
            // overrideSummaryContent.
            default:
                return ProfileOverrideScreenKt.overrideSummaryContent(enabled, composer, intValue);
        }
    }
}
