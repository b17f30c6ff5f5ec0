/*
 * One zero-argument action type covers fifteen handler actions across seven screen classes. Every
 * target takes just the stored f7.l_2 handler, so kind alone decides what runs. Kinds 0 to 13 each
 * map to one call, and any other value, including 14 and negatives, runs
 * SettingsScreenKt.handlerSelectAction.
 */
package io.nekohasekai.sfa.compose.screen.settings;

public final class SettingsStateAction implements wd.a_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final f7.l_2 handler;

    /**
     * kind is not range-checked, so a misnumbered action silently runs handlerSelectAction rather
     * than failing.
     */
    public SettingsStateAction(f7.l_2 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AppSettingsScreenKt.handlerAction(this.handler);
            case 1:
                return AppSettingsScreenKt.handlerBackAction(this.handler);
            case 2:
                return CoreSettingsScreenKt.handlerAction(this.handler);
            case 3:
                return FDroidMirrorScreenKt.handlerAction(this.handler);
            case 4:
                return PrivilegeSettingsScreenKt.handlerAction(this.handler);
            case 5:
                return PrivilegeSettingsScreenKt.handlerOpenAction(this.handler);
            case 6:
                return PrivilegeSettingsScreenKt.handlerBackAction(this.handler);
            case 7:
                return ProfileOverrideScreenKt.handlerAction(this.handler);
            case 8:
                return ProfileOverrideScreenKt.handlerBackAction(this.handler);
            case 9:
                return ServiceSettingsScreenKt.handlerAction(this.handler);
            case 10:
                return SettingsScreenKt.handlerAction(this.handler);
            case 11:
                return SettingsScreenKt.handlerOpenAction(this.handler);
            case 12:
                return SettingsScreenKt.handlerBackAction(this.handler);
            case 13:
                return SettingsScreenKt.handlerShowAction(this.handler);
            default:
                return SettingsScreenKt.handlerSelectAction(this.handler);
        }
    }
}
