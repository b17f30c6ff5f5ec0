/*
 * Routes one l_2 argument by kind: 0 and 3 pass a Boolean to helper functions, 1 calls the
 * callback directly, and 2 runs the callback and folds its result into shared o_2 state.
 */
package io.nekohasekai.sfa.compose.screen.lines;

import io.nekohasekai.sfa.compose.shared.AppSelectionComponentsKt;

import j3.h_2;
import j3.m_2;
import j3.o_2;

import wd.l_2;

public final class LinesMultiCallback implements l_2 {
    public final int kind;

    public LinesMultiCallback(l_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public final l_2 callback;

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return LinesSceneKt.invokeBoolCallback(this.callback, (Boolean) value);
            case 1:
                l_2 action = this.callback;
                ((Long) value).longValue();
                return action.invoke(value);
            case 2:
                h_2 snapshot = (h_2) this.callback.invoke((m_2) value);
                // o_2.c serves as the lock, so concurrent callers cannot interleave reading and
                // replacing o_2.d.
                synchronized (o_2.c) {
                    o_2.d = o_2.d.e(snapshot.g());
                }
                return snapshot;
            default:
                return AppSelectionComponentsKt.j(this.callback, (Boolean) value);
        }
    }
}
