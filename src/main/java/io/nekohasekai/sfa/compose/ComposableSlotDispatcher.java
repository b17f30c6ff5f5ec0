/*
 * Routes fourteen scoped composable bodies in ComposableSingletons$MainActivityKt through one
 * Function3 type. The runtime supplies a receiver scope, a Composer and a change mask. invoke
 * casts the scope to the type the chosen body expects, either r1.o1 or r1.s_2, and forwards all
 * three arguments. Unlike the scope-free dispatcher in this package, the mask is passed on as a
 * boxed Integer rather than unboxed here.
 */
package io.nekohasekai.sfa.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * Dispatches the scoped ComposableSingletons lambdas by kind.
 */
public final class ComposableSlotDispatcher implements Function3 {
    /**
     * Immutable after construction. Values 0 to 12 select their own body, and any other value
     * selects noThanksButtonContentAlt.
     */
    public final int kind;

    public ComposableSlotDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object scope, final Object composer,
                               final Object changed) {
        // The scope cast depends on kind: kinds 9 and 10 need r1.s_2, and every other kind needs
        // r1.o1. An instance built with the wrong kind for its call site therefore fails with
        // ClassCastException when it is composed, not when it is constructed.
        switch (kind) {
            case 0:
                return ComposableSingletons$MainActivityKt.androidCancelButtonContentAlt(
                        (r1.o1) scope, (Composer) composer,
                        (Integer) changed);
            case 1:
                return ComposableSingletons$MainActivityKt.okButtonContentThird(
                        (r1.o1) scope, (Composer) composer,
                        (Integer) changed);
            case 2:
                return ComposableSingletons$MainActivityKt.okButtonContentAlt(
                        (r1.o1) scope, (Composer) composer,
                        (Integer) changed);
            case 3:
                return ComposableSingletons$MainActivityKt.noThanksButtonContentThird(
                        (r1.o1) scope, (Composer) composer,
                        (Integer) changed);
            case 4:
                return ComposableSingletons$MainActivityKt.androidCancelButtonContent(
                        (r1.o1) scope, (Composer) composer,
                        (Integer) changed);
            case 5:
                return ComposableSingletons$MainActivityKt.importActionContent(
                        (r1.o1) scope, (Composer) composer,
                        (Integer) changed);
            case 6:
                return ComposableSingletons$MainActivityKt.cancelButtonContent(
                        (r1.o1) scope, (Composer) composer,
                        (Integer) changed);
            case 7:
                return ComposableSingletons$MainActivityKt.okButtonContentFourth(
                        (r1.o1) scope, (Composer) composer,
                        (Integer) changed);
            case 8:
                return ComposableSingletons$MainActivityKt.noThanksButtonContent(
                        (r1.o1) scope, (Composer) composer,
                        (Integer) changed);
            // This is one of only two branches whose scope is cast to r1.s_2 instead of r1.o1.
            case 9:
                return ComposableSingletons$MainActivityKt.textContent(
                        (r1.s_2) scope, (Composer) composer,
                        (Integer) changed);
            case 10:
                return ComposableSingletons$MainActivityKt.textContentAlt(
                        (r1.s_2) scope, (Composer) composer,
                        (Integer) changed);
            case 11:
                return ComposableSingletons$MainActivityKt.okButtonContentFifth(
                        (r1.o1) scope, (Composer) composer,
                        (Integer) changed);
            case 12:
                return ComposableSingletons$MainActivityKt.okButtonContent(
                        (r1.o1) scope, (Composer) composer,
                        (Integer) changed);
            // Reached by kind 13 and by any value outside 0 to 12.
            default:
                return ComposableSingletons$MainActivityKt.noThanksButtonContentAlt(
                        (r1.o1) scope, (Composer) composer,
                        (Integer) changed);
        }
    }
}
