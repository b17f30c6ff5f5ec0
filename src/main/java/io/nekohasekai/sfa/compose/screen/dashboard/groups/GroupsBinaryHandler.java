/*
 * Sends a two-argument callback to a GroupsScreenKt function bound to the view model, chosen by
 * kind. Kinds 0 and 1 treat the arguments as a Composer and an Integer for the list and actions
 * content.
 */
package io.nekohasekai.sfa.compose.screen.dashboard.groups;

import function.Function2;

import state.Composer;

public final class GroupsBinaryHandler implements Function2 {
    public final int kind;
    public final GroupsViewModel viewModel;

    public GroupsBinaryHandler(GroupsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return GroupsScreenKt.groupListContent(this.viewModel, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return GroupsScreenKt.groupActionsContent(this.viewModel, (Composer) obj, ((Integer) obj2).intValue());
            // Every kind other than 0 and 1 lands here, with both arguments cast to String for
            // selectItem.
            default:
                return GroupsScreenKt.selectItem(this.viewModel, (String) obj, (String) obj2);
        }
    }
}
