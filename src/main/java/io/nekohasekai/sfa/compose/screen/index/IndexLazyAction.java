/*
 * A no-argument callback with two forms fixed by the constructor. Kind 0 runs
 * IndexSceneKt.animatedToggleClick with a coroutine scope, the flag, the callback and two c_2
 * values. Kind 1 builds a new s6_2 from its five stored values on each call.
 */
package io.nekohasekai.sfa.compose.screen.index;

import j1.c_2;

import r2.s6_2;
import r2.t6_2;

import wd.Function0;
import wd.Function1;

public final class IndexLazyAction implements Function0 {

    public final int kind;
    /**
     * first, second and third are typed Object so that both forms can share one set of fields.
     * invoke casts them back according to kind.
     */
    public final Object first;
    public final boolean flag;
    public final Function0 callback;
    public final Object second;
    public final Object third;

    public IndexLazyAction(ie.y_2 first, boolean flag, Function0 callback, c_2 second, c_2 third) {
        this.kind = 0;
        this.first = first;
        this.flag = flag;
        this.callback = callback;
        this.second = second;
        this.third = third;
    }

    public IndexLazyAction(boolean flag, Function0 callback, Function0 first, t6_2 second, Function1 third) {
        this.kind = 1;
        this.flag = flag;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        int kindValue = this.kind;
        switch (kindValue) {
            case 0:
                return IndexSceneKt.animatedToggleClick((ie.y_2) this.first, this.flag, this.callback, (c_2) this.second, (c_2) this.third);
            default:
                // Returns a new instance on every call. IndexSceneLambda kind 2 builds an s6_2 the
                // same way.
                return new s6_2(this.flag, this.callback, (Function0) this.first, (t6_2) this.second, (Function1) this.third);
        }
    }
}
