/*
 * Routes a two-argument call to GroupsCardKt with the captured GroupsViewModel. Kinds 0 and 1
 * treat the arguments as a composer and an int and render primary or secondary card content. Any
 * other kind treats both arguments as strings and reports a selection.
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import io.nekohasekai.sfa.compose.screen.dashboard.groups.GroupsViewModel;

import x2.m_2;

public final class GroupsCardLambda2 implements wd.p_2 {
    public final int kind;
    public final GroupsViewModel model;

    public GroupsCardLambda2(GroupsViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        GroupsViewModel model = this.model;
        switch (kind) {
            case 0:
                return GroupsCardKt.groupsCardPrimaryContent(model, (m_2) first, ((Integer) second).intValue());
            case 1:
                return GroupsCardKt.groupsCardSecondaryContent(model, (m_2) first, ((Integer) second).intValue());
            // Both arguments must be Strings here, otherwise the casts throw ClassCastException.
            default:
                String firstText = (String) first;
                String secondText = (String) second;
                return GroupsCardKt.groupsCardItemSelected(model, firstText, secondText);
        }
    }
}
