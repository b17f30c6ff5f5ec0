/*
 * Holds a title, a content callback, a header flag, a view model and a layout value. When invoked
 * with an m_2 and an Integer, it passes all five, followed by those two, to
 * LogScreenKt.logHeaderContent.
 */
package io.nekohasekai.sfa.compose.screen.log;

import wd.a_2;
import wd.p_2;

import x2.m_2;
import x2.r2_2;
import x2.y0_2;

public final class LogScreenContentLambda implements p_2 {
    public final a_2 content;
    public final LogViewerViewModel model;
    public final r2_2 layout;
    public final boolean showHeader;
    public final String title;

    public LogScreenContentLambda(String str, a_2 function0, boolean z, LogViewerViewModel logViewerViewModel, y0_2 screenModel) {
        this.title = str;
        this.content = function0;
        this.showHeader = z;
        this.model = logViewerViewModel;
        // The y0_2 parameter is stored in an r2_2 field, which compiles only because y0_2 is
        // assignable to r2_2.
        this.layout = screenModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.title;
        a_2 function0 = this.content;
        boolean z = this.showHeader;
        LogViewerViewModel logViewerViewModel = this.model;
        r2_2 layout = this.layout;
        // The second argument is unboxed, so a null Integer throws NullPointerException before
        // logHeaderContent runs.
        return LogScreenKt.logHeaderContent(str, function0, z, logViewerViewModel, layout, (m_2) obj, ((Integer) obj2).intValue());
    }
}
