/*
 * Kind 0 forwards the provider, the first argument, the composer and an int to groupRowContent.
 * Any other kind is a layout step: it reads a height from the provider on each call, uses it as a
 * minimum height for the single child and reports the child's size.
 */
package io.nekohasekai.sfa.compose.screen.dashboard.groups;

import ui.animation.f0_2;

import compose.runtime.internal.f1_2;
import compose.runtime.internal.o0_2;
import compose.runtime.internal.r0_2;

import id.u_2;

import j2.n;

import wd.q_2;

public final class GroupRowLambda implements q_2 {
    public final int kind;
    public final wd.a_2 provider;

    public GroupRowLambda(int kind, wd.a_2 provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        wd.a_2 provider = this.provider;
        switch (kind) {
            case 0:
                return GroupsScreenKt.groupRowContent(provider, (f0_2) first, (x2.m_2) second, ((Integer) third).intValue());
            default:
                r0_2 measureScope = (r0_2) first;
                o0_2 measurable = (o0_2) second;
                h5.a_2 constraints = (h5.a_2) third;
                // The provider is called on every pass, so the current height is used each time.
                float heightDp = ((h5.f_2) provider.invoke()).X;
                long constraintsValue = constraints.a;
                // an unspecified (NaN) height imposes no minimum
                int minHeight = h5.b_2.f(!h5.f_2.c(heightDp, Float.NaN) ? measureScope.H(heightDp) : 0, constraintsValue);
                // Only the fourth argument (minHeight) is set on the copied constraints, with flag
                // 11.
                f1_2 placeable = measurable.d(h5.a_2.a(constraints.a, 0, 0, minHeight, 0, 11));
                int width = placeable.X;
                int height = placeable.Y;
                // The placement gets the placeable and the constant 9.
                n placement = new n(placeable, 9);
                return measureScope.z(width, height, u_2.X, placement);
        }
    }
}
