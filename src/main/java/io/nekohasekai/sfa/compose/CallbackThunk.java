/*
 * Holds a one-argument callback and, when invoked with no arguments, passes it to one of four
 * static BoardActivity helpers chosen by index, returning that helper's result.
 */
package io.nekohasekai.sfa.compose;

public final class CallbackThunk implements wd.a_2 {
    public final int index;
    public final wd.l_2 callback;

    public CallbackThunk(wd.l_2 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Index 3, any larger index and any negative index all reach dismissPlanRenew.
        switch(this.index) {
            case 0:
                return io.nekohasekai.sfa.compose.BoardActivity.invokeNullTarget(this.callback);
            case 1:
                return io.nekohasekai.sfa.compose.BoardActivity.invokeFalse(this.callback);
            case 2:
                return io.nekohasekai.sfa.compose.BoardActivity.invokeTrue(this.callback);
            default:
                return io.nekohasekai.sfa.compose.BoardActivity.dismissPlanRenew(this.callback);
        }
    }
}
