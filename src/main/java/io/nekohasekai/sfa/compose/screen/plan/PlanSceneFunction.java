/*
 * Renders the plan scene body, the plan content body or the lines content, chosen by mode, from a
 * set of slots whose types change with mode. The ten-argument constructor fixes mode 2 for the
 * lines screen, and the eleven-argument one takes its mode from the caller for the plan branches 0
 * and 1. invoke reads the slots back as the types its branch expects and forwards them along with
 * the scope, Composer and change flags.
 */
package io.nekohasekai.sfa.compose.screen.plan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import io.nekohasekai.sfa.compose.screen.lines.LinesSceneKt;
import io.nekohasekai.sfa.compose.screen.lines.LinesViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import layout.ColumnScope;
import layout.ExternalScope;

import lazy.DispatchRunner;

// Dispatches merged scene body lambdas of the plan and lines scenes by mode.
public final class PlanSceneFunction implements Function3 {
    public final int mode;
    public final List items;
    public final Function0 onSelect;
    public final State state;
    /**
     * provider, viewModel, plans, selection and onAction are typed Object because their types
     * change with mode. In modes 0 and 1 they hold State, PlanPeriodDef, PlanViewModel,
     * MutableState and MutableState. In mode 2 they hold Function2, LinesViewModel, List,
     * DispatchRunner and Function1.
     */
    public final Object provider;
    public final boolean expanded;
    public final Object viewModel;
    public final Object plans;
    public final Object selection;
    public final Object onAction;
    /**
     * Always a MutableState and passed to every target. In modes 0 and 1 it comes before selection
     * and onAction in the argument list, and in mode 2 it comes after them.
     */
    public final MutableState navigator;

    public PlanSceneFunction(List list, Function0 function0, State holder, Function2 function2, boolean z, LinesViewModel linesViewModel, List list2, DispatchRunner dispatchRunner, Function1 function1, MutableState screenModel) {
        this.mode = 2;
        this.items = list;
        this.onSelect = function0;
        this.state = holder;
        this.provider = function2;
        this.expanded = z;
        this.viewModel = linesViewModel;
        this.plans = list2;
        this.selection = dispatchRunner;
        this.onAction = function1;
        this.navigator = screenModel;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Modes 0 and 1 read identical slots and differ only in the target they call and in the
        // scope type: ExternalScope for 0 and ColumnScope for 1.
        switch (this.mode) {
            case 0:
                boolean z = this.expanded;
                List list = this.items;
                State holder = this.state;
                Function0 function0 = this.onSelect;
                PlanPeriodDef planPeriodDef = (PlanPeriodDef) this.viewModel;
                PlanViewModel planViewModel = (PlanViewModel) this.plans;
                State holder2 = (State) this.provider;
                MutableState screenModel = (MutableState) this.selection;
                MutableState screenModel2 = (MutableState) this.onAction;
                return PlanSceneKt.planSceneBody(z, list, holder, function0, planPeriodDef, planViewModel, holder2, this.navigator, screenModel, screenModel2, (ExternalScope) scope, (Composer) composer, (Integer) changed);
            case 1:
                boolean z2 = this.expanded;
                List list2 = this.items;
                State holder3 = this.state;
                Function0 function02 = this.onSelect;
                PlanPeriodDef planPeriodDef2 = (PlanPeriodDef) this.viewModel;
                PlanViewModel planViewModel2 = (PlanViewModel) this.plans;
                State holder4 = (State) this.provider;
                MutableState screenModel3 = (MutableState) this.selection;
                MutableState screenModel4 = (MutableState) this.onAction;
                return PlanSceneKt.planContentBody(z2, list2, holder3, function02, planPeriodDef2, planViewModel2, holder4, this.navigator, screenModel3, screenModel4, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            // Every mode except 0 and 1 lands here. If the eleven-argument constructor is given 2
            // or more, this branch casts its PlanPeriodDef to LinesViewModel and throws
            // ClassCastException.
            default:
                LinesViewModel linesViewModel2 = (LinesViewModel) this.viewModel;
                List list3 = (List) this.plans;
                DispatchRunner dispatchRunner2 = (DispatchRunner) this.selection;
                Function1 function12 = (Function1) this.onAction;
                return LinesSceneKt.linesContent(this.items, this.onSelect, this.state, (Function2) this.provider, this.expanded, linesViewModel2, list3, dispatchRunner2, function12, this.navigator, (ColumnScope) scope, (Composer) composer, (Integer) changed);
        }
    }

    /**
     * Plan slot layout. The three MutableState arguments go to navigator, selection and onAction
     * in that order, which is the order both plan targets receive them.
     */
    public PlanSceneFunction(boolean z, List list, State holder, Function0 function0, PlanPeriodDef planPeriodDef, PlanViewModel planViewModel, State holder2, MutableState screenModel, MutableState screenModel2, MutableState screenModel3, int i) {
        this.mode = i;
        this.expanded = z;
        this.items = list;
        this.state = holder;
        this.onSelect = function0;
        this.viewModel = planPeriodDef;
        this.plans = planViewModel;
        this.provider = holder2;
        this.navigator = screenModel;
        this.selection = screenModel2;
        this.onAction = screenModel3;
    }
}
