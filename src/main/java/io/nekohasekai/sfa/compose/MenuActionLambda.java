/*
 * Adapts one of four navigation-option builders to a single-argument Kotlin function. invoke casts
 * its argument to f7.e0_2 and hands it to the builder chosen by caseIndex.
 */
package io.nekohasekai.sfa.compose;

import kotlin.jvm.functions.Function1;

public final class MenuActionLambda implements Function1 {
    public final int caseIndex;

    @Override
    public final Object invoke(Object builder) {
        switch (this.caseIndex) {
            case 1:
                return MainActivity$SFAApp$25$1.configureNavigationOptions((f7.e0_2) builder);
            case 2:
                return MainActivity$SFAApp$27$1$1.applyNavigationOptions((f7.e0_2) builder);
            // This default label sits before case 0, but it is reached only for values that no
            // case label matches, meaning anything except 0, 1 and 2.
            default:
                return MainActivity.buildNavigationOptions((f7.e0_2) builder);
            case 0:
                return MainActivity$SFAApp$14$1$1$1.configureNavigation((f7.e0_2) builder);
        }
    }

    public MenuActionLambda(int i) {
        this.caseIndex = i;
    }
}
