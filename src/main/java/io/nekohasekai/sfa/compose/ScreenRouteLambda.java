/*
 * Defers eleven two-argument composable calls, each pairing a captured subject with an integer
 * index; the composer and changed flags are supplied on invoke. Cases 0 through 8 forward to
 * screen functions after casting subject to that case's type. Case 9 and the default render
 * lazy-list items inline. They find the interval that contains index, convert index to a position
 * relative to that interval, and call the interval's item content; when O returns false they call
 * R instead.
 */
package io.nekohasekai.sfa.compose;

import io.nekohasekai.sfa.compose.screen.debug.ApiEndpointDebugSceneKt;
import io.nekohasekai.sfa.compose.screen.invite.InviteSceneKt;
import io.nekohasekai.sfa.compose.screen.plan.OrderPaymentSharedKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketDetailSceneKt;
import io.nekohasekai.sfa.compose.screen.tools.OOMReportListScreenKt;
import io.nekohasekai.sfa.compose.screen.traffic.DailyTrafficRow;
import io.nekohasekai.sfa.compose.screen.traffic.TrafficDetailSceneKt;
import io.nekohasekai.sfa.compose.topbar.TopBarControllerKt;
import io.nekohasekai.sfa.utils.ApiEndpointStatus;
import io.nekohasekai.sfa.utils.InviteCommissionLog;
import io.nekohasekai.sfa.utils.PaymentMethod;
import io.nekohasekai.sfa.utils.UserOrderDetail;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x2.m_2;

public final class ScreenRouteLambda implements Function2 {
    public final int caseIndex;
    public final Object subject;
    /**
     * In cases 0 to 8 this is a per-screen index. In case 9 and the default it is a position
     * across all intervals.
     */
    public final int index;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            case 1:
                return ApiEndpointDebugSceneKt.renderStatusCard((ApiEndpointStatus) this.subject, this.index, (m_2) composer, (Integer) changed);
            case 2:
                return InviteSceneKt.commissionLogRow((InviteCommissionLog) this.subject, this.index, (m_2) composer, (Integer) changed);
            case 3:
                return OrderPaymentSharedKt.paymentMethodIconContent((PaymentMethod) this.subject, this.index, (m_2) composer, (Integer) changed);
            case 4:
                return OrderPaymentSharedKt.orderDetailSummary((UserOrderDetail) this.subject, this.index, (m_2) composer, (Integer) changed);
            case 5:
                return TicketDetailSceneKt.ticketMessageListWrapper((List) this.subject, this.index, (m_2) composer, (Integer) changed);
            case 6:
                // Case 6 passes index before subject, unlike the other cases.
                return OOMReportListScreenKt.oomReportListContent(this.index, (x2.w0_2) this.subject, (m_2) composer, (Integer) changed);
            case 7:
                return TrafficDetailSceneKt.drawDailyTableRowEntry((DailyTrafficRow) this.subject, this.index, (m_2) composer, (Integer) changed);
            case 8:
                return TopBarControllerKt.topBarContent((Function2) this.subject, this.index, (m_2) composer, (Integer) changed);
            case 9: {
                t1.j_2 itemProvider = (t1.j_2) this.subject;
                int flags = (Integer) changed;
                // mustRun is false only when the low two bits are exactly 2. Flags 2 or 6 give
                // false, while flags 0, 1 or 3 give true.
                boolean mustRun = (flags & 3) != 2;
                int forceFlag = flags & 1;
                x2.q_2 composerImpl = (x2.q_2) composer;
                if (composerImpl.O(forceFlag, mustRun)) {
                    bf.w_2 intervals = itemProvider.b.c;
                    int position = this.index;
                    // For example, if position 7 falls in an interval whose a is 5, the item
                    // content receives local index 2.
                    v1.h_2 interval = intervals.d(position);
                    // position relative to the start of its interval
                    int localIndex = position - interval.a;
                    ((t1.f_2) interval.c).c.invoke(itemProvider.c, Integer.valueOf(localIndex), composerImpl, Integer.valueOf(0));
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                u1.k_2 itemProvider = (u1.k_2) this.subject;
                int flags = (Integer) changed;
                boolean mustRun = (flags & 3) != 2;
                int forceFlag = flags & 1;
                x2.q_2 composerImpl = (x2.q_2) composer;
                if (composerImpl.O(forceFlag, mustRun)) {
                    // Follows the same flow as case 9, but reads the intervals from b.d instead of
                    // b.c.
                    bf.w_2 intervals = itemProvider.b.d;
                    int position = this.index;
                    v1.h_2 interval = intervals.d(position);
                    // position relative to the start of its interval
                    int localIndex = position - interval.a;
                    f3.g_2 itemContent = ((u1.h_2) interval.c).d;
                    // The receiver here is u1.m_2.a, and the changed argument is 6, where case 9
                    // passes 0.
                    itemContent.invoke(u1.m_2.a, Integer.valueOf(localIndex), composerImpl, Integer.valueOf(6));
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            // Although this label follows default, it is still the branch taken for caseIndex 0.
            case 0:
                return MainActivity.activityContent((MainActivity) this.subject, this.index, (m_2) composer, (Integer) changed);
        }
    }

    public ScreenRouteLambda(Object subject, int index, int caseIndex) {
        this.caseIndex = caseIndex;
        this.subject = subject;
        this.index = index;
    }

    /**
     * Fixed to caseIndex 6. The state comes before index here, and it is stored in subject as case
     * 6 expects.
     */
    public ScreenRouteLambda(x2.w0_2 state, int index) {
        this.caseIndex = 6;
        this.index = index;
        this.subject = state;
    }
}
