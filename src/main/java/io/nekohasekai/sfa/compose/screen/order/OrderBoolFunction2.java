/*
 * Adapts three different composables to one two-argument callable: the caller supplies a composer
 * and an Integer, and the instance adds the flag, two actions and changed value it captured at
 * construction. The variant fixed in the constructor picks the target, and all three targets
 * receive the captured values in the same order.
 */
package io.nekohasekai.sfa.compose.screen.order;

import io.nekohasekai.sfa.compose.screen.ticket.TicketDetailSceneKt;
import io.nekohasekai.sfa.compose.screen.traffic.TrafficResetConfirmSheetKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Shared composable lambda; variant selects which composable is invoked.
public final class OrderBoolFunction2 implements Function2 {
    public final int variant;
    public final boolean flag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;

    /**
     * Argument order differs from field order: changed comes first and flag last, so callers must
     * follow this signature rather than the field list.
     */
    public OrderBoolFunction2(int changed, int variant, Function0 firstAction, Function0 secondAction, boolean flag) {
        this.variant = variant;
        this.flag = flag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only 0 and 1 are matched; every other variant reaches the traffic reset target. A null
        // o1 throws on unboxing to int before any target runs.
        switch (variant) {
            case 0:
                {
                    x2.m_2 composer = (x2.m_2) o;
                    int intValue = (Integer) o1;
                    return OrderDetailSheetKt.orderActionRowContent(flag, firstAction, secondAction, changed, composer, intValue);
                }
            case 1:
                {
                    x2.m_2 composer = (x2.m_2) o;
                    int intValue = (Integer) o1;
                    return TicketDetailSceneKt.closeConfirmDialogWrapper(flag, firstAction, secondAction, changed, composer, intValue);
                }
            default:
                {
                    x2.m_2 composer = (x2.m_2) o;
                    int intValue = (Integer) o1;
                    return TrafficResetConfirmSheetKt.updateTrafficResetConfirmSheet(flag, firstAction, secondAction, changed, composer, intValue);
                }
        }
    }
}
