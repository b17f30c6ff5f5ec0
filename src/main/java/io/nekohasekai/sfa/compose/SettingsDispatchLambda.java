/*
 * Renders MainActivity's prompt content for kind 0 and its menu content for any other kind. Either
 * way it passes the single captured MutableState along with the Composer and the unboxed change
 * mask.
 */
package io.nekohasekai.sfa.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class SettingsDispatchLambda implements Function2 {
    public final int kind;
    public final MutableState state;

    public SettingsDispatchLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return MainActivity.promptContent(this.state, (Composer) composer, ((Integer) changed).intValue());
            default:
                return MainActivity.menuContent(this.state, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
