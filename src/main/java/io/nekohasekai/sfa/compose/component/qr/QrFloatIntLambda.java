/*
 * Wraps a captured w0_2 state as a one-argument callback whose argument type depends on the
 * variant. Variants 0 and 1 take a Float, 2 and 3 an Integer, and any other value a packed h5.l_2.
 * Each value is forwarded to a helper or setter on the same state.
 */
package io.nekohasekai.sfa.compose.component.qr;

import hd.x;

import io.nekohasekai.sfa.compose.screen.order.OrderPaymentSheetKt;
import io.nekohasekai.sfa.compose.screen.plan.PlanSubscribeSheetKt;

import wd.l_2;

import x2.f1_2;
import x2.w0_2;

// One-argument callback over a captured state; the variant selects which body runs.
public final class QrFloatIntLambda implements l_2 {
    /**
     * Values above 3 all take the default branch.
     */
    public final int variant;
    public final w0_2 state;

    public QrFloatIntLambda(w0_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                float scrollValue = ((Float) obj).floatValue();
                return QRSDialogKt.setFloatStateValue(this.state, scrollValue);
            case 1:
                float scrollValue2 = ((Float) obj).floatValue();
                return QRSDialogKt.applyFloatStateValue(this.state, scrollValue2);
            case 2:
                int it = ((Integer) obj).intValue();
                return OrderPaymentSheetKt.selectPaymentIndex(this.state, it);
            case 3:
                int it2 = ((Integer) obj).intValue();
                return PlanSubscribeSheetKt.selectPlanIndex(this.state, it2);
            // In this branch the state must also be an f1_2, or the cast throws; a packed
            // 0x0000000300000007 gives index 3.
            default:
                // the upper 32 bits of the packed value
                int index = (int) (((h5.l_2) obj).a >> 32);
                ((f1_2) this.state).h(index);
                return x.a;
        }
    }
}
