/*
 * Captures an activity, two no-argument actions and an int, so a two-argument composable call can
 * render either dialog content (variant 0) or dialog buttons (any other variant) from the same
 * captured values.
 */
package io.nekohasekai.sfa.compose;

import x2.m_2;

public final class MainActivityLambda implements wd.p_2 {
    public final io.nekohasekai.sfa.compose.MainActivity activity;
    public final wd.a_2 box;
    public final wd.a_2 updateState;
    public final int stringId;
    public final int mainActivityLambda;

    public MainActivityLambda(io.nekohasekai.sfa.compose.MainActivity mainActivity, wd.a_2 box, wd.a_2 updateState, int stringId,
                              int variant) {
        this.activity = mainActivity;
        this.box = box;
        this.updateState = updateState;
        this.stringId = stringId;
        this.mainActivityLambda = variant;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches receive identical arguments, so two instances built from the same values
        // differ only in which function they call.
        switch(this.mainActivityLambda) {
            case 0:
                return io.nekohasekai.sfa.compose.MainActivity.dialogContent(this.activity, this.box, this.updateState, this.stringId, (m_2) composer, (Integer) changed);
            default:
                return io.nekohasekai.sfa.compose.MainActivity.dialogButtons(this.activity, this.box, this.updateState, this.stringId, (m_2) composer, (Integer) changed);
        }
    }
}
