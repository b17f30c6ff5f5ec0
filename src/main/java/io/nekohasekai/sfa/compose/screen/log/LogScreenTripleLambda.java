/*
 * Three-argument lambda that captures nine values and forwards them, followed by its y_2, m_2 and
 * Integer arguments, to LogScreenKt.logScreenBody. The field names do not match their contents.
 * Label holds the view model, shape the first String, icon the Context, model the second String,
 * context the boolean, textStyle and state the two y0_2 values, and title the r2_2.
 */
package io.nekohasekai.sfa.compose.screen.log;

import android.content.Context;

import app.lambda.p_2;

import r1.y_2;

import wd.q_2;

import x2.m_2;
import x2.r2_2;
import x2.y0_2;

public final class LogScreenTripleLambda implements q_2 {
    public final p_2 colors;
    public final boolean context;
    public final Context icon;
    public final LogViewerViewModel label;
    public final String model;
    public final String shape;
    public final y0_2 state;
    public final y0_2 textStyle;
    public final r2_2 title;

    /**
     * The title parameter is a y0_2 stored in an r2_2 field, which relies on y0_2 being assignable
     * to r2_2.
     */
    public LogScreenTripleLambda(LogViewerViewModel logViewerViewModel, String str, Context context, p_2 colors, String str2, boolean z, y0_2 screenModel, y0_2 title, y0_2 screenModel2) {
        this.label = logViewerViewModel;
        this.shape = str;
        this.icon = context;
        this.colors = colors;
        this.model = str2;
        this.context = z;
        this.textStyle = screenModel;
        this.title = title;
        this.state = screenModel2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LogViewerViewModel logViewerViewModel = this.label;
        String str = this.shape;
        Context context = this.icon;
        p_2 colors = this.colors;
        String str2 = this.model;
        boolean z = this.context;
        y0_2 screenModel = this.textStyle;
        r2_2 title = this.title;
        y0_2 screenModel2 = this.state;
        // The order passed here is view model, first string, Context, colors, second string, flag,
        // textStyle, title, state, then the three invoke arguments; reordering the locals would
        // hand logScreenBody the wrong values without any compile error where types match.
        return LogScreenKt.logScreenBody(logViewerViewModel, str, context, colors, str2, z, screenModel, title, screenModel2, (y_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
    }
}
