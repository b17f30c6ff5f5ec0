/*
 * Replays one of four group header or toggle calls, two for the groups card and two for the groups
 * screen, with the captured group, enabled flag and action callback. invoke unboxes the changed
 * value before switching, so every branch passes the same five arguments in the same order. Any
 * caseIndex outside 0 to 2 selects the screen toggle.
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import io.nekohasekai.sfa.compose.model.Group;
import io.nekohasekai.sfa.compose.screen.dashboard.groups.GroupsScreenKt;

import wd.Function0;
import wd.Function2;

import x2.Composer;

public final class GroupActionLambda implements Function2 {
    // Selects which lambda body invoke() runs
    public final int caseIndex;
    public final Group group;
    public final boolean enabled;
    public final Function0 actionFn;

    public GroupActionLambda(Group group, boolean enabled, Function0 actionFn, int caseIndex) {
        this.caseIndex = caseIndex;
        this.group = group;
        this.enabled = enabled;
        this.actionFn = actionFn;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer and changed value are cast once up front because every branch passes them
        // the same way; a null changed value throws before any branch runs.
        int selector = caseIndex;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (selector) {
            case 0:
                return GroupsCardKt.groupHeaderRestart(group, enabled, actionFn, composer, changed);
            case 1:
                return GroupsCardKt.groupToggleRestart(group, enabled, actionFn, composer, changed);
            case 2:
                return GroupsScreenKt.groupScreenHeaderRestart(group, enabled, actionFn, composer, changed);
            default:
                return GroupsScreenKt.groupScreenToggleRestart(group, enabled, actionFn, composer, changed);
        }
    }
}
