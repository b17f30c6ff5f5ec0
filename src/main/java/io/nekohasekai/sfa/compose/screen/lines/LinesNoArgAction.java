/*
 * Turns a stored l_2 callback into a no-argument action. Kind 0 hands it to
 * LinesSceneKt.dismissDialog, kind 1 to cancelDialog, and any other kind to
 * RegisterSceneKt.registerAction.
 */
package io.nekohasekai.sfa.compose.screen.lines;

import io.nekohasekai.sfa.compose.screen.register.RegisterSceneKt;

import wd.a_2;
import wd.l_2;

public final class LinesNoArgAction implements a_2 {
    public final int kind;

    public LinesNoArgAction(l_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public final l_2 callback;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LinesSceneKt.dismissDialog(this.callback);
            case 1:
                return LinesSceneKt.cancelDialog(this.callback);
            default:
                return RegisterSceneKt.registerAction(this.callback);
        }
    }
}
