/*
 * Holds two values and applies a state update to the GroupsUiState passed to invoke. Kind 0 treats
 * them as two strings for selecting a group item; any other kind treats them as two lists for
 * updating groups.
 */
package io.nekohasekai.sfa.compose.screen.dashboard.groups;

import java.util.List;

import function.Function1;

public final class GroupsStateUpdater implements Function1 {
    public final int kind;
    /**
     * The real type of first and second depends on kind. A mismatch shows up as ClassCastException
     * only when invoke runs.
     */
    public final Object first;
    public final Object second;

    public GroupsStateUpdater(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return GroupsViewModel$selectGroupItem$1$1.update((String) this.first, (String) this.second, (GroupsUiState) obj);
            default:
                return GroupsViewModel$updateGroups$1$1.update((List) this.first, (List) this.second, (GroupsUiState) obj);
        }
    }
}
