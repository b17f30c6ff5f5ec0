/*
 * Holds no captured data, only a selector, and turns each invoke with a Composer and an int into a
 * call on one of thirty functions of ComposableSingletons$PerAppProxyScreenKt. Because an instance
 * carries nothing but its selector, two instances with the same selector behave identically. The
 * chosen function depends only on the selector's position in the switch, not on any pattern in the
 * names. The Composer and int are forwarded unchanged and the target's result is returned as is.
 */
package io.nekohasekai.sfa.compose.screen.profileoverride;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PerAppProxyComposableLambda implements Function2 {

    /**
     * Meant for 0 to 29; 29 has no case of its own and, like any value outside 0 to 28, falls to
     * the default branch.
     */
    public final int selector;

    /**
     * Nothing validates the selector here, so an out-of-range value is accepted and only shows up
     * later as a call to G.
     */
    public PerAppProxyComposableLambda(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts obj to Composer and unboxes obj2; a null obj2 throws
        // NullPointerException and a wrong type throws ClassCastException before any target runs.
        switch (this.selector) {
            // Selectors 0 to 4 reach I, c, w, n and i in that order; renumbering a case changes
            // what every caller passing that number gets.
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.I(composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.c(composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.w(composer3, intValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.n(composer4, intValue4);
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.i(composer5, intValue5);
            // Selectors 5 to 9 reach L, j, o, P and u.
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.L(composer6, intValue6);
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.j(composer7, intValue7);
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.o(composer8, intValue8);
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.P(composer9, intValue9);
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.u(composer10, intValue10);
            // Selectors 10 to 14 reach b, v, f, y and t.
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.b(composer11, intValue11);
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.v(composer12, intValue12);
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.f(composer13, intValue13);
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.y(composer14, intValue14);
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.t(composer15, intValue15);
            // Selectors 15 to 19 reach a, d, z, q and Q; q and Q are separate targets that differ
            // only in case.
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.a(composer16, intValue16);
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.d(composer17, intValue17);
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.z(composer18, intValue18);
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.q(composer19, intValue19);
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.Q(composer20, intValue20);
            // Selectors 20 to 24 reach B, F, M, l and x.
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.B(composer21, intValue21);
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.F(composer22, intValue22);
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.M(composer23, intValue23);
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.l(composer24, intValue24);
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.x(composer25, intValue25);
            // Selectors 25 to 28 reach r, E, K and H.
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.r(composer26, intValue26);
            case 26:
                Composer composer27 = (Composer) obj;
                int intValue27 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.E(composer27, intValue27);
            case 27:
                Composer composer28 = (Composer) obj;
                int intValue28 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.K(composer28, intValue28);
            case 28:
                Composer composer29 = (Composer) obj;
                int intValue29 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.H(composer29, intValue29);
            // Selector 29 lands here on G, and so does any selector at or above 30 or below 0, for
            // example 42 or -1.
            default:
                Composer composer30 = (Composer) obj;
                int intValue30 = ((Integer) obj2).intValue();
                return ComposableSingletons$PerAppProxyScreenKt.G(composer30, intValue30);
        }
    }
}
