/*
 * Dispatches a two-argument invoke() to one of five MainActivity content functions, each given the
 * a_2 action stored at construction plus the composer and int of the call.
 */
package io.nekohasekai.sfa.compose;

import x2.m_2;

import wd.a_2;
import wd.p_2;

public final class LambdaDispatcher3 implements p_2 {
    public final int index;
    public final a_2 action;

    public LambdaDispatcher3(int index, a_2 action) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        // The cast throws ClassCastException when the first argument is not an m_2.
        m_2 composer = (m_2) obj;
        int intValue = (Integer) obj2;
        switch (index) {
            case 0:
                return MainActivity.navigationButtonContent(action, composer, intValue);
            case 1:
                return MainActivity.actionIconContent(action, composer, intValue);
            case 2:
                return MainActivity.menuItemContent(action, composer, intValue);
            case 3:
                return MainActivity.floatingActionContent(action, composer, intValue);
            // Index 4 and every unmatched index, negatives included, call dialogButtonContent.
            default:
                return MainActivity.dialogButtonContent(action, composer, intValue);
        }
    }
}
