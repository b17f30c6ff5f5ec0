/*
 * Captures everything MainActivity.dashboardScreenContent needs and replays it on each invoke. The
 * thirteen captured values are the activity, the app state, a navigation function, five view
 * models, two flags and three y0_2 values. This class has a single target, so unlike the other
 * dispatch classes here it has no kind field. The three call arguments arrive as an f1_2, the
 * Composer and a boxed Integer, and are appended after the captured values.
 */
package io.nekohasekai.sfa.compose;

import io.nekohasekai.sfa.compose.screen.connections.ConnectionsViewModel;
import io.nekohasekai.sfa.compose.screen.dashboard.DashboardViewModel;
import io.nekohasekai.sfa.compose.screen.dashboard.groups.GroupsViewModel;
import io.nekohasekai.sfa.compose.screen.log.LogViewModel;
import io.nekohasekai.sfa.compose.screen.tools.TailscaleStatusViewModel;

import r1.f1_2;

import f7.a0_2;

import wd.Function3;
import wd.l_2;

import x2.Composer;
import x2.r2_2;
import x2.y0_2;

public final class DashboardScreenLambda3 implements Function3 {
    public final MainActivity activity;
    public final a0_2 appState;
    public final r2_2 assignedServicesViewModel;
    public final DashboardViewModel dashboardViewModel;
    public final boolean denied;
    public final GroupsViewModel groupsViewModel;
    public final y0_2 joinLogsViewModel;
    public final LogViewModel logViewModel;
    public final l_2 navigator;
    public final ConnectionsViewModel screenModel;
    public final TailscaleStatusViewModel tailscaleStatusViewModel;
    public final boolean tailscaleWindow;
    public final y0_2 third;

    /**
     * The parameters follow the order in which dashboardScreenContent receives them. The three
     * trailing y0_2 values go to assignedServicesViewModel, joinLogsViewModel and third in that
     * order, so reordering them at a call site silently swaps their roles.
     */
    public DashboardScreenLambda3(
        MainActivity mainActivity,
        a0_2 settings2,
        l_2 function1,
        DashboardViewModel dashboardViewModel,
        LogViewModel logViewModel,
        GroupsViewModel groupsViewModel,
        ConnectionsViewModel connectionsViewModel,
        TailscaleStatusViewModel tailscaleStatusViewModel,
        boolean z,
        boolean z2,
        y0_2 screenModel,
        y0_2 screenModel2,
        y0_2 screenModel3
    ) {
        this.activity = mainActivity;
        this.appState = settings2;
        this.navigator = function1;
        this.dashboardViewModel = dashboardViewModel;
        this.logViewModel = logViewModel;
        this.groupsViewModel = groupsViewModel;
        this.screenModel = connectionsViewModel;
        this.tailscaleStatusViewModel = tailscaleStatusViewModel;
        this.denied = z;
        this.tailscaleWindow = z2;
        // The first y0_2 is held in an r2_2 field, which compiles only because y0_2 is assignable
        // to r2_2.
        this.assignedServicesViewModel = screenModel;
        this.joinLogsViewModel = screenModel2;
        this.third = screenModel3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return MainActivity.dashboardScreenContent(
            this.activity,
            this.appState,
            this.navigator,
            this.dashboardViewModel,
            this.logViewModel,
            this.groupsViewModel,
            this.screenModel,
            this.tailscaleStatusViewModel,
            this.denied,
            this.tailscaleWindow,
            this.assignedServicesViewModel,
            this.joinLogsViewModel,
            this.third,
            (f1_2) obj,
            (Composer) obj2,
            ((Integer) obj3).intValue()
        );
    }
}
