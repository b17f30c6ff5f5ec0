/*
 * Shared three-argument composable callback that stores up to three captured objects. For each
 * kind, invoke() casts those objects to the types one static content builder expects and forwards
 * them along with the call's three arguments. The builders cover the dashboard, a connection item,
 * the connections list, the plan subscribe sheet, profile editing, registration, Tailscale
 * endpoint and user group views, and the tools screen. The last call argument is unboxed from
 * Integer, and the first is cast to whatever type the chosen builder takes.
 */
package io.nekohasekai.sfa.compose;

import android.content.Context;

import io.nekohasekai.sfa.compose.model.Connection;
import io.nekohasekai.sfa.compose.screen.connections.ConnectionItemKt;
import io.nekohasekai.sfa.compose.screen.connections.ConnectionsScreenKt;
import io.nekohasekai.sfa.compose.screen.connections.ConnectionsViewModel;
import io.nekohasekai.sfa.compose.screen.dashboard.DashboardViewModel;
import io.nekohasekai.sfa.compose.screen.plan.PlanSubscribeSheetKt;
import io.nekohasekai.sfa.compose.screen.profile.EditProfileScreenKt;
import io.nekohasekai.sfa.compose.screen.profile.EditProfileViewModel;
import io.nekohasekai.sfa.compose.screen.register.RegisterSceneKt;
import io.nekohasekai.sfa.compose.screen.register.RegisterViewModel;
import io.nekohasekai.sfa.compose.screen.tools.TailscaleEndpointData;
import io.nekohasekai.sfa.compose.screen.tools.TailscaleEndpointScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.TailscaleUserGroupData;
import io.nekohasekai.sfa.compose.screen.tools.ToolsScreenKt;

import java.util.List;

import r1.f1_2;
import r1.o1;
import r1.y_2;

import ui.animation.f0_2;

import wd.Function0;
import wd.Function3;

import x2.Composer;
import x2.r2_2;
import x2.y0_2;

public final class ContentLambda3 implements Function3 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * General constructor: the arguments land in first, second and third in the order given.
     */
    public ContentLambda3(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * This overload stores the y0_2 in third and the following argument in second, so the argument
     * order differs from the field order.
     */
    public ContentLambda3(Object obj, y0_2 screenModel, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.third = screenModel;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch relies on the field types the caller set up for that kind. A mismatch raises
        // ClassCastException when invoke() runs, not at construction.
        switch (this.kind) {
            case 0:
                return MainActivity.dashboardAnimatedContent((MainActivity) this.first, (DashboardViewModel) this.second, (r2_2) this.third, (f0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ConnectionItemKt.connectionItemContent((Connection) this.first, (Function0) this.second, (y0_2) this.third, (y_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ConnectionsScreenKt.connectionsContent((ConnectionsViewModel) this.first, (String) this.second, (y0_2) this.third, (o1) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                // Kind 3 reads two Strings and a Long from the fields. The Long is only cast, not
                // unboxed, so a null passes through to the builder.
                return PlanSubscribeSheetKt.sheetSummaryContent((String) this.first, (String) this.second, (Long) this.third, (y_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                // The fields are passed out of order here: third goes before second in this call.
                return EditProfileScreenKt.editProfileContent((EditProfileViewModel) this.first, (r2_2) this.third, (Context) this.second, (y_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return RegisterSceneKt.registerContent((Function0) this.first, (RegisterViewModel) this.second, (r2_2) this.third, (f1_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return RegisterSceneKt.registerOptionsContent((List) this.first, (wd.l_2) this.second, (wd.l_2) this.third, (y_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return TailscaleEndpointScreenKt.endpointContent((TailscaleEndpointData) this.first, (f7.l_2) this.second, (String) this.third, (y_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return TailscaleEndpointScreenKt.userGroupContent((TailscaleUserGroupData) this.first, (f7.l_2) this.second, (String) this.third, (y_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // As with kind 4, third precedes second in the argument list.
                return ToolsScreenKt.toolsContent((f7.l_2) this.first, (r2_2) this.third, (r2_2) this.second, (y_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
