/*
 * Passes a string argument and the bound view model to GroupsScreenKt. It calls toggleExpand for
 * kind 0 and urlTest for any other kind.
 */
package io.nekohasekai.sfa.compose.screen.dashboard.groups;

import function.Function1;

public final class GroupsStringHandler implements Function1 {
    public final int kind;
    public final GroupsViewModel viewModel;

    public GroupsStringHandler(GroupsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return GroupsScreenKt.toggleExpand(this.viewModel, (String) obj);
            default:
                return GroupsScreenKt.urlTest(this.viewModel, (String) obj);
        }
    }
}
