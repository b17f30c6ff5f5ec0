/*
 * Pairs a selector with one untyped value and, on invoke, forwards it with the Composer and int to
 * PerAppProxyScreenKt.z0, f or u0.
 */
package io.nekohasekai.sfa.compose.screen.profileoverride;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PerAppProxyScanLambda implements Function2 {

    public final int selector;

    /**
     * A ScanProgress for selectors 0 and 1 and a Function0 for any other selector; the constructor
     * does not check which, so a mismatch surfaces as ClassCastException at invoke.
     */
    public final Object value;

    public PerAppProxyScanLambda(int selector, Object value) {
        this.selector = selector;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                return PerAppProxyScreenKt.z0((ScanProgress) this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return PerAppProxyScreenKt.f((ScanProgress) this.value, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return PerAppProxyScreenKt.u0((Function0) this.value, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
