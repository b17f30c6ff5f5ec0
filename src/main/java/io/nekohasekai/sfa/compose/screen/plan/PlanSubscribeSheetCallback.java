/*
 * Replays a composable call with captured plan data and callbacks. Mode 0 renders through
 * planSummaryContent and any other mode through planActionsContent. Both branches take the
 * composer and the boxed Integer flags from invoke's arguments and pass the captured changed and
 * defaults unchanged.
 */
package io.nekohasekai.sfa.compose.screen.plan;

import io.nekohasekai.sfa.utils.UserPlan;

public final class PlanSubscribeSheetCallback implements wd.Function2 {

    /**
     * Set by the caller. Only 0 is distinguished; every other value takes the default branch.
     */
    public final int mode;
    public final UserPlan userPlan;
    public final String planCode;
    public final wd.Function1 onPeriodSelected;
    public final wd.Function0 onSubscribe;
    public final wd.Function0 onDismiss;
    public final wd.Function0 onRetry;
    public final int changed;
    public final int defaults;

    public PlanSubscribeSheetCallback(UserPlan userPlan, String planCode, wd.Function1 onPeriodSelected, wd.Function0 onSubscribe, wd.Function0 onDismiss, wd.Function0 onRetry, int changed, int defaults, int mode) {
        this.mode = mode;
        this.userPlan = userPlan;
        this.planCode = planCode;
        this.onPeriodSelected = onPeriodSelected;
        this.onSubscribe = onSubscribe;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                x2.m_2 composer = (x2.m_2) obj;
                // Unboxing a null obj2 throws, so callers must always supply an Integer.
                int changedFlags = (Integer) obj2;
                return PlanSubscribeSheetKt.planSummaryContent(userPlan, planCode, onPeriodSelected, onSubscribe, onDismiss, onRetry, changed, defaults, composer, changedFlags);
            }
            default: {
                x2.m_2 composer = (x2.m_2) obj;
                int changedFlags = (Integer) obj2;
                // Receives the same arguments as planSummaryContent, so switching modes changes
                // only which content is drawn.
                return PlanSubscribeSheetKt.planActionsContent(userPlan, planCode, onPeriodSelected, onSubscribe, onDismiss, onRetry, changed, defaults, composer, changedFlags);
            }
        }
    }
}
