/*
 * A no-argument action that forwards its stored callback and Function1 to one of four targets.
 * Kinds 0 and 1 go to the IndexSceneKt confirm and dismiss actions, kind 2 to
 * IconSelectionDialogKt, and any other kind to IconSelectionScreenKt. Both values are passed as
 * callback then scope, the reverse of the constructor order.
 */
package io.nekohasekai.sfa.compose.screen.index;

import io.nekohasekai.sfa.compose.screen.profile.IconSelectionDialogKt;
import io.nekohasekai.sfa.compose.screen.profile.IconSelectionScreenKt;

import wd.Function0;
import wd.Function1;

public final class IndexSlotAction implements Function0 {

    public final int kind;
    public final Function1 scope;
    public final Function0 callback;

    /**
     * kind is not checked, so any value outside 0 to 2 reaches the icon screen action.
     */
    public IndexSlotAction(Function1 scope, Function0 callback, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int kindValue = this.kind;
        switch (kindValue) {
            case 0:
                return IndexSceneKt.selectionConfirmAction(this.callback, this.scope);
            case 1:
                return IndexSceneKt.selectionDismissAction(this.callback, this.scope);
            case 2:
                return IconSelectionDialogKt.iconDialogAction(this.callback, this.scope);
            default:
                return IconSelectionScreenKt.iconScreenAction(this.callback, this.scope);
        }
    }
}
