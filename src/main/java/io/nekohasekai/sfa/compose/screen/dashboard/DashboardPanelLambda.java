/*
 * Adapts four three-argument callbacks into one Function3. The constructor stores a case index and
 * one captured object. invoke casts the receiver, composer and changed arguments to the types the
 * chosen branch needs, then forwards them with the captured object to a dashboard or groups-card
 * function. Each branch expects a different receiver and target type, so a mismatched index and
 * target fail with ClassCastException only when invoke runs.
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import ui.animation.f0_2;

import io.nekohasekai.sfa.compose.model.Group;

import r1.o1;

import t1.b_2;

import wd.Function0;
import wd.Function2;
import wd.Function3;

import x2.Composer;

public final class DashboardPanelLambda implements Function3 {
    // Selects which lambda body invoke() runs
    public final int caseIndex;
    /**
     * Its type depends on caseIndex: a DashboardViewModel for 0, a Function2 for 1, a Group for 2
     * and a Function0 for any other value.
     */
    public final Object target;

    public DashboardPanelLambda(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object receiverArg, Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0:
                return DashboardScreenKt.dashboardScaffoldContent((DashboardViewModel) target, (o1) receiverArg, (Composer) composerArg, (Integer) changedArg);
            case 1:
                return GroupsCardKt.groupsCardItems((Function2) target, (b_2) receiverArg, (Composer) composerArg, (Integer) changedArg);
            case 2:
                return GroupsCardKt.groupAnimatedContent((Group) target, (f0_2) receiverArg, (Composer) composerArg, (Integer) changedArg);
            // Every index other than 0, 1 or 2 lands here, so target must then be a Function0.
            default:
                return GroupsCardKt.groupAnimatedAction((Function0) target, (f0_2) receiverArg, (Composer) composerArg, (Integer) changedArg);
        }
    }
}
