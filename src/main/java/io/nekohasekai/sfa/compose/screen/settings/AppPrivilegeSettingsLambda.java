/*
 * Defers one of two dialog functions until invoked with a composer and an integer: index 0 calls
 * appSettingsDialog and every other index calls privilegeSettingsDialog. The three captured models
 * are passed on in the same order they were given.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import wd.p_2;
import x2.y0_2;

public final class AppPrivilegeSettingsLambda implements p_2 {
    public final int index;
    public final y0_2 screenModel;
    public final y0_2 screenModel2;
    public final y0_2 screenModel3;

    /**
     * The index comes last here but selects the dialog. For example, index 1, or any other nonzero
     * value, reaches privilegeSettingsDialog.
     */
    public AppPrivilegeSettingsLambda(y0_2 screenModel, y0_2 screenModel2, y0_2 screenModel3, int index) {
        this.index = index;
        this.screenModel = screenModel;
        this.screenModel2 = screenModel2;
        this.screenModel3 = screenModel3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        x2.m_2 composer = (x2.m_2) composerArg;
        int intValue = (Integer) changedArg;
        switch (this.index) {
            case 0:
                return AppSettingsScreenKt.appSettingsDialog(this.screenModel, this.screenModel2, this.screenModel3, composer, intValue);
            default:
                return PrivilegeSettingsScreenKt.privilegeSettingsDialog(this.screenModel, this.screenModel2, this.screenModel3, composer, intValue);
        }
    }
}
