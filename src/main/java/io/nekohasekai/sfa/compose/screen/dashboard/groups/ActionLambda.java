/*
 * Wraps a no-argument callback and decides by kind what to do with it and what to return. Kinds 0
 * and 1 hand the callback to a screen helper, kinds 2 and 3 run it and return TRUE, and kinds 4
 * and 5 clamp its numeric result. Any other kind runs it and returns x.a.
 */
package io.nekohasekai.sfa.compose.screen.dashboard.groups;

import hd.x;

import io.nekohasekai.sfa.compose.screen.profile.IconSelectionDialogKt;

public final class ActionLambda implements wd.a_2 {
    public final int kind;
    public final wd.a_2 action;

    public ActionLambda(int kind, wd.a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        wd.a_2 callback = this.action;
        switch (kind) {
            case 0:
                return GroupsScreenKt.runGroupsScreenAction(callback);
            case 1:
                return IconSelectionDialogKt.runIconSelectionAction(callback);
            case 2:
                callback.invoke();
                return Boolean.TRUE;
            case 3:
                callback.invoke();
                return Boolean.TRUE;
            // The callback must return a Number; the value is clamped to [0, 1], so 1.3 gives 1.0
            // and -0.2 gives 0.0, while NaN fails both comparisons and comes back as NaN.
            case 4:
                float floatValue = ((Number) callback.invoke()).floatValue();
                if (floatValue < 0.0f) {
                    floatValue = 0.0f;
                }
                return Float.valueOf(floatValue > 1.0f ? 1.0f : floatValue);
            case 5:
                float floatValue2 = ((Number) callback.invoke()).floatValue();
                if (floatValue2 < 0.0f) {
                    floatValue2 = 0.0f;
                }
                return Float.valueOf(floatValue2 > 1.0f ? 1.0f : floatValue2);
            // Any kind above 5 lands here as well.
            default:
                callback.invoke();
                return x.a;
        }
    }
}
