/*
 * Three-argument composable callback bound to one navigation Screen. invoke() forwards the Screen,
 * an s_2 argument, the Composer and an unboxed Integer to the MainActivity builder for the
 * screen's icon, label, selected icon or badge.
 */
package io.nekohasekai.sfa.compose;

import io.nekohasekai.sfa.compose.navigation.Screen;

import r1.s_2;

import x2.Composer;

import wd.Function3;

public final class ScreenLambda3 implements Function3 {
    public final Screen screen;
    public final int kind;

    public ScreenLambda3(Screen screen, int i) {
        this.kind = i;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 0 to 2 pick the icon, the label and the selected icon. Any other value renders the
        // badge.
        switch (this.kind) {
            case 0:
                return MainActivity.screenIcon(this.screen, (s_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return MainActivity.screenLabel(this.screen, (s_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return MainActivity.screenSelectedIcon(this.screen, (s_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return MainActivity.screenBadge(this.screen, (s_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
