/*
 * Three-argument callback whose stored target is cast according to kind: a MainActivity for kind
 * 0, a y0_2 for kind 1 and a String otherwise. invoke() forwards it, with the three call
 * arguments, to a static MainActivity builder.
 */
package io.nekohasekai.sfa.compose;

import r1.o1;

import ui.animation.f0_2;

import wd.Function3;

import x2.Composer;
import x2.y0_2;

public final class ActivityLambda3 implements Function3 {
    public final Object target;
    public final int kind;

    public ActivityLambda3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The cast of target must match the kind given at construction, or a ClassCastException
        // results at call time.
        switch (this.kind) {
            case 0:
                return MainActivity.activityAnimatedContent((MainActivity) this.target, (f0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return MainActivity.stateScopedContent((y0_2) this.target, (o1) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return MainActivity.titleContent((String) this.target, (o1) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
