/*
 * Packs the arguments of a composable call into a two-argument function object and replays them
 * when it is invoked with a composer and change flags. The first constructor sets mode 0, and
 * invoke then forwards to PlanSubscribeSheetKt.planPeriodList. The second constructor sets mode 1,
 * and invoke then forwards to o1.a after passing the flags through x2.r_2.I. The Object fields are
 * shared by both modes, so the real type of each one depends on which constructor built the
 * instance.
 */
package io.nekohasekai.sfa.compose.screen.plan;

import hd.Unit;

import io.nekohasekai.sfa.utils.UserPlan;

import java.util.List;

import l1.w1_2;

import n1.u0_2;

import n2.o1;

import r1.f1_2;
import r1.h_2;

import u1.e_2;
import u1.y_2;

public final class PlanSubscribeContentLambda implements wd.Function2 {

    /**
     * Selects the branch in invoke. Only the two constructors set it, so it is always 0 or 1.
     */
    public final int mode;
    /**
     * In mode 0 this holds the period list. In mode 1 it holds the y_2 value. The other Object
     * fields are reused across modes in the same way.
     */
    public final Object periods;
    public final Object userPlan;
    public final Object selectedPeriod;
    public final wd.Function1 onSelect;
    public final boolean enabled;
    public final Object planCode;
    public final Object onSubscribe;
    public final Object onDismiss;
    public final Object onRetry;
    public final l3.r_2 modifier;
    public final int changed;
    public final int defaults;

    /**
     * Builds a mode 0 instance and stores every argument unchanged for a later invoke.
     */
    public PlanSubscribeContentLambda(List periods, UserPlan userPlan, PlanPeriodDef selectedPeriod, wd.Function1 onSelect, boolean enabled, String planCode, wd.Function0 onSubscribe, wd.Function0 onDismiss, wd.Function0 onRetry, l3.r_2 modifier, int changed, int defaults) {
        this.mode = 0;
        this.periods = periods;
        this.userPlan = userPlan;
        this.selectedPeriod = selectedPeriod;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.planCode = planCode;
        this.onSubscribe = onSubscribe;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                // These casts succeed only because mode 0 instances come from the first
                // constructor, which stored exactly these types.
                List periods = (List) this.periods;
                UserPlan userPlan = (UserPlan) this.userPlan;
                PlanPeriodDef selectedPeriod = (PlanPeriodDef) this.selectedPeriod;
                String planCode = (String) this.planCode;
                wd.Function0 onSubscribe = (wd.Function0) this.onSubscribe;
                wd.Function0 onDismiss = (wd.Function0) this.onDismiss;
                wd.Function0 onRetry = (wd.Function0) this.onRetry;
                x2.m_2 composer = (x2.m_2) obj;
                // obj2 must be a boxed Integer, because unboxing a null throws.
                int changedFlags = (Integer) obj2;
                // The captured changed and defaults are passed on unchanged next to the fresh
                // changedFlags. Whatever planPeriodList returns is returned.
                return PlanSubscribeSheetKt.planPeriodList(periods, userPlan, selectedPeriod, onSelect, enabled, planCode, onSubscribe, onDismiss, onRetry, modifier, changed, defaults, composer, changedFlags);
            }
            default: {
                y_2 first = (y_2) this.periods;
                e_2 second = (e_2) this.userPlan;
                f1_2 third = (f1_2) this.selectedPeriod;
                u0_2 fourth = (u0_2) this.planCode;
                w1_2 fifth = (w1_2) this.onSubscribe;
                h_2 sixth = (h_2) this.onDismiss;
                r1.f_2 seventh = (r1.f_2) this.onRetry;
                x2.m_2 composer = (x2.m_2) obj;
                // Sets the lowest bit of changed before conversion, so a captured 6 becomes 7.
                // defaults is converted without that bit.
                int updatedChanged = x2.r_2.I(changed | 1);
                int updatedDefaults = x2.r_2.I(defaults);
                // The argument order differs from the constructor: enabled sits between fourth and
                // fifth, and onSelect comes after seventh.
                o1.a(modifier, first, second, third, fourth, enabled, fifth, sixth, seventh, onSelect, composer, updatedChanged, updatedDefaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds a mode 1 instance. Its typed arguments are parked in the fields named for mode 0,
     * following the same pairing that invoke casts back.
     */
    public PlanSubscribeContentLambda(l3.r_2 modifier, y_2 first, e_2 second, f1_2 third, u0_2 fourth, boolean enabled, w1_2 fifth, h_2 sixth, r1.f_2 seventh, wd.Function1 onSelect, int changed, int defaults) {
        this.mode = 1;
        this.modifier = modifier;
        this.periods = first;
        this.userPlan = second;
        this.selectedPeriod = third;
        this.planCode = fourth;
        this.enabled = enabled;
        this.onSubscribe = fifth;
        this.onDismiss = sixth;
        this.onRetry = seventh;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }
}
