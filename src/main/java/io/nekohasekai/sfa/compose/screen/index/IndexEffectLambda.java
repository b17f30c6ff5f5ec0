/*
 * Holds one of two draw-related behaviours, fixed by the constructor used. Kind 0 forwards a draw
 * scope to IndexSceneKt.drawStateIndicator with the stored flag, state and time value. Kind 1
 * builds an outline and paint from a cache scope and returns a cached step backed by
 * IndexSceneLambda kind 1.
 */
package io.nekohasekai.sfa.compose.screen.index;

import k2.b1_2;

import p3.c_2;

import wd.Function0;
import wd.Function1;

import x2.r2_2;

public final class IndexEffectLambda implements Function1 {

    /**
     * Set only by the constructors, never by the caller: 0 for the state-indicator form and 1 for
     * the cache form. It decides which branch invoke takes.
     */
    public final int kind;
    public final long timeMillis;
    /**
     * Holds an r2_2 for kind 0 and a Function0 for kind 1, and invoke casts it back by kind.
     */
    public final Object source;
    public final boolean flag;

    public IndexEffectLambda(long timeMillis, Function0 source, boolean flag) {
        this.kind = 1;
        this.timeMillis = timeMillis;
        this.source = source;
        this.flag = flag;
    }

    public IndexEffectLambda(boolean flag, j1.c0_2 source, long timeMillis) {
        this.kind = 0;
        this.flag = flag;
        this.source = source;
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke(Object arg) {
        int kindValue = this.kind;
        switch (kindValue) {
            case 0:
                {
                    r2_2 state = (r2_2) this.source;
                    long value = this.timeMillis;
                    u3.f_2 drawScope = (u3.f_2) arg;
                    return IndexSceneKt.drawStateIndicator(this.flag, state, value, drawScope);
                }
            default:
                {
                    Function0 visibility = (Function0) this.source;
                    c_2 cacheScope = (c_2) arg;
                    // Half of the width stored in the upper 32 bits of the packed size
                    s3.c0_2 outline = b1_2.q(cacheScope, Float.intBitsToFloat((int) (cacheScope.X.e() >> 32)) / 2.0f);
                    // Built again on every kind 1 invoke from the literal 5 and timeMillis, then
                    // handed with the outline to IndexSceneLambda.
                    s3.l_2 paint = new s3.l_2(5, this.timeMillis);
                    // The IndexSceneLambda built here is kind 1. It mirrors the drawing when flag
                    // is true and draws nothing when the visibility supplier returns false.
                    return cacheScope.a(new IndexSceneLambda(visibility, this.flag, outline, paint, 1));
                }
        }
    }
}
