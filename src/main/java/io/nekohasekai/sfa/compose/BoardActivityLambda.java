/*
 * Adapts a two-argument function to BoardActivity's composable rendering. invoke casts the
 * composer and the changed-flags integer, then calls renderRoot for index 0 or renderBoard for any
 * other index.
 */
package io.nekohasekai.sfa.compose;

import x2.m_2;

public final class BoardActivityLambda implements wd.p_2 {
    public final io.nekohasekai.sfa.compose.BoardActivity activity;
    public final int activityIndex;

    public BoardActivityLambda(io.nekohasekai.sfa.compose.BoardActivity boardActivity, int index) {
        this.activityIndex = index;
        this.activity = boardActivity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        m_2 composerState = (m_2) composer;
        int changedFlags = (Integer) changed;
        // The index is final, so each instance always renders the same target.
        switch(this.activityIndex) {
            case 0:
                return io.nekohasekai.sfa.compose.BoardActivity.renderRoot(this.activity, composerState, changedFlags);
            default:
                return io.nekohasekai.sfa.compose.BoardActivity.renderBoard(this.activity, composerState, changedFlags);
        }
    }
}
