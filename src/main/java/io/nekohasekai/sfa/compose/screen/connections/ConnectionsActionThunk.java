/*
 * Packages a ScreenModel and an int tag into a no-argument callback. Each invoke sends the same
 * ScreenModel to one of ten static open or close helpers, for the details dialog, item menu, sort
 * menu, state menu or search, and returns that helper's result.
 */
package io.nekohasekai.sfa.compose.screen.connections;

import runtime.ScreenModel;

public final class ConnectionsActionThunk implements functions.Function0 {
    public final int $r8$classId;
    public final ScreenModel f$0;

    public ConnectionsActionThunk(ScreenModel screenModel, int classId) {
        this.$r8$classId = classId;
        this.f$0 = screenModel;
    }

    @Override
    public final Object invoke() {
        int classId = this.$r8$classId;
        ScreenModel screenModel = this.f$0;
        switch (classId) {
            case 0:
                return ConnectionDetailsScreenKt.openDialog(screenModel);
            case 1:
                return ConnectionDetailsScreenKt.closeDialog(screenModel);
            case 2:
                return ConnectionItemKt.openMenu(screenModel);
            case 3:
                return ConnectionItemKt.closeMenu(screenModel);
            case 4:
                return ConnectionsScreenKt.openSortMenu(screenModel);
            case 5:
                return ConnectionsScreenKt.closeSortMenu(screenModel);
            case 6:
                return ConnectionsScreenKt.openStateMenu(screenModel);
            case 7:
                return ConnectionsScreenKt.closeStateMenu(screenModel);
            case 8:
                return ConnectionsScreenKt.openSearch(screenModel);
            // classId is not range-checked, so any value outside 0 to 8, including negatives,
            // falls through to closeSearch.
            default:
                return ConnectionsScreenKt.closeSearch(screenModel);
        }
    }
}
