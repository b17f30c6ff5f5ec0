/*
 * Turns a three-argument call into a call on one of two IconSelectionDialogKt functions, adding
 * the label, change callback and click callback captured at construction. The selector fixed in
 * the constructor chooses the target, and the untyped arguments are cast to a scope, a Composer
 * and an int before forwarding.
 */
package io.nekohasekai.sfa.compose.screen.profile;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import r1.y_2;

public final class ProfileIconDialogLambda3 implements Function3 {

    /**
     * Fixed per instance; 0 routes to f and every other value, negative ones included, routes to
     * g.
     */
    public final int selector;

    public final String label;

    public final Function1 onChange;

    public final Function0 onClick;

    public ProfileIconDialogLambda3(String label, Function1 onChange, Function0 onClick, int selector) {
        this.selector = selector;
        this.label = label;
        this.onChange = onChange;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts happen only at invoke, so a scope of the wrong type for the chosen selector
        // throws ClassCastException here, and a null third argument throws NullPointerException
        // while unboxing.
        switch (this.selector) {
            case 0:
                y_2 scope = (y_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return IconSelectionDialogKt.f(this.label, this.onChange, this.onClick, scope, composer, intValue);
            default:
                u1.l_2 scope2 = (u1.l_2) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return IconSelectionDialogKt.g(this.label, this.onChange, this.onClick, scope2, composer2, intValue2);
        }
    }
}
