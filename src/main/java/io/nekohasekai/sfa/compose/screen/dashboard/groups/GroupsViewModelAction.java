/*
 * Runs one of four GroupsScreenKt actions on the captured GroupsViewModel: kinds 0 to 2 pick
 * primary, secondary and tertiary, and any other kind picks quaternary.
 */
package io.nekohasekai.sfa.compose.screen.dashboard.groups;

public final class GroupsViewModelAction implements wd.a_2 {
    public final int kind;
    public final GroupsViewModel model;

    public GroupsViewModelAction(GroupsViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        GroupsViewModel model = this.model;
        switch (kind) {
            case 0:
                return GroupsScreenKt.groupsPrimaryAction(model);
            case 1:
                return GroupsScreenKt.groupsSecondaryAction(model);
            case 2:
                return GroupsScreenKt.groupsTertiaryAction(model);
            default:
                return GroupsScreenKt.groupsQuaternaryAction(model);
        }
    }
}
