/*
 * Renders either a payment method choice or a ticket status chip from a selected flag and a
 * position, picking the target by the value held in count.
 */
package io.nekohasekai.sfa.compose.screen.plan;

import androidx.compose.runtime.Composer;

import io.nekohasekai.sfa.compose.screen.ticket.TicketUiKt;

import kotlin.jvm.functions.Function2;

// Dispatches merged composable lambdas by index held in count.
public final class PlanModeFunction implements Function2 {
    public final int count;
    public final boolean selected;
    public final int position;

    /**
     * The first int goes to position and the second to count. Count selects the target: 0 gives
     * the payment method content, and any other value gives the status chip.
     */
    public PlanModeFunction(int i, int i2, boolean z) {
        this.count = i2;
        this.selected = z;
        this.position = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.count) {
            case 0:
                return OrderPaymentSharedKt.paymentMethodSelectionContent(this.selected, this.position, (Composer) composer, (Integer) changed);
            default:
                return TicketUiKt.TicketStatusChipEntry(this.selected, this.position, (Composer) composer, (Integer) changed);
        }
    }
}
