/*
 * Binds a GroupsViewModel, an r2_2 value and an enabled flag into a composable Function2. The same
 * captured arguments can then render either MainActivity's groups content or the groups card.
 */
package io.nekohasekai.sfa.compose;

import androidx.compose.runtime.Composer;

import io.nekohasekai.sfa.compose.screen.dashboard.GroupsCardKt;
import io.nekohasekai.sfa.compose.screen.dashboard.groups.GroupsViewModel;

import kotlin.jvm.functions.Function2;

import x2.r2_2;

public final class GroupsContentLambda implements Function2 {
    public final int kind;
    public final GroupsViewModel model;
    public final r2_2 state;
    public final boolean enabled;

    public GroupsContentLambda(GroupsViewModel groupsViewModel, r2_2 state, boolean enabled, int kind) {
        this.kind = kind;
        this.model = groupsViewModel;
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kind 0 selects MainActivity.groupsContent, and every other value selects
        // groupsCardContent. The boxed mask is unboxed first, so a null mask throws before either
        // body runs.
        switch (this.kind) {
            case 0:
                return MainActivity.groupsContent(this.model, this.state, this.enabled, (Composer) composer, ((Integer) changed).intValue());
            default:
                return GroupsCardKt.groupsCardContent(this.model, this.state, this.enabled, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
