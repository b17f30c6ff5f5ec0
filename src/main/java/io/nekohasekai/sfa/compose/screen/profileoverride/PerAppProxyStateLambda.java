/*
 * Captures one y0_2 state and, on each invoke with a Composer and an int, forwards all three to
 * one of ten PerAppProxyScreenKt functions chosen by the selector fixed at construction. Every
 * case passes the same three arguments in the same order, so the cases differ only in target.
 */
package io.nekohasekai.sfa.compose.screen.profileoverride;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import x2.y0_2;

public final class PerAppProxyStateLambda implements Function2 {

    public final int selector;

    /**
     * Shared by every case; the same state object reaches whichever function the selector picks.
     */
    public final y0_2 item;

    public PerAppProxyStateLambda(y0_2 item, int selector) {
        this.selector = selector;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Selectors 0 to 4 reach n0, y0, d, O and h; 5 to 8 reach v, E, v0 and m0; 9 and any other
        // value reach n.
        switch (this.selector) {
            case 0:
                // A null obj2 fails unboxing with NullPointerException before the state is read.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                y0_2 state = this.item;
                return PerAppProxyScreenKt.n0(state, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                y0_2 state2 = this.item;
                return PerAppProxyScreenKt.y0(state2, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                y0_2 state3 = this.item;
                return PerAppProxyScreenKt.d(state3, composer3, intValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                y0_2 state4 = this.item;
                return PerAppProxyScreenKt.O(state4, composer4, intValue4);
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                y0_2 state5 = this.item;
                return PerAppProxyScreenKt.h(state5, composer5, intValue5);
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                y0_2 state6 = this.item;
                return PerAppProxyScreenKt.v(state6, composer6, intValue6);
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                y0_2 state7 = this.item;
                return PerAppProxyScreenKt.E(state7, composer7, intValue7);
            // v0 here and v under selector 5 are different functions, as are n0 under 0 and n in
            // the default branch.
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                y0_2 state8 = this.item;
                return PerAppProxyScreenKt.v0(state8, composer8, intValue8);
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                y0_2 state9 = this.item;
                return PerAppProxyScreenKt.m0(state9, composer9, intValue9);
            // Catch-all, so 9 lands here and so do 10 or -1, since nothing limits the selector.
            default:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                y0_2 state10 = this.item;
                return PerAppProxyScreenKt.n(state10, composer10, intValue10);
        }
    }
}
