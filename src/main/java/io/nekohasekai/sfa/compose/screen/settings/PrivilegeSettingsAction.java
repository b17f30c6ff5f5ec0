/*
 * Holds two y0_2 values and, when invoked, hands both to one of two PrivilegeSettingsScreenKt
 * functions chosen by selector, returning whatever that function returns.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import x2.y0_2;

public final class PrivilegeSettingsAction implements wd.a_2 {
    // Chooses which screen callback runs.
    public final int selector;
    public final y0_2 primary;
    public final y0_2 secondary;

    public PrivilegeSettingsAction(y0_2 primary, y0_2 secondary, int selector) {
        this.selector = selector;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        // Only 0 reaches privilegeStatesAction; every other value, negative ones included, falls
        // through to otherPrivilegeStatesAction.
        switch (selector) {
            case 0:
                return PrivilegeSettingsScreenKt.privilegeStatesAction(primary, secondary);
            default:
                return PrivilegeSettingsScreenKt.otherPrivilegeStatesAction(primary, secondary);
        }
    }
}
