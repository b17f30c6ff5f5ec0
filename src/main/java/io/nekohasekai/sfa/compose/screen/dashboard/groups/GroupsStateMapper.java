/*
 * Single-argument function whose kind picks one of seven mappings. Kinds 0, 1, 4 and 5, and any
 * kind above 5, turn a GroupsUiState into an updated state. Kinds 2 and 3 get a list key and a
 * content type from a Group instead.
 */
package io.nekohasekai.sfa.compose.screen.dashboard.groups;

import io.nekohasekai.sfa.compose.model.Group;

import function.Function1;

public final class GroupsStateMapper implements Function1 {
    public final int kind;

    public GroupsStateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return GroupsViewModel$1$1.update((GroupsUiState) obj);
            case 1:
                return GroupsViewModel$onDisconnected$1.update((GroupsUiState) obj);
            case 2:
                return GroupsScreenKt.groupKey((Group) obj);
            case 3:
                return GroupsScreenKt.groupContentType((Group) obj);
            case 4:
                return GroupsViewModel.markLoading((GroupsUiState) obj);
            case 5:
                return GroupsViewModel.markRefreshing((GroupsUiState) obj);
            // Any kind above 5 reaches markIdle, not just 6, so an unknown kind quietly marks the
            // state idle.
            default:
                return GroupsViewModel.markIdle((GroupsUiState) obj);
        }
    }
}
