/*
 * Supplies an initial value on demand. Kind 0 asks BoardActivity for its counter state, and any
 * other kind asks MainActivity for its initial state.
 */
package io.nekohasekai.sfa.compose;

import kotlin.jvm.functions.Function0;

public final class EntryPointAction implements Function0 {
    public final int kind;

    public EntryPointAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BoardActivity.createCounterState();
            default:
                return MainActivity.createInitialState();
        }
    }
}
