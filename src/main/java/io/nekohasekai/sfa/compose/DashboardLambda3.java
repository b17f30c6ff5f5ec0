/*
 * Three-argument composable callback with two fixed shapes, chosen by which constructor is used.
 * The first shape builds MainActivity's dashboard groups content from the activity, two view
 * models, a y0_2 and a flag. The second builds the traffic-reset confirm content from a flag, an
 * ie.y_2, an s6_2 and two Function0 callbacks.
 */
package io.nekohasekai.sfa.compose;

import io.nekohasekai.sfa.compose.screen.dashboard.DashboardViewModel;
import io.nekohasekai.sfa.compose.screen.dashboard.groups.GroupsViewModel;
import io.nekohasekai.sfa.compose.screen.traffic.TrafficResetConfirmSheetKt;

import r2.s6_2;

import wd.Function0;
import wd.Function3;

import x2.Composer;
import x2.r2_2;
import x2.y0_2;

public final class DashboardLambda3 implements Function3 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean fifth;
    public final int switching_field;

    /**
     * Sets switching_field to 0, which selects dashboardGroupsContent.
     */
    public DashboardLambda3(MainActivity mainActivity, DashboardViewModel dashboardViewModel, GroupsViewModel groupsViewModel, y0_2 screenModel, boolean z) {
        this.switching_field = 0;
        this.first = mainActivity;
        this.second = dashboardViewModel;
        this.third = groupsViewModel;
        this.fourth = screenModel;
        this.fifth = z;
    }

    /**
     * Sets switching_field to 1. Any nonzero value takes the default branch, so this constructor
     * is the only way to reach resetConfirmContent.
     */
    public DashboardLambda3(boolean z, ie.y_2 coroutineScope, s6_2 actionHandler, Function0 function0, Function0 function02) {
        this.switching_field = 1;
        this.fifth = z;
        this.first = coroutineScope;
        this.second = actionHandler;
        this.third = function0;
        this.fourth = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switching_field) {
            case 0:
                // fifth is passed as a plain boolean, and the remaining fields are cast back to
                // the types their constructor stored.
                return MainActivity.dashboardGroupsContent((MainActivity) this.first, (DashboardViewModel) this.second, (GroupsViewModel) this.third, (r2_2) this.fourth, this.fifth, (r1.y_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return TrafficResetConfirmSheetKt.resetConfirmContent(this.fifth, (ie.y_2) this.first, (s6_2) this.second, (Function0) this.third, (Function0) this.fourth, (r1.y_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
