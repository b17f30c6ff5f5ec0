/*
 * Holds only a Context and runs one of seven zero-argument actions spread over the app, core,
 * service and general settings screens. Kinds 0 to 5 name one action each, and every other value,
 * for example 6 or 9, runs shareContextAction.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import android.content.Context;

public final class ContextActionLambda implements wd.a_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final Context context;

    /**
     * Stores a reference to the Context, keeping it reachable for as long as this object is.
     */
    public ContextActionLambda(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AppSettingsScreenKt.openContextAction(this.context);
            case 1:
                return AppSettingsScreenKt.launchContextAction(this.context);
            case 2:
                return CoreSettingsScreenKt.contextAction(this.context);
            case 3:
                return ServiceSettingsScreenKt.contextAction(this.context);
            case 4:
                return SettingsScreenKt.openContextAction(this.context);
            case 5:
                return SettingsScreenKt.launchContextAction(this.context);
            default:
                return SettingsScreenKt.shareContextAction(this.context);
        }
    }
}
