/*
 * Bundles one state handle and four untyped arguments into a no-argument callback that forwards
 * them to one of five screen actions: payment waiting cancel, payment outcome, privilege state,
 * and two per-app proxy actions. The variant set by the constructor chooses the action and how
 * each stored Object is cast, and the same field holds different types across variants; thirdArg
 * is a Context in variant 3 but a Function1 in the default branch. A caller that pairs a variant
 * with the wrong types gets a ClassCastException at invoke time, not at construction.
 */
package io.nekohasekai.sfa.compose.screen.order;

import android.content.Context;

import ie.y_2;

import io.nekohasekai.sfa.compose.screen.plan.PaymentOutcome;
import io.nekohasekai.sfa.compose.screen.plan.PlanSubscribeSheetKt;
import io.nekohasekai.sfa.compose.screen.privilegesettings.PrivilegeSettingsManageScreenKt;
import io.nekohasekai.sfa.compose.screen.profileoverride.PerAppProxyScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import r2.s6_2;

import x2.y0_2;

// Shared callback; variant selects which screen action is invoked.
public final class OrderPaymentFunction0 implements Function0 {
    public final int variant;
    public final y0_2 state;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object lastArg;

    /**
     * Fixes variant 3; the parameter order follows neither the fields nor the target call, which
     * takes thirdArg first.
     */
    public OrderPaymentFunction0(Context thirdArg, y0_2 state, y0_2 firstArg, y_2 secondArg, Function1 lastArg) {
        variant = 3;
        this.thirdArg = thirdArg;
        this.state = state;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.lastArg = lastArg;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    y0_2 firstArg = (y0_2) this.firstArg;
                    y_2 secondArg = (y_2) this.secondArg;
                    s6_2 thirdArg = (s6_2) this.thirdArg;
                    Function0 lastArg = (Function0) this.lastArg;
                    return OrderPaymentSheetKt.onCancelPaymentWaiting(state, firstArg, secondArg, thirdArg, lastArg);
                }
            case 1:
                // lastArg is passed second and state last here, so the stored field names do not
                // follow the target's argument order.
                return PlanSubscribeSheetKt.onPaymentOutcome((PaymentOutcome) this.firstArg, (Function0) lastArg,
                        (Function0) this.secondArg, (Function0) this.thirdArg, state);
            case 2:
                {
                    y0_2 firstArg = (y0_2) this.firstArg;
                    y0_2 secondArg = (y0_2) this.secondArg;
                    y0_2 thirdArg = (y0_2) this.thirdArg;
                    y0_2 lastArg = (y0_2) this.lastArg;
                    return PrivilegeSettingsManageScreenKt.onPrivilegeStateAction(state, firstArg, secondArg, thirdArg, lastArg);
                }
            case 3:
                {
                    Context thirdArg = (Context) this.thirdArg;
                    y0_2 firstArg = (y0_2) this.firstArg;
                    y_2 secondArg = (y_2) this.secondArg;
                    Function1 lastArg = (Function1) this.lastArg;
                    return PerAppProxyScreenKt.onPerAppProxyContextAction(thirdArg, state, firstArg, secondArg, lastArg);
                }
            // Reached by every variant outside 0 to 3; thirdArg must hold a Function1 here.
            default:
                {
                    y0_2 firstArg = (y0_2) this.firstArg;
                    y_2 secondArg = (y_2) this.secondArg;
                    Function1 thirdArg = (Function1) this.thirdArg;
                    y0_2 lastArg = (y0_2) this.lastArg;
                    return PerAppProxyScreenKt.onPerAppProxyStateAction(state, firstArg, secondArg, thirdArg, lastArg);
                }
        }
    }

    /**
     * Takes variant from the caller; secondArg, thirdArg and lastArg come before state and
     * firstArg in the parameter list.
     */
    public OrderPaymentFunction0(int variant, Object secondArg, Object thirdArg, Object lastArg, y0_2 state, y0_2 firstArg) {
        this.variant = variant;
        this.state = state;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.lastArg = lastArg;
    }

    /**
     * Fixes variant 1 for the payment outcome path and stores the three Function0 callbacks
     * untyped as Object.
     */
    public OrderPaymentFunction0(PaymentOutcome firstArg, Function0 lastArg, Function0 secondArg, Function0 thirdArg, y0_2 state) {
        variant = 1;
        this.firstArg = firstArg;
        this.lastArg = lastArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.state = state;
    }
}
