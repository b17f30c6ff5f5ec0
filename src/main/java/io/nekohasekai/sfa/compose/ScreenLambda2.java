/*
 * Two-argument composable callback that holds three y0_2 values and forwards them, in order, to a
 * builder. Kind 0 selects MainActivity.statesContent, and any other kind selects
 * IconSelectionScreenKt.iconSelectionContent.
 */
package io.nekohasekai.sfa.compose;

import io.nekohasekai.sfa.compose.screen.profile.IconSelectionScreenKt;

import x2.Composer;
import x2.y0_2;

import wd.Function2;

public final class ScreenLambda2 implements Function2 {
    public final y0_2 first;
    public final y0_2 second;
    public final y0_2 third;
    public final int kind;

    /**
     * kind is supplied by the caller. Only 0 is special-cased, so every nonzero value selects
     * iconSelectionContent.
     */
    public ScreenLambda2(y0_2 screenModel, y0_2 screenModel2, y0_2 screenModel3, int i) {
        this.kind = i;
        this.first = screenModel;
        this.second = screenModel2;
        this.third = screenModel3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return MainActivity.statesContent(this.first, this.second, this.third, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return IconSelectionScreenKt.iconSelectionContent(this.first, this.second, this.third, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
