/*
 * Binds a view model and an r2_2 holder. On invoke, it casts its arguments to m_2 and int and
 * passes all four values to one of three LogScreenKt slot content functions.
 */
package io.nekohasekai.sfa.compose.screen.log;

import wd.p_2;

import x2.m_2;
import x2.r2_2;

public final class LogScreenSlotLambda implements p_2 {
    // Selects which slot content invoke() composes.
    public final int kind;
    public final LogViewerViewModel model;
    public final r2_2 state;

    /**
     * The kind is the middle parameter here, between the view model and the holder; mixing up the
     * order would not compile because the types differ.
     */
    public LogScreenSlotLambda(LogViewerViewModel logViewerViewModel, int i, r2_2 holder) {
        this.kind = i;
        this.model = logViewerViewModel;
        this.state = holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        r2_2 holder = this.state;
        m_2 composer = (m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return LogScreenKt.logSlotContent0(this.model, holder, composer, intValue);
            case 1:
                return LogScreenKt.logSlotContent1(this.model, holder, composer, intValue);
            // Kind 2 and every other value outside 0 and 1 reach logSlotContent2.
            default:
                return LogScreenKt.logSlotContent2(this.model, holder, composer, intValue);
        }
    }
}
