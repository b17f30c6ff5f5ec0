/*
 * Routes a two-argument invoke() to one of five content functions that take the label string
 * stored at construction. The targets come from the message dialog and the log, plan and register
 * screens.
 */
package io.nekohasekai.sfa.compose.base;

import io.nekohasekai.sfa.compose.screen.log.LogScreenKt;
import io.nekohasekai.sfa.compose.screen.plan.PlanSubscribeSheetKt;
import io.nekohasekai.sfa.compose.screen.register.RegisterSceneKt;

import x2.m_2;

import wd.p_2;

public final class StringLambdaDispatcher implements p_2 {
    public final int index;
    public final String label;

    public StringLambdaDispatcher(String label, int index) {
        this.index = index;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        // A second argument that is null or not an Integer throws when it is cast or unboxed; a
        // first argument that is not an m_2 throws ClassCastException.
        m_2 composer = (m_2) obj;
        int intValue = (Integer) obj2;
        switch (index) {
            case 0:
                return SelectableMessageDialogKt.messageTextContent(label, composer, intValue);
            case 1:
                return SelectableMessageDialogKt.selectableTextContent(label, composer, intValue);
            case 2:
                return LogScreenKt.logLineContent(label, composer, intValue);
            case 3:
                return PlanSubscribeSheetKt.sheetBadge(label, composer, intValue);
            // Index 4 and any unmatched index, negatives included, call registerErrorContent with
            // the label.
            default:
                return RegisterSceneKt.registerErrorContent(label, composer, intValue);
        }
    }
}
