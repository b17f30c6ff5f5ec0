/*
 * Routes a two-argument invoke() to one of eight button content functions for dialogs and screens.
 * It passes the a_2 action fixed at construction along with the composer and int of the call.
 * Several screen classes share this one type, and their instances differ only by index.
 */
package io.nekohasekai.sfa.compose.base;

import io.nekohasekai.sfa.compose.screen.configuration.NewProfileScreenKt;
import io.nekohasekai.sfa.compose.screen.log.LogScreenKt;
import io.nekohasekai.sfa.compose.screen.privilegesettings.PrivilegeSettingsManageScreenKt;
import io.nekohasekai.sfa.compose.screen.profile.EditProfileScreenKt;
import io.nekohasekai.sfa.compose.screen.profile.IconSelectionScreenKt;

import x2.m_2;

import wd.a_2;
import wd.p_2;

public final class ArgLambdaDispatcher implements p_2 {
    public final int index;
    public final a_2 action;

    public ArgLambdaDispatcher(int index, a_2 action) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        // The casts throw ClassCastException for a first argument that is not an m_2, and
        // NullPointerException for a null second one.
        m_2 composer = (m_2) obj;
        int intValue = (Integer) obj2;
        switch (index) {
            case 0:
                return SelectableMessageDialogKt.dismissButtonContent(action, composer, intValue);
            case 1:
                return NewProfileScreenKt.navigationIconContent(action, composer, intValue);
            case 2:
                return NewProfileScreenKt.actionButtonContent(action, composer, intValue);
            case 3:
                return LogScreenKt.logActionButtonContent(action, composer, intValue);
            case 4:
                return PrivilegeSettingsManageScreenKt.manageActionContent(action, composer, intValue);
            case 5:
                return EditProfileScreenKt.editBackContent(action, composer, intValue);
            case 6:
                return EditProfileScreenKt.editSaveContent(action, composer, intValue);
            // Index 7 and any index outside 0 to 6 call iconBackContent; index 9, for instance,
            // does too.
            default:
                return IconSelectionScreenKt.iconBackContent(action, composer, intValue);
        }
    }
}
