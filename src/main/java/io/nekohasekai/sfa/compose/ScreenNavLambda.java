/*
 * Binds a navigation Screen to a two-argument composable call that renders the screen's title for
 * index 0 or its icon for any other index, passing the composer and changed flags through.
 */
package io.nekohasekai.sfa.compose;

import io.nekohasekai.sfa.compose.navigation.Screen;

import x2.m_2;

public final class ScreenNavLambda implements wd.p_2 {
    public final Screen screen;
    public final int index;

    public ScreenNavLambda(Screen screen, int index) {
        this.index = index;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(this.index) {
            case 0:
                return io.nekohasekai.sfa.compose.MainActivity.screenTitle(this.screen, (m_2) composer, (Integer) changed);
            default:
                return io.nekohasekai.sfa.compose.MainActivity.screenIcon(this.screen, (m_2) composer, (Integer) changed);
        }
    }
}
