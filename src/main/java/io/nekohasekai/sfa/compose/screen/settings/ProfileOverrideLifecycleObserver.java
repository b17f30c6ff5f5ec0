/*
 * Implements v_2 by passing each source and event given to j straight to onLifecycleEvent; it
 * keeps no state.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.x;

public final class ProfileOverrideLifecycleObserver implements v_2 {
    @Override
    public final void j(x source, o_2 event) {
        ProfileOverrideScreenKt.onLifecycleEvent(source, event);
    }
}
