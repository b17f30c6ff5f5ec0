/*
 * Passes a String from a one-argument callback, with one stored state, to onStateStringChanged on
 * the mirror screen for kind 0 or the privilege settings screen for any other kind.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import x2.y0_2;

public final class StringLookupLambda implements wd.l_2 {
    // Selects which body invoke() runs.
    public final int kind;
    public final y0_2 state;

    public StringLookupLambda(y0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // A non-String value fails the cast with ClassCastException, while null passes it.
                return FDroidMirrorScreenKt.onStateStringChanged(this.state, (String) value);
            default:
                return PrivilegeSettingsScreenKt.onStateStringChanged(this.state, (String) value);
        }
    }
}
