/*
 * Captures fourteen values of the plan renew flow and renders the renew content when called. These
 * are mostly Compose state holders plus the context, view model, renewing flag, period list and
 * chosen period. Besides the Composer and change flags, the only per-call input is the first
 * argument, taken as the action callback; everything else is fixed at construction.
 */
package io.nekohasekai.sfa.compose.screen.plan;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// Composable lambda for the plan renew content, taking the action callback.
public final class PlanRenewFunction implements Function3 {
    public final MutableState pricingState;
    public final PlanRenewTarget target;
    public final MutableState priceState;
    public final State periodState;
    public final Context context;
    public final PlanViewModel viewModel;
    public final MutableState pricing;
    public final MutableState trial;
    public final MutableState currency;
    public final MutableState tax;
    public final MutableState total;
    public final boolean renewing;
    public final List periods;
    public final PlanPeriodDef period;

    /**
     * Arguments map to fields in the order they appear, and invoke passes the fields on in that
     * same order, so adding a value means changing both lists in step. The fourth argument is
     * typed MutableState but is stored as a State.
     */
    public PlanRenewFunction(MutableState screenModel, PlanRenewTarget planRenewTarget, MutableState screenModel2, MutableState holder, Context context, PlanViewModel planViewModel, MutableState screenModel3, MutableState screenModel4, MutableState screenModel5, MutableState screenModel6, MutableState screenModel7, boolean z, List list, PlanPeriodDef planPeriodDef) {
        this.pricingState = screenModel;
        this.target = planRenewTarget;
        this.priceState = screenModel2;
        this.periodState = holder;
        this.context = context;
        this.viewModel = planViewModel;
        this.pricing = screenModel3;
        this.trial = screenModel4;
        this.currency = screenModel5;
        this.tax = screenModel6;
        this.total = screenModel7;
        this.renewing = z;
        this.periods = list;
        this.period = planPeriodDef;
    }

    @Override
    public final Object invoke(Object action, Object composer, Object changed) {
        // The action must be a Function0, and any other non-null type makes the cast throw
        // ClassCastException.
        return PlanSceneKt.planSceneContent(this.pricingState, this.target, this.priceState, this.periodState, this.context, this.viewModel, this.pricing, this.trial, this.currency, this.tax, this.total, this.renewing, this.periods, this.period, (Function0) action, (Composer) composer, (Integer) changed);
    }
}
