/*
 * Needs nothing but a kind. invoke() runs the no-argument defaultAction of the app settings screen
 * (0), the privilege screen (1) or, for any other value, the profile override screen.
 */
package io.nekohasekai.sfa.compose.screen.settings;

public final class DefaultSettingsAction implements wd.a_2 {
    // Selects which body invoke() runs.
    public final int kind;

    public DefaultSettingsAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AppSettingsScreenKt.defaultAction();
            case 1:
                return PrivilegeSettingsScreenKt.defaultAction();
            default:
                return ProfileOverrideScreenKt.defaultAction();
        }
    }
}
