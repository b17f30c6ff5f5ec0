/*
 * Wraps four captured values, a LogViewerViewModel, a Context, a String and a y0_2, as a
 * no-argument action that forwards them to one of two LogScreenKt actions. The constructor
 * overload fixes the choice. The (model, context, text, state) order sets kind 0, and the (model,
 * text, context, state) order sets kind 1, so callers select the action only by parameter order.
 */
package io.nekohasekai.sfa.compose.screen.log;

import android.content.Context;

import wd.a_2;

import x2.y0_2;

public final class LogScreenActionThunk implements a_2 {
    // Picks which of the two log actions invoke() calls.
    public final int kind;
    public final Context context;
    public final LogViewerViewModel model;
    public final y0_2 state;
    public final String text;

    public LogScreenActionThunk(LogViewerViewModel logViewerViewModel, Context context, String str, y0_2 screenModel) {
        this.kind = 0;
        this.model = logViewerViewModel;
        this.context = context;
        this.text = str;
        this.state = screenModel;
    }

    @Override
    public final Object invoke() {
        // The fields are read into locals before the switch; both branches pass the same four
        // values in the same order.
        int i = this.kind;
        y0_2 state = this.state;
        String str = this.text;
        Context context = this.context;
        LogViewerViewModel logViewerViewModel = this.model;
        switch (i) {
            case 0:
                return LogScreenKt.logContextAction(logViewerViewModel, context, str, state);
            // Only kind 1 reaches this branch, since the two constructors set kind to 0 or 1 and
            // nothing else.
            default:
                return LogScreenKt.logTextAction(logViewerViewModel, context, str, state);
        }
    }

    /**
     * Differs from the first constructor only in the order of the String and Context parameters,
     * which is what makes it select logTextAction.
     */
    public LogScreenActionThunk(LogViewerViewModel logViewerViewModel, String str, Context context, y0_2 screenModel) {
        this.kind = 1;
        this.model = logViewerViewModel;
        this.text = str;
        this.context = context;
        this.state = screenModel;
    }
}
