/*
 * Pairs two MutableState objects with a kind code so one Function0 type can serve ten callbacks.
 * These cover MainActivity dialogs and sheets and the order payment, plan, icon selection and app
 * selection screens. invoke passes both states, in the same order, to the chosen method and
 * returns its result.
 */
package io.nekohasekai.sfa.compose;

import androidx.compose.runtime.MutableState;

import io.nekohasekai.sfa.compose.screen.order.OrderPaymentSheetKt;
import io.nekohasekai.sfa.compose.screen.plan.PlanSceneKt;
import io.nekohasekai.sfa.compose.screen.profile.IconSelectionScreenKt;
import io.nekohasekai.sfa.compose.shared.AppSelectionComponentsKt;

import kotlin.jvm.functions.Function0;

// Actions over two states; kind selects the action.
public final class ScreenOpenAction implements Function0 {
    public final int kind;
    /**
     * Always passed as the first argument, and secondary always as the second. Swapping them at
     * construction swaps them in every target.
     */
    public final MutableState primary;
    public final MutableState secondary;

    public ScreenOpenAction(MutableState primary, MutableState secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 8 pick their own case. Kind 9 and any value outside that range clear the app
        // selection.
        switch (this.kind) {
            case 0:
                return MainActivity.confirmDialog(this.primary, this.secondary);
            case 1:
                return MainActivity.cancelDialog(this.primary, this.secondary);
            case 2:
                return MainActivity.confirmSheet(this.primary, this.secondary);
            case 3:
                return MainActivity.cancelSheet(this.primary, this.secondary);
            case 4:
                return OrderPaymentSheetKt.onPaymentSuccess(this.primary, this.secondary);
            case 5:
                return PlanSceneKt.clearPendingPlan(this.primary, this.secondary);
            case 6:
                return IconSelectionScreenKt.confirmIcon(this.primary, this.secondary);
            case 7:
                return IconSelectionScreenKt.resetIcon(this.primary, this.secondary);
            case 8:
                return IconSelectionScreenKt.dismissIconPicker(this.primary, this.secondary);
            default:
                return AppSelectionComponentsKt.clearSelection(this.primary, this.secondary);
        }
    }
}
