/*
 * Defers a call on one captured value until invoke, when one of twelve PerAppProxyScreenKt
 * functions receives it. Selectors 0 to 10 treat the value as a y0_2 state; the default branch
 * treats it as a ScanProgress.
 */
package io.nekohasekai.sfa.compose.screen.profileoverride;

import kotlin.jvm.functions.Function0;

import x2.y0_2;

public final class PerAppProxyThunk implements Function0 {

    public final int selector;

    public final Object value;

    public PerAppProxyThunk(int selector, Object value) {
        this.selector = selector;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 reaches A, 1 r0, 2 V, 3 e0, 4 k, 5 g, 6 T, 7 S, 8 X, 9 c0 and 10 B0; 11 or
        // any other value reaches w0.
        switch (this.selector) {
            case 0:
                return PerAppProxyScreenKt.A((y0_2) this.value);
            case 1:
                return PerAppProxyScreenKt.r0((y0_2) this.value);
            case 2:
                return PerAppProxyScreenKt.V((y0_2) this.value);
            case 3:
                return PerAppProxyScreenKt.e0((y0_2) this.value);
            case 4:
                return PerAppProxyScreenKt.k((y0_2) this.value);
            case 5:
                return PerAppProxyScreenKt.g((y0_2) this.value);
            case 6:
                return PerAppProxyScreenKt.T((y0_2) this.value);
            case 7:
                return PerAppProxyScreenKt.S((y0_2) this.value);
            case 8:
                return PerAppProxyScreenKt.X((y0_2) this.value);
            case 9:
                return PerAppProxyScreenKt.c0((y0_2) this.value);
            case 10:
                return PerAppProxyScreenKt.B0((y0_2) this.value);
            // A selector outside 0 to 10 paired with a y0_2 value fails the ScanProgress cast
            // here.
            default:
                return PerAppProxyScreenKt.w0((ScanProgress) this.value);
        }
    }
}
