/*
 * Lets ten small composable slots of the connections screen share one two-argument callback: the
 * menu, sort, state and filter item texts and icons, the count text, and the navigation icon. The
 * tag is kept in switching_field. invoke unboxes the change mask, casts the single captured object
 * and calls the selected ConnectionsScreenKt function.
 */
package io.nekohasekai.sfa.compose.screen.connections;

import runtime.Holder;

public final class ConnectionsScreenLambda implements functions.Function2 {
    public final Object f$0;
    public final int switching_field;

    /**
     * captured must be a Holder for tags 0 to 8 and a Function0 for every other value, because the
     * default branch draws the navigation icon from it.
     */
    public ConnectionsScreenLambda(int classId, Object captured) {
        this.switching_field = classId;
        this.f$0 = captured;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int classId = this.switching_field;
        int intValue = ((Integer) changed).intValue();
        Object captured = this.f$0;
        runtime.Composer typedComposer = (runtime.Composer) composer;
        switch (classId) {
            case 0:
                return ConnectionsScreenKt.menuItemText((Holder) captured, typedComposer, intValue);
            case 1:
                return ConnectionsScreenKt.menuItemIcon((Holder) captured, typedComposer, intValue);
            case 2:
                return ConnectionsScreenKt.sortItemText((Holder) captured, typedComposer, intValue);
            case 3:
                return ConnectionsScreenKt.sortItemIcon((Holder) captured, typedComposer, intValue);
            case 4:
                return ConnectionsScreenKt.stateItemText((Holder) captured, typedComposer, intValue);
            case 5:
                return ConnectionsScreenKt.stateItemIcon((Holder) captured, typedComposer, intValue);
            case 6:
                return ConnectionsScreenKt.filterItemText((Holder) captured, typedComposer, intValue);
            case 7:
                return ConnectionsScreenKt.filterItemIcon((Holder) captured, typedComposer, intValue);
            case 8:
                return ConnectionsScreenKt.countText((Holder) captured, typedComposer, intValue);
            default:
                return ConnectionsScreenKt.navigationIcon((functions.Function0) captured, typedComposer, intValue);
        }
    }
}
