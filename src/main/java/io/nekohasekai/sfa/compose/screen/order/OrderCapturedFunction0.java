/*
 * Holds the state handles, scope, context and API client that a payment button needs, and replays
 * them into one of two handlers when invoked with no arguments. The first constructor fixes
 * variant 0 and routes to the order sheet's confirm-pay handler; the second fixes variant 1 and
 * routes to the plan sheet's order handler. Each constructor takes the same kinds of values in a
 * different order, so the constructor chosen decides both the route and the type stored in
 * lastArg.
 */
package io.nekohasekai.sfa.compose.screen.order;

import android.content.Context;

import ie.y_2;

import io.nekohasekai.sfa.compose.screen.plan.PlanSubscribeSheetKt;
import io.nekohasekai.sfa.utils.PassportApiClient;

import kotlin.jvm.functions.Function0;

import x2.w0_2;
import x2.y0_2;

// Payment action callback; variant selects the order or plan flow.
public final class OrderCapturedFunction0 implements Function0 {
    public final int variant;
    public final y_2 scope;
    public final Context context;
    public final y0_2 firstState;
    public final y0_2 secondState;
    public final y0_2 thirdState;
    public final w0_2 valueState;
    public final y0_2 fourthState;
    public final PassportApiClient apiClient;
    /**
     * Declared as Object because variant 0 stores a String here and variant 1 stores a y0_2;
     * invoke casts it back to match.
     */
    public final Object lastArg;
    public final y0_2 fifthState;
    public final y0_2 sixthState;
    public final y0_2 seventhState;

    /**
     * Parameter order matches the argument order of onConfirmPayClick, with lastArg as a String.
     */
    public OrderCapturedFunction0(y_2 scope, Context context, y0_2 firstState, y0_2 secondState, y0_2 thirdState,
            w0_2 valueState, y0_2 fourthState, PassportApiClient apiClient, String lastArg, y0_2 fifthState,
            y0_2 sixthState, y0_2 seventhState) {
        variant = 0;
        this.scope = scope;
        this.context = context;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.valueState = valueState;
        this.fourthState = fourthState;
        this.apiClient = apiClient;
        this.lastArg = lastArg;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
    }

    @Override
    public final Object invoke() {
        // variant can only be 0 or 1 because each constructor writes a constant, so the cast of
        // lastArg in each branch matches the type its constructor accepted.
        switch (variant) {
            case 0:
                {
                    String lastArg = (String) this.lastArg;
                    y0_2 sixthState = this.sixthState;
                    y0_2 seventhState = this.seventhState;
                    return OrderPaymentSheetKt.onConfirmPayClick(scope, context, firstState, secondState, thirdState,
                            valueState, fourthState, apiClient, lastArg, fifthState, sixthState, seventhState);
                }
            default:
                {
                    y0_2 lastArg = (y0_2) this.lastArg;
                    return PlanSubscribeSheetKt.orderPlanAction(scope, firstState, secondState, thirdState, fourthState,
                            valueState, fifthState, apiClient, context, this.sixthState, this.seventhState, lastArg);
                }
        }
    }

    /**
     * Parameter order mirrors orderPlanAction's arguments; here valueState comes after
     * fourthState, whereas the variant 0 constructor puts it before.
     */
    public OrderCapturedFunction0(y_2 scope, y0_2 firstState, y0_2 secondState, y0_2 thirdState, y0_2 fourthState,
            w0_2 valueState, y0_2 fifthState, PassportApiClient apiClient, Context context, y0_2 sixthState,
            y0_2 seventhState, y0_2 lastArg) {
        variant = 1;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.valueState = valueState;
        this.fifthState = fifthState;
        this.apiClient = apiClient;
        this.context = context;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.lastArg = lastArg;
    }
}
