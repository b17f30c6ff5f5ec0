/*
 * Serves as one three-argument callback with a captured subject and an enabled flag, chosen by
 * kind. Kind 0 renders a GroupItem and kind 1 a ProfileIcon, each with enabled, the first
 * argument, the composer and an int. Kind 2 builds a modifier from an onClick callback through a
 * cached IndexEffectLambda. Any other kind is a layout step that sizes itself to its single child.
 */
package io.nekohasekai.sfa.compose.screen.dashboard.groups;

import ui.animation.f0_2;

import compose.runtime.internal.f1_2;
import compose.runtime.internal.o0_2;
import compose.runtime.internal.r0_2;

import id.u_2;

import io.nekohasekai.sfa.compose.model.GroupItem;
import io.nekohasekai.sfa.compose.screen.index.IndexEffectLambda;
import io.nekohasekai.sfa.compose.screen.profile.IconSelectionScreenKt;
import io.nekohasekai.sfa.compose.util.ProfileIcon;

import k2.y1_2;
import k2.z1_2;

import l3.r_2;

import r1.y_2;

import wd.q_2;

import x2.r2_2;

public final class GroupItemLambda implements q_2 {
    public final int kind;
    public final Object subject;
    public final boolean enabled;

    public GroupItemLambda(int kind, Object subject, boolean enabled) {
        this.kind = kind;
        this.subject = subject;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        boolean enabled = this.enabled;
        Object subject = this.subject;
        switch (kind) {
            case 0:
                return GroupsScreenKt.groupItemContent((GroupItem) subject, enabled, (f0_2) first, (x2.m_2) second, ((Integer) third).intValue());
            case 1:
                return IconSelectionScreenKt.iconItemContent((ProfileIcon) subject, enabled, (y_2) first, (x2.m_2) second, ((Integer) third).intValue());
            case 2:
                {
                    wd.a_2 onClick = (wd.a_2) subject;
                    r_2 modifier = (r_2) first;
                    x2.q_2 composer = (x2.q_2) (x2.m_2) second;
                    // Paired with composer.p(false) before return; both calls must stay in this
                    // branch together.
                    composer.X(-196777734);
                    long colorValue = ((y1_2) composer.j(z1_2.a)).a;
                    // The three checks on colour, onClick and enabled are ORed without
                    // short-circuit, so each one runs on every call.
                    boolean changed = composer.e(colorValue) | composer.f(onClick);
                    boolean invalid = changed | composer.g(enabled);
                    Object cached = composer.L();
                    // A new IndexEffectLambda is built and stored via g0 when any check reports
                    // true or the slot holds the x2.l_2.a marker; otherwise the cached object from
                    // L() is reused.
                    if (invalid || cached == x2.l_2.a) {
                        cached = new IndexEffectLambda(colorValue, onClick, enabled);
                        composer.g0(cached);
                    }
                    r_2 result = p3.f_2.e(modifier, (wd.l_2) cached);
                    composer.p(false);
                    return result;
                }
            default:
                {
                    r2_2 state = (r2_2) subject;
                    r0_2 measureScope = (r0_2) first;
                    // The child gets the incoming constraints unchanged, and its width and height
                    // become this layout's size.
                    f1_2 placeable = ((o0_2) second).d(((h5.a_2) third).a);
                    int width = placeable.X;
                    int height = placeable.Y;
                    // The placement carries state, enabled, the placeable and the constant 2.
                    g7.k_2 placement = new g7.k_2(state, enabled, placeable, 2);
                    return measureScope.z(width, height, u_2.X, placement);
                }
        }
    }
}
