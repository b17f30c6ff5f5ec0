/*
 * Wraps one of two dismissal handlers of the order detail sheet as a no-argument callback,
 * replaying the captured scope, sheet state, view model and onDismiss in that order.
 */
package io.nekohasekai.sfa.compose.screen.order;

import ie.y_2;

import kotlin.jvm.functions.Function0;

import r2.s6_2;

// Sheet dismissal callback; variant selects the dismissal path.
public final class OrderSlotFunction0 implements Function0 {
    public final int variant;
    public final y_2 scope;
    public final s6_2 sheetState;
    public final OrderViewModel viewModel;
    public final Function0 onDismiss;

    /**
     * variant is the last parameter and does not change which values are captured.
     */
    public OrderSlotFunction0(y_2 scope, s6_2 sheetState, OrderViewModel viewModel, Function0 onDismiss, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // Variant 0 goes to the header dismissal; every other value goes to dismissOrderSheet,
        // with identical arguments in both branches.
        switch (variant) {
            case 0:
                {
                    OrderViewModel viewModel = this.viewModel;
                    Function0 onDismiss = this.onDismiss;
                    return OrderDetailSheetKt.dismissSheetFromHeader(scope, sheetState, viewModel, onDismiss);
                }
            default:
                {
                    OrderViewModel viewModel = this.viewModel;
                    Function0 onDismiss = this.onDismiss;
                    return OrderDetailSheetKt.dismissOrderSheet(scope, sheetState, viewModel, onDismiss);
                }
        }
    }
}
