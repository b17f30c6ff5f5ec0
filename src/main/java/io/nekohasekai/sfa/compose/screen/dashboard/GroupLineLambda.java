/*
 * Replays a row for one group or one server line. The first constructor always sets case 2 and
 * stores a UserServerLine with its URL test status, for the index scene's server line item. The
 * second takes the case index from the caller and stores a Group with a Function0 in statusArg,
 * forwarded to the groups card item (0) or groups screen item (1). invoke casts line and statusArg
 * back to those types and passes the callbacks in each callee's own order.
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import io.nekohasekai.sfa.compose.model.Group;
import io.nekohasekai.sfa.compose.screen.dashboard.groups.GroupsScreenKt;
import io.nekohasekai.sfa.compose.screen.index.IndexSceneKt;
import io.nekohasekai.sfa.compose.screen.index.SelectedLineUrlTestStatus;
import io.nekohasekai.sfa.utils.UserServerLine;

import wd.Function0;
import wd.Function1;
import wd.Function2;

import x2.Composer;

public final class GroupLineLambda implements Function2 {
    // Selects which lambda body invoke() runs
    public final int caseIndex;
    /**
     * Holds either a Group or a UserServerLine, depending on the constructor.
     */
    public final Object line;
    public final boolean enabled;
    public final Function0 actionFn;
    public final Function1 contentFn;
    /**
     * A SelectedLineUrlTestStatus in case 2, a Function0 in the group cases.
     */
    public final Object statusArg;
    public final int index;

    public GroupLineLambda(UserServerLine line, SelectedLineUrlTestStatus statusArg, boolean enabled, Function1 contentFn, Function0 actionFn, int index) {
        this.caseIndex = 2;
        this.line = line;
        this.statusArg = statusArg;
        this.enabled = enabled;
        this.contentFn = contentFn;
        this.actionFn = actionFn;
        this.index = index;
    }

    /**
     * caseIndex must be 0 or 1; a value of 2 or more sends the Group into the default branch,
     * where the UserServerLine cast throws.
     */
    public GroupLineLambda(Group group, boolean enabled, Function0 actionFn, Function1 contentFn, Function0 statusArg, int index, int caseIndex) {
        this.caseIndex = caseIndex;
        this.line = group;
        this.enabled = enabled;
        this.actionFn = actionFn;
        this.contentFn = contentFn;
        this.statusArg = statusArg;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0: {
                Group group = (Group) line;
                Function0 statusArg = (Function0) this.statusArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The group calls take actionFn before contentFn, then statusArg and index.
                return GroupsCardKt.groupItemRestart(group, enabled, actionFn, contentFn, statusArg, index, composer, changed);
            }
            case 1: {
                Group group = (Group) line;
                Function0 statusArg = (Function0) this.statusArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return GroupsScreenKt.groupScreenItemRestart(group, enabled, actionFn, contentFn, statusArg, index, composer, changed);
            }
            default: {
                UserServerLine line = (UserServerLine) this.line;
                SelectedLineUrlTestStatus statusArg = (SelectedLineUrlTestStatus) this.statusArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The server line call takes the status second and contentFn before actionFn, the
                // reverse of the group calls.
                return IndexSceneKt.serverLineItemRestart(line, statusArg, enabled, contentFn, actionFn, index, composer, changed);
            }
        }
    }
}
