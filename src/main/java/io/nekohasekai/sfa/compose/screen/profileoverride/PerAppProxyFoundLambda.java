/*
 * Forwards a captured label, ScanResult, y_2 owner, change callback and three y0_2 states, plus
 * the Composer and int from invoke, to PerAppProxyScreenKt.t or D. The selector decides the
 * target, and the D path requires the result to be a ScanResult.Found.
 */
package io.nekohasekai.sfa.compose.screen.profileoverride;

import androidx.compose.runtime.Composer;

import ie.y_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import x2.y0_2;

public final class PerAppProxyFoundLambda implements Function2 {

    public final int selector;

    public final String label;

    public final ScanResult result;

    public final y_2 owner;

    public final Function1 onChange;

    public final y0_2 firstState;

    public final y0_2 secondState;

    public final y0_2 thirdState;

    public PerAppProxyFoundLambda(String label, ScanResult result, y_2 owner, Function1 onChange, y0_2 firstState, y0_2 secondState, y0_2 thirdState, int selector) {
        this.selector = selector;
        this.label = label;
        this.result = result;
        this.owner = owner;
        this.onChange = onChange;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Selector 0 hands the result to t uncast, so any ScanResult subtype is accepted
                // on this path.
                return PerAppProxyScreenKt.t(this.label, this.result, this.owner, this.onChange, this.firstState, this.secondState, this.thirdState, composer, intValue);
            default:
                // The cast happens at invoke, not at construction, so an instance built with a
                // nonzero selector and a result other than Found is created without error and only
                // throws ClassCastException when it is called.
                ScanResult.Found found = (ScanResult.Found) this.result;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return PerAppProxyScreenKt.D(this.label, found, this.owner, this.onChange, this.firstState, this.secondState, this.thirdState, composer2, intValue2);
        }
    }
}
