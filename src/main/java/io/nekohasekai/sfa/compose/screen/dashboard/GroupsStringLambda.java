/*
 * Passes one String argument with the captured GroupsViewModel to groupsCardPrimaryAction for kind
 * 0 or to groupsCardSecondaryAction for any other kind, returning its result.
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import io.nekohasekai.sfa.compose.screen.dashboard.groups.GroupsViewModel;

public final class GroupsStringLambda implements wd.l_2 {
    public final int kind;
    public final GroupsViewModel model;

    public GroupsStringLambda(GroupsViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object text) {
        int kind = this.kind;
        GroupsViewModel model = this.model;
        switch (kind) {
            case 0:
                return GroupsCardKt.groupsCardPrimaryAction(model, (String) text);
            default:
                return GroupsCardKt.groupsCardSecondaryAction(model, (String) text);
        }
    }
}
