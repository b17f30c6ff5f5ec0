/*
 * Wraps a composable body that takes two booleans in a Function2 that the runtime calls with a
 * Composer and a change mask. kind picks among a MainActivity body, a profile override body and a
 * settings body.
 */
package io.nekohasekai.sfa.compose;

import androidx.compose.runtime.Composer;

import io.nekohasekai.sfa.compose.screen.settings.ProfileOverrideScreenKt;
import io.nekohasekai.sfa.compose.screen.settings.SettingsScreenKt;

import kotlin.jvm.functions.Function2;

public final class BooleanScreenLambda implements Function2 {
    public final int kind;
    public final boolean showTitle;
    public final boolean compact;

    public BooleanScreenLambda(int kind, boolean showTitle, boolean compact) {
        this.kind = kind;
        this.showTitle = showTitle;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The change mask arrives boxed as an Integer and is unboxed before forwarding, so a null
        // mask throws. Any kind other than 0 or 1 uses settingsItemContent.
        switch (this.kind) {
            case 0:
                return MainActivity.serviceStatusContent(this.showTitle, this.compact, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ProfileOverrideScreenKt.overrideActions(this.showTitle, this.compact, (Composer) composer, ((Integer) changed).intValue());
            default:
                return SettingsScreenKt.settingsItemContent(this.showTitle, this.compact, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
