/*
 * Renders one action row of the order payment sheet inside a ContentScope from a label and an
 * enabled flag. It shows button content when mode is 0 and spinner content for any other mode.
 */
package io.nekohasekai.sfa.compose.screen.plan;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import layout.ContentScope;

// Dispatches merged action row lambdas of OrderPaymentShared by mode.
public final class PlanOrderPaymentFunction implements Function3 {
    public final int mode;
    public final String label;
    public final boolean enabled;

    /**
     * Arguments come in the order label, mode, enabled. Mode is not range-checked, so only 0
     * selects the button and every other value selects the spinner.
     */
    public PlanOrderPaymentFunction(String str, int i, boolean z) {
        this.mode = i;
        this.label = str;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                return OrderPaymentSharedKt.sheetActionRowButtonContent(this.label, this.enabled, (ContentScope) scope, (Composer) composer, (Integer) changed);
            default:
                return OrderPaymentSharedKt.sheetActionRowSpinnerContent(this.label, this.enabled, (ContentScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
