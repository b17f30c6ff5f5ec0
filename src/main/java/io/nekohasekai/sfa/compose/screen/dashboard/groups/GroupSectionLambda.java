/*
 * Forwards the captured Group and onSelect callback, with the three arguments, to
 * groupSectionContent.
 */
package io.nekohasekai.sfa.compose.screen.dashboard.groups;

import ui.animation.f0_2;

import io.nekohasekai.sfa.compose.model.Group;

import wd.q_2;

public final class GroupSectionLambda implements q_2 {
    public final Group group;
    public final wd.l_2 onSelect;

    /**
     * The callback comes first and the group second in the constructor.
     */
    public GroupSectionLambda(wd.l_2 onSelect, Group group) {
        this.group = group;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return GroupsScreenKt.groupSectionContent(this.group, this.onSelect, (f0_2) first, (x2.m_2) second, ((Integer) third).intValue());
    }
}
