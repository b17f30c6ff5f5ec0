/*
 * Binds a Screen, an int and a state holder to a two-argument composable call that renders a
 * navigation item's icon for index 0 and its label for any other index.
 */
package io.nekohasekai.sfa.compose;

import io.nekohasekai.sfa.compose.navigation.Screen;

import x2.m_2;
import x2.y0_2;

public final class ScreenStateLambda implements wd.p_2 {
    public final Screen screen;
    public final int stateIndex;
    public final y0_2
            state;
    public final int index;

    public ScreenStateLambda(Screen screen, int stateIndex, y0_2 state,
                             int index) {
        this.index = index;
        this.screen = screen;
        this.stateIndex = stateIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        m_2 composerState = (m_2) composer;
        int changedFlags = (Integer) changed;
        // The composer and the flags are cast before the switch, so an argument of the wrong type
        // fails before any renderer is chosen.
        switch(this.index) {
            case 0:
                return io.nekohasekai.sfa.compose.MainActivity.navigationItemIcon(screen, stateIndex, state, composerState, changedFlags);
            default:
                return io.nekohasekai.sfa.compose.MainActivity.navigationItemLabel(screen, stateIndex, state, composerState, changedFlags);
        }
    }
}
