/*
 * Passes a captured list, label and change callback, plus one scope argument, to
 * IconSelectionScreenKt.x or d; the constructor that built the instance decides which.
 */
package io.nekohasekai.sfa.compose.screen.profile;

import java.util.List;

import kotlin.jvm.functions.Function1;

import t1.q_2;
import u1.u_2;

public final class ProfileIconListLambda1 implements Function1 {

    public final int selector;

    public final List items;

    public final String label;

    public final Function1 onChange;

    /**
     * Parameter order picks the selector: (List, String, Function1) gives 1, the d path.
     */
    public ProfileIconListLambda1(List items, String label, Function1 onChange) {
        this.selector = 1;
        this.items = items;
        this.label = label;
        this.onChange = onChange;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selector 0 expects a q_2 scope and any other value a u_2 scope; x takes the callback
        // before the label while d takes the label first.
        switch (this.selector) {
            case 0:
                String str = this.label;
                q_2 scope = (q_2) obj;
                return IconSelectionScreenKt.x(this.items, this.onChange, str, scope);
            default:
                Function1 function1 = this.onChange;
                u_2 scope2 = (u_2) obj;
                return IconSelectionScreenKt.d(this.items, this.label, function1, scope2);
        }
    }

    /**
     * The swapped order (List, Function1, String) gives 0, the x path, so swapping those two
     * arguments at a call site silently changes the target.
     */
    public ProfileIconListLambda1(List items, Function1 onChange, String label) {
        this.selector = 0;
        this.items = items;
        this.onChange = onChange;
        this.label = label;
    }
}
