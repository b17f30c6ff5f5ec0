/*
 * Packs one of two composable calls into a two-argument function object with five object slots, a
 * composable lambda and a stored changed int. Kind 0 invokes the lambda with the five slots, using
 * flags derived from changed with the lowest bit set. Kind 1 forwards four slot functions, the
 * insets and the lambda to a scaffold layout, with flags from updateFlags(1). Both branches unbox
 * the incoming flags and then ignore them, and each constructor fixes its kind.
 */
package app.compose.support;

import lang.Unit;

import layout.Insets;

import material.ScaffoldLayout;

import runtime.Composer;
import runtime.ComposerKt;

import functions.Function2;

public final class ThemedContentLambda implements Function2 {
    public final int changed;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final ComposableLambdaImpl lambda;
    public final int kind;

    /**
     * Fixes kind at 0; second is declared Boolean because invoke casts it back to Boolean before
     * passing it on.
     */
    public ThemedContentLambda(ComposableLambdaImpl lambda, Object first, Boolean second, Object third, Object fourth, Object fifth, int changed) {
        this.kind = 0;
        this.lambda = lambda;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the default branch uses i, so its flags are always updateFlags(1), independent of
        // changed and of the incoming value.
        int i = 1;
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).intValue();
                ComposableLambdaImpl content = this.lambda;
                Object firstValue = this.first;
                Boolean flag = (Boolean) this.second;
                Object thirdValue = this.third;
                Object fourthValue = this.fourth;
                Object fifthValue = this.fifth;
                // updateFlags runs on changed before the 1 is OR-ed in, e.g. changed 4 gives
                // updateFlags(4) | 1.
                int flags = ComposerKt.updateFlags(this.changed) | 1;
                content.invokeWithFive(firstValue, flag, thirdValue, fourthValue, fifthValue, (Composer) composerArg, flags);
                return Unit.INSTANCE;
            default:
                Function2 firstSlot = (Function2) this.first;
                Function2 secondSlot = (Function2) this.second;
                Function2 thirdSlot = (Function2) this.third;
                Insets insets = (Insets) this.fourth;
                Function2 fifthSlot = (Function2) this.fifth;
                ((Integer) changedArg).intValue();
                Composer composer = (Composer) composerArg;
                int flags2 = ComposerKt.updateFlags(i);
                // changed is the first argument here, and the lambda sits between the first and
                // second slot functions in the call.
                ScaffoldLayout.compose(this.changed, firstSlot, this.lambda, secondSlot, thirdSlot, insets, fifthSlot, composer, flags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 1 so invoke takes the scaffold branch; the insets are kept in fourth, where
     * that branch casts them back.
     */
    public ThemedContentLambda(int changed, Function2 first, ComposableLambdaImpl lambda, Function2 second, Function2 third, Insets insets, Function2 fifth, int flags) {
        this.kind = 1;
        this.changed = changed;
        this.first = first;
        this.lambda = lambda;
        this.second = second;
        this.third = third;
        this.fourth = insets;
        this.fifth = fifth;
    }
}
