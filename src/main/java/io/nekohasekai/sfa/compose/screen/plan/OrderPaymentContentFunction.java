/*
 * Holds an order amount row's text, amount and count. When called with a Composer and change
 * flags, it forwards all of them to OrderPaymentSharedKt.orderAmountRowContent and returns that
 * result.
 */
package io.nekohasekai.sfa.compose.screen.plan;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Composable lambda for an order amount row in OrderPaymentShared.
public final class OrderPaymentContentFunction implements Function2 {
    public final String text;
    public final long amount;
    public final int count;

    /**
     * Arguments arrive as count, amount, text, the reverse of the field order, so swapping two
     * arguments at a call site compiles only when their types still match.
     */
    public OrderPaymentContentFunction(int i, long j, String str) {
        this.text = str;
        this.amount = j;
        this.count = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int intValue = (Integer) changed;
        return OrderPaymentSharedKt.orderAmountRowContent(this.text, this.amount, this.count, composer2, intValue);
    }
}
