/*
 * Packs two ints, a flag and two untyped references so that five different composables can be
 * driven through one two-argument callable taking a composer and an Integer. The variant picks the
 * target and also decides how first and second are cast back, so a caller must store values whose
 * types match that variant; a mismatch surfaces as ClassCastException only when invoke runs.
 * OrderStatusChip in OrderUiKt creates variant 1 to re-run itself with its status, modifier, flag,
 * changed and defaults.
 */
package io.nekohasekai.sfa.compose.screen.order;

import io.nekohasekai.sfa.compose.screen.plan.OrderPaymentSharedKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketDetailSceneKt;
import io.nekohasekai.sfa.utils.UserOrderDetail;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l3.r_2;

// Shared composable lambda; variant selects which composable is invoked.
public final class OrderIndexFunction2 implements Function2 {
    public final int variant;
    public final int firstInt;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final int secondInt;

    /**
     * Always variant 3: the two Function0 values go to first and second for waitingPaymentContent,
     * which receives firstInt ahead of the flag.
     */
    public OrderIndexFunction2(int firstInt, int secondInt, Function0 first, Function0 second, boolean flag) {
        variant = 3;
        this.firstInt = firstInt;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    String first = (String) this.first;
                    String second = (String) this.second;
                    x2.m_2 composer = (x2.m_2) o;
                    int changed = (Integer) o1;
                    return OrderDetailSheetKt.orderInfoRowContent(first, second, flag, firstInt, secondInt, composer, changed);
                }
            // As built by OrderStatusChip, firstInt carries its changed mask and secondInt its
            // defaults mask, both forwarded through orderStatusChipSlot back into OrderStatusChip.
            case 1:
                {
                    OrderPreviewStatus first = (OrderPreviewStatus) this.first;
                    r_2 second = (r_2) this.second;
                    x2.m_2 composer = (x2.m_2) o;
                    int changed = (Integer) o1;
                    return OrderUiKt.orderStatusChipSlot(first, second, flag, firstInt, secondInt, composer, changed);
                }
            case 2:
                {
                    UserOrderDetail first = (UserOrderDetail) this.first;
                    Function0 second = (Function0) this.second;
                    x2.m_2 composer = (x2.m_2) o;
                    int changed = (Integer) o1;
                    return OrderPaymentSharedKt.paymentStepHeaderContent(first, flag, second, firstInt, secondInt, composer, changed);
                }
            case 3:
                {
                    Function0 first = (Function0) this.first;
                    Function0 second = (Function0) this.second;
                    x2.m_2 composer = (x2.m_2) o;
                    int changed = (Integer) o1;
                    return OrderPaymentSharedKt.waitingPaymentContent(firstInt, flag, first, second, secondInt, composer, changed);
                }
            // Any variant other than 0 to 3 expects an r_2 and a Function1 for the ticket reply
            // bar.
            default:
                {
                    r_2 first = (r_2) this.first;
                    Function1 second = (Function1) this.second;
                    x2.m_2 composer = (x2.m_2) o;
                    int changed = (Integer) o1;
                    return TicketDetailSceneKt.replyBarWrapper(first, flag, second, firstInt, secondInt, composer, changed);
                }
        }
    }

    /**
     * General form for plain values; the variant is taken from the caller unchanged.
     */
    public OrderIndexFunction2(Object first, Object second, boolean flag, int firstInt, int secondInt, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Same fields as the constructor above, but with second typed as a Function, which fits the
     * variants whose second value is a Function0 or Function1.
     */
    public OrderIndexFunction2(Object first, boolean flag, Function second, int firstInt, int secondInt, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
