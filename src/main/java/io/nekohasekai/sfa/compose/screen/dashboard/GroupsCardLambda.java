/*
 * Supplies the body of a group card or groups screen block as a Function3. invoke casts the
 * receiver to the r1.y_2 layout scope, unboxes the changed value and forwards both with the header
 * action, enabled flag, group, action callback and content callback. Case 0 targets
 * groupCardContent, and every other index targets groupScreenContent with the same argument order.
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import io.nekohasekai.sfa.compose.model.Group;
import io.nekohasekai.sfa.compose.screen.dashboard.groups.GroupsScreenKt;

import r1.y_2;

import wd.Function0;
import wd.Function1;
import wd.Function3;

import x2.Composer;

public final class GroupsCardLambda implements Function3 {
    // Selects which lambda body invoke() runs
    public final int caseIndex;
    /**
     * Passed first in both calls, ahead of the enabled flag.
     */
    public final Function0 headerAction;
    public final boolean enabled;
    public final Group group;
    public final Function0 actionFn;
    public final Function1 contentFn;

    public GroupsCardLambda(Function0 headerAction, boolean enabled, Group group, Function0 actionFn, Function1 contentFn, int caseIndex) {
        this.caseIndex = caseIndex;
        this.headerAction = headerAction;
        this.enabled = enabled;
        this.group = group;
        this.actionFn = actionFn;
        this.contentFn = contentFn;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0: {
                y_2 layoutScope = (y_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return GroupsCardKt.groupCardContent(headerAction, enabled, group, actionFn, contentFn, layoutScope, composer, changed);
            }
            // Every index other than 0 ends here.
            default: {
                y_2 layoutScope = (y_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return GroupsScreenKt.groupScreenContent(headerAction, enabled, group, actionFn, contentFn, layoutScope, composer, changed);
            }
        }
    }
}
