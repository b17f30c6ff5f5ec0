/*
 * Serves as a shared Function2 for list-like rows: content and callback are stored loosely typed
 * and cast per case. Cases 0 and 1 treat content as a List and the callback as a Function1,
 * forwarding to the groups card or groups screen item list. Any other index treats content as a
 * ProfileIcon and the callback as a Function0, for an icon option in the icon selection dialog.
 * label, enabled and indexArg keep the same position in all three calls.
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import io.nekohasekai.sfa.compose.screen.dashboard.groups.GroupsScreenKt;
import io.nekohasekai.sfa.compose.screen.profile.IconSelectionDialogKt;
import io.nekohasekai.sfa.compose.util.ProfileIcon;

import java.util.List;

import wd.Function0;
import wd.Function1;
import wd.Function2;

import x2.Composer;

import hd.Function;

public final class GroupIconLambda implements Function2 {
    // Selects which lambda body invoke() runs
    public final int caseIndex;
    /**
     * A List for cases 0 and 1, a ProfileIcon otherwise.
     */
    public final Object content;
    public final String label;
    public final boolean enabled;
    /**
     * Kept as the common Function supertype because the case decides between Function1 and
     * Function0.
     */
    public final Function callback;
    public final int indexArg;

    public GroupIconLambda(Object content, String label, boolean enabled, Function callback, int indexArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.label = label;
        this.enabled = enabled;
        this.callback = callback;
        this.indexArg = indexArg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0: {
                // A null content passes this cast; a value of another type throws
                // ClassCastException.
                List list = (List) content;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return GroupsCardKt.groupItemListRestart(list, label, enabled, callback, indexArg, composer, changed);
            }
            case 1: {
                List list = (List) content;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return GroupsScreenKt.groupScreenItemListRestart(list, label, enabled, callback, indexArg, composer, changed);
            }
            // Taken for every index except 0 and 1.
            default: {
                ProfileIcon icon = (ProfileIcon) content;
                Function0 callback = (Function0) this.callback;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return IconSelectionDialogKt.iconOptionRestart(icon, label, enabled, callback, indexArg, composer, changed);
            }
        }
    }
}
