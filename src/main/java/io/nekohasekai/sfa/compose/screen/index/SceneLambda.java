/*
 * Turns a two-argument invoke into a call to one of ten composable functions across several
 * screens, picked by kind. Every target receives the stored changed value first, then the composer
 * and the Integer passed to invoke.
 */
package io.nekohasekai.sfa.compose.screen.index;

import io.nekohasekai.sfa.compose.screen.login.LoginSceneKt;
import io.nekohasekai.sfa.compose.screen.order.OrderSceneKt;
import io.nekohasekai.sfa.compose.screen.profileoverride.PerAppProxyScreenKt;
import io.nekohasekai.sfa.compose.screen.register.RegisterSceneKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketSceneKt;
import io.nekohasekai.sfa.compose.screen.tools.OOMReportListScreenKt;
import io.nekohasekai.sfa.compose.screen.traffic.TrafficDetailSceneKt;

import wd.p_2;

import x2.m_2;

public final class SceneLambda implements p_2 {
    // Selects which composable body this instance invokes.
    public final int kind;
    public final int changed;

    /**
     * The first argument is stored as changed and the second as kind, the reverse of field order.
     * Swapping them at a call site silently selects a different screen.
     */
    public SceneLambda(int i10, int i11) {
        this.kind = i11;
        this.changed = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selected = this.kind;
        m_2 composer = (m_2) obj;
        // Both casts run before the switch, so a wrong argument type throws ClassCastException for
        // every kind.
        int intValue = ((Integer) obj2).intValue();
        switch (selected) {
            case 0:
                return IndexSceneKt.indexSceneRow(this.changed, composer, intValue);
            case 1:
                return IndexSceneKt.indexSceneSpacer(this.changed, composer, intValue);
            case 2:
                return LoginSceneKt.invokeLoginBrandHeader(this.changed, composer, intValue);
            case 3:
                return OrderSceneKt.renderOrderDetailButton(this.changed, composer, intValue);
            case 4:
                return PerAppProxyScreenKt.perAppProxyHeader(this.changed, composer, intValue);
            case 5:
                return PerAppProxyScreenKt.perAppProxyRow(this.changed, composer, intValue);
            case 6:
                return RegisterSceneKt.registerSceneContent(this.changed, composer, intValue);
            case 7:
                return TicketSceneKt.renderDetailButton(this.changed, composer, intValue);
            case 8:
                return OOMReportListScreenKt.oomReportListContent(this.changed, composer, intValue);
            // Kind 9 and any other value outside 0 to 8 land here.
            default:
                return TrafficDetailSceneKt.drawDailyTableHeaderEntry(this.changed, composer, intValue);
        }
    }
}
