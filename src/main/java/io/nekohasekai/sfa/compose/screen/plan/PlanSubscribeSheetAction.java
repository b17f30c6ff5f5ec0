/*
 * Captures the subscribe sheet's state holders, coroutine scope, API client and plan data, and
 * hands them to one of three PlanSubscribeSheetKt handlers when invoked. Mode 0 calls
 * submitPlanOrder, mode 1 calls confirmPlanOrder, and any other value calls retryPlanOrder. Both
 * constructors store the same seventeen values and differ only in parameter order and in how mode
 * is set. Every branch passes all captured values in one fixed order, so the three handlers all
 * work on the same shared state.
 */
package io.nekohasekai.sfa.compose.screen.plan;

import android.content.Context;

import ie.CoroutineScope;

import io.nekohasekai.sfa.utils.PassportApiClient;
import io.nekohasekai.sfa.utils.UserPlan;

import x2.y0_2;

public final class PlanSubscribeSheetAction implements wd.Function0 {

    /**
     * Values other than 0 and 1 all fall through to retryPlanOrder.
     */
    public final int mode;
    public final CoroutineScope scope;
    public final y0_2 periodState;
    public final y0_2 paymentState;
    public final PassportApiClient passportApiClient;
    public final Context context;
    public final y0_2 loadingState;
    public final y0_2 errorState;
    public final y0_2 orderState;
    public final String planCode;
    public final y0_2 urlState;
    public final y0_2 couponState;
    public final y0_2 discountState;
    public final y0_2 dialogState;
    public final y0_2 resultState;
    public final y0_2 statusState;
    public final UserPlan userPlan;
    public final y0_2 planState;

    /**
     * The mode comes from the caller. Many parameters share the type y0_2, so the compiler cannot
     * catch two swapped state arguments; match them by name.
     */
    public PlanSubscribeSheetAction(y0_2 periodState, CoroutineScope scope, String planCode, Context context, y0_2 paymentState, y0_2 loadingState, y0_2 errorState, y0_2 orderState, y0_2 urlState, y0_2 couponState, y0_2 discountState, PassportApiClient passportApiClient, UserPlan userPlan, y0_2 dialogState, y0_2 resultState, y0_2 statusState, y0_2 planState, int mode) {
        this.mode = mode;
        this.periodState = periodState;
        this.scope = scope;
        this.planCode = planCode;
        this.context = context;
        this.paymentState = paymentState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.orderState = orderState;
        this.urlState = urlState;
        this.couponState = couponState;
        this.discountState = discountState;
        this.passportApiClient = passportApiClient;
        this.userPlan = userPlan;
        this.dialogState = dialogState;
        this.resultState = resultState;
        this.statusState = statusState;
        this.planState = planState;
    }

    /**
     * Always sets mode 1, so instances built here always invoke confirmPlanOrder.
     */
    public PlanSubscribeSheetAction(CoroutineScope scope, y0_2 periodState, y0_2 paymentState, PassportApiClient passportApiClient, Context context, y0_2 loadingState, y0_2 errorState, y0_2 orderState, String planCode, y0_2 urlState, y0_2 couponState, y0_2 discountState, y0_2 dialogState, y0_2 resultState, y0_2 statusState, UserPlan userPlan, y0_2 planState) {
        this.mode = 1;
        this.scope = scope;
        this.periodState = periodState;
        this.paymentState = paymentState;
        this.passportApiClient = passportApiClient;
        this.context = context;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.orderState = orderState;
        this.planCode = planCode;
        this.urlState = urlState;
        this.couponState = couponState;
        this.discountState = discountState;
        this.dialogState = dialogState;
        this.resultState = resultState;
        this.statusState = statusState;
        this.userPlan = userPlan;
        this.planState = planState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Returns whatever the chosen handler returns. The three calls differ only in the
                // handler name.
                return PlanSubscribeSheetKt.submitPlanOrder(scope, periodState, paymentState, passportApiClient, context, loadingState, errorState, orderState, planCode, urlState, couponState, discountState, dialogState, resultState, statusState, userPlan, planState);
            case 1:
                return PlanSubscribeSheetKt.confirmPlanOrder(scope, periodState, paymentState, passportApiClient, context, loadingState, errorState, orderState, planCode, urlState, couponState, discountState, dialogState, resultState, statusState, userPlan, planState);
            // This covers every mode except 0 and 1, including values reachable only through the
            // first constructor.
            default:
                return PlanSubscribeSheetKt.retryPlanOrder(scope, periodState, paymentState, passportApiClient, context, loadingState, errorState, orderState, planCode, urlState, couponState, discountState, dialogState, resultState, statusState, userPlan, planState);
        }
    }
}
