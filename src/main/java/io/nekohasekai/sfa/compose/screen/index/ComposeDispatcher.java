/*
 * Routes a two-argument invoke to one of five fixed functions, chosen by the kind given at
 * construction, and casts both arguments to the types that target expects.
 */
package io.nekohasekai.sfa.compose.screen.index;

import wd.p_2;

import x2.m_2;

public final class ComposeDispatcher implements p_2 {
    // Selects which body this instance invokes.
    public final int kind;

    public ComposeDispatcher(int i10) {
        this.kind = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 compares two test conditions and kinds 1 to 3 take a composer and an Integer. Any
        // other kind, not only 4, falls to indexSceneText, and a wrong argument type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return SelectedLineUrlTestViewModel$1.sameConditions((SelectedLineUrlTestViewModel.TestConditions) obj, (SelectedLineUrlTestViewModel.TestConditions) obj2);
            case 1:
                return ComposableSingletons$IndexSceneKt.tunTagContent((m_2) obj, (Integer) obj2);
            case 2:
                return ComposableSingletons$IndexSceneKt.trafficResetButtonContent((m_2) obj, (Integer) obj2);
            case 3:
                return ComposableSingletons$UserSceneKt.accountManageContent((m_2) obj, (Integer) obj2);
            default:
                return IndexSceneKt.indexSceneText((Integer) obj, (String) obj2);
        }
    }
}
