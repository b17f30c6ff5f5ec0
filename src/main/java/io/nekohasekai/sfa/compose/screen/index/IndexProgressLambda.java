/*
 * A layer transform callback that reads a float from one c_2 state. Kinds 0 and 1 delegate to
 * IndexSceneKt. Every other kind computes a ratio of two v3_2 values itself, applies it to the
 * layer and returns Unit.
 */
package io.nekohasekai.sfa.compose.screen.index;

import hd.Unit;

import j1.c_2;

import r2.v3_2;

import s3.a0_2;
import s3.l0_2;

import wd.Function1;

public final class IndexProgressLambda implements Function1 {

    public final int kind;
    public final c_2 floatState;

    public IndexProgressLambda(c_2 floatState, int kind) {
        this.kind = kind;
        this.floatState = floatState;
    }

    @Override
    public final Object invoke(Object arg) {
        c_2 state = this.floatState;
        int kindValue = this.kind;
        switch (kindValue) {
            case 0:
                return IndexSceneKt.primaryLayerTransform(state, (a0_2) arg);
            case 1:
                return IndexSceneKt.secondaryLayerTransform(state, (a0_2) arg);
            default:
                a0_2 layerScope = (a0_2) arg;
                // Read on each invocation, so the transform follows the current state value. The
                // value must be a Number or the cast fails.
                float progress = ((Number) state.d()).floatValue();
                float numerator = v3_2.d(layerScope, progress);
                float denominator = v3_2.e(layerScope, progress);
                // Avoid dividing by zero
                float scale = denominator == 0.0f ? 1.0f : numerator / denominator;
                // The cast assumes the a0_2 passed in is also an l0_2; otherwise it throws
                // ClassCastException.
                l0_2 layer = (l0_2) layerScope;
                layer.j(scale);
                layer.o(v3_2.c);
                return Unit.INSTANCE;
        }
    }
}
