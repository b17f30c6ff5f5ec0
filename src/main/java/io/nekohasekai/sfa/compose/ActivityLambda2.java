/*
 * Two-argument callback that routes a Composer and an integer argument to one of four static
 * MainActivity content builders. The builder is picked by the kind fixed at construction.
 */
package io.nekohasekai.sfa.compose;

import wd.Function2;

import x2.Composer;

public final class ActivityLambda2 implements Function2 {
    public final MainActivity activity;
    public final int kind;

    public ActivityLambda2(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument arrives boxed and is unboxed with intValue(). A null would
                // throw NullPointerException before the handler runs, and a non-Integer would
                // throw ClassCastException.
                return MainActivity.topBarContent(this.activity, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return MainActivity.bottomBarContent(this.activity, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return MainActivity.floatingButtonContent(this.activity, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MainActivity.mainContent(this.activity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
