/*
 * Holds the captured values for three different composable calls in one shape and replays them
 * with the Composer and int supplied at invoke. Each of the three constructors sets a fixed
 * selector and stores its six arguments into the shared fields in its own pattern, so what a field
 * holds depends on which constructor ran. Invoke casts the untyped fields back and forwards them
 * to IconSelectionScreenKt.m, ProfileOverrideScreenKt.w or OOMReportListScreenKt.y.
 */
package io.nekohasekai.sfa.compose.screen.profile;

import androidx.compose.runtime.Composer;

import ie.y_2;

import io.nekohasekai.sfa.compose.screen.settings.ProfileOverrideScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.OOMReportListScreenKt;
import io.nekohasekai.sfa.constant.Status;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import x2.r2_2;
import x2.y0_2;

public final class ProfileScreenContentLambda2 implements Function2 {

    public final int selector;

    /**
     * Holds a Function0 for selector 0, a y_2 coroutine scope for 1 and an f7.l_2 handler for 2.
     */
    public final Object firstArg;

    public final y0_2 firstState;

    /**
     * Holds a q3.m_2 for selector 0, a Function1 for 1 and a Status for 2.
     */
    public final Object secondArg;

    /**
     * Holds a y0_2 state for selectors 0 and 1 and a y_2 coroutine scope for 2.
     */
    public final Object thirdArg;

    public final y0_2 secondState;

    /**
     * Declared as r2_2, yet every constructor stores a y0_2 here; selectors 0 and 1 cast it back
     * to y0_2 while selector 2 passes it uncast.
     */
    public final r2_2 fourthArg;

    public ProfileScreenContentLambda2(Function0 function0, q3.m_2 holder, y0_2 state, y0_2 state2, y0_2 state3, y0_2 state4) {
        this.selector = 0;
        this.firstArg = function0;
        this.secondArg = holder;
        this.firstState = state;
        this.secondState = state2;
        this.thirdArg = state3;
        this.fourthArg = state4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Arguments reach m and y in the order their constructors received them; for w,
        // firstState, the constructor's third argument, is passed ahead of the Function1.
        switch (this.selector) {
            case 0:
                Function0 function0 = (Function0) this.firstArg;
                q3.m_2 holder = (q3.m_2) this.secondArg;
                y0_2 state = (y0_2) this.thirdArg;
                y0_2 state2 = (y0_2) this.fourthArg;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return IconSelectionScreenKt.m(function0, holder, this.firstState, this.secondState, state, state2, composer, intValue);
            case 1:
                y_2 coroutineScope = (y_2) this.firstArg;
                Function1 function1 = (Function1) this.secondArg;
                y0_2 state3 = (y0_2) this.thirdArg;
                y0_2 state4 = (y0_2) this.fourthArg;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ProfileOverrideScreenKt.w(coroutineScope, this.firstState, function1, this.secondState, state3, state4, composer2, intValue2);
            default:
                f7.l_2 handler = (f7.l_2) this.firstArg;
                Status status = (Status) this.secondArg;
                y_2 coroutineScope2 = (y_2) this.thirdArg;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return OOMReportListScreenKt.y(handler, this.firstState, status, coroutineScope2, this.secondState, this.fourthArg, composer3, intValue3);
        }
    }

    /**
     * Selector 1; function1 goes to secondArg while the state after it goes to firstState, which
     * is how w later gets the state before the callback.
     */
    public ProfileScreenContentLambda2(y_2 coroutineScope, Function1 function1, y0_2 state, y0_2 state2, y0_2 state3, y0_2 state4) {
        this.selector = 1;
        this.firstArg = coroutineScope;
        this.firstState = state;
        this.secondArg = function1;
        this.secondState = state2;
        this.thirdArg = state3;
        this.fourthArg = state4;
    }

    public ProfileScreenContentLambda2(f7.l_2 handler, y0_2 state, Status status, y_2 coroutineScope, y0_2 state2, y0_2 state3) {
        this.selector = 2;
        this.firstArg = handler;
        this.firstState = state;
        this.secondArg = status;
        this.thirdArg = coroutineScope;
        this.secondState = state2;
        this.fourthArg = state3;
    }
}
