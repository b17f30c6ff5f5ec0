/*
 * Receives a toggle's Boolean value and forwards it, together with the bound ie.y_2, y0_2 and
 * wd.l_2 values, to the app or service settings toggle function picked by selector, returning that
 * function's result.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import x2.y0_2;

public final class SettingsToggleHandler implements wd.l_2 {
    // Chooses which screen callback runs.
    public final int selector;
    public final ie.y_2 primary;
    public final y0_2 secondary;
    public final wd.l_2 onChange;

    public SettingsToggleHandler(ie.y_2 primary, y0_2 secondary, wd.l_2 onChange, int selector) {
        this.selector = selector;
        this.primary = primary;
        this.secondary = secondary;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object value) {
        int selector = this.selector;
        // The argument must be a non-null Boolean: another type throws ClassCastException, and
        // null throws NullPointerException on unboxing.
        boolean checked = ((Boolean) value).booleanValue();
        switch (selector) {
            case 0:
                return AppSettingsScreenKt.appSettingsToggleAction(primary, secondary, onChange, checked);
            default:
                return ServiceSettingsScreenKt.serviceSettingsToggleAction(primary, secondary, onChange, checked);
        }
    }
}
