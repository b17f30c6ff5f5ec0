/*
 * Receives a checked state and forwards it, together with a captured coroutine scope and model, to
 * the update, notification or core toggle handler chosen by index.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import ie.y_2;
import wd.l_2;
import x2.y0_2;

public final class SettingsToggleLambda implements l_2 {
    public final int index;
    public final y_2 coroutineScope;
    public final y0_2 screenModel;

    public SettingsToggleLambda(y_2 coroutineScope, y0_2 screenModel, int index) {
        this.index = index;
        this.coroutineScope = coroutineScope;
        this.screenModel = screenModel;
    }

    @Override
    public final Object invoke(Object checked) {
        // Index 0 is update and 1 is notification; 2 and any other value reach onToggleChange. In
        // every branch, a null checked throws NullPointerException on unboxing.
        switch (this.index) {
            case 0:
                return AppSettingsScreenKt.onUpdateToggle(this.coroutineScope, this.screenModel, ((Boolean) checked).booleanValue());
            case 1:
                return AppSettingsScreenKt.onNotificationToggle(this.coroutineScope, this.screenModel, ((Boolean) checked).booleanValue());
            default:
                return CoreSettingsScreenKt.onToggleChange(this.coroutineScope, this.screenModel, ((Boolean) checked).booleanValue());
        }
    }
}
