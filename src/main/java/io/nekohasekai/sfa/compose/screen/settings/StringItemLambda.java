/*
 * Holds one String and shows it through a labelContent function chosen by kind: app settings (0),
 * core settings (1), mirror screen (2) or privilege settings (any other value).
 */
package io.nekohasekai.sfa.compose.screen.settings;

public final class StringItemLambda implements wd.p_2 {
    public final String text;
    // Selects which body invoke() runs.
    public final int kind;

    /**
     * The text is stored as given, so a null reaches labelContent unchanged.
     */
    public StringItemLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Unboxing the second argument throws NullPointerException on null.
                return AppSettingsScreenKt.labelContent(this.text, (x2.m_2) first, ((Integer) second).intValue());
            case 1:
                return CoreSettingsScreenKt.labelContent(this.text, (x2.m_2) first, ((Integer) second).intValue());
            case 2:
                return FDroidMirrorScreenKt.labelContent(this.text, (x2.m_2) first, ((Integer) second).intValue());
            default:
                return PrivilegeSettingsScreenKt.labelContent(this.text, (x2.m_2) first, ((Integer) second).intValue());
        }
    }
}
