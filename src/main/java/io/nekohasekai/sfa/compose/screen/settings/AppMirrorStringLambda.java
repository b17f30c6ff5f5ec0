/*
 * Routes a String callback to one of two screens' onStateTextChanged, passing both stored states
 * along with the text. Kind 0 picks the app screen and every other value picks the mirror screen.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import x2.y0_2;

public final class AppMirrorStringLambda implements wd.l_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final y0_2 firstState;
    public final y0_2 secondState;

    public AppMirrorStringLambda(y0_2 firstState, y0_2 secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The value is cast to String, so a non-String argument throws ClassCastException,
                // while null passes the cast unchanged.
                return AppSettingsScreenKt.onStateTextChanged(this.firstState, this.secondState, (String) value);
            default:
                return FDroidMirrorScreenKt.onStateTextChanged(this.firstState, this.secondState, (String) value);
        }
    }
}
