/*
 * Captures the values needed to act on one process-text entry. When invoked, it passes them, with
 * offset rewrapped as o0_2, to ProcessTextMenu.launchAction and then calls close() on its
 * argument.
 */
package app.processtext;

import android.content.Context;
import android.content.pm.ResolveInfo;

import c2.g_2;

import hd.x;

import app.work.query.o0_2;

import wd.l_2;

public final class ProcessTextItem implements l_2 {
    public final Context context;
    public final ResolveInfo info;
    public final boolean readOnly;
    public final CharSequence text;
    public final long offset;

    public ProcessTextItem(Context context, ResolveInfo info, boolean readOnly, CharSequence text, long offset) {
        this.context = context;
        this.info = info;
        this.readOnly = readOnly;
        this.text = text;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object _this_) {
        var _this = (g_2) _this_;

        ProcessTextMenu.launchAction.invoke(context, info, readOnly, text, new o0_2(offset));

        // close() runs only after the launch returns, so if the launch throws, close() is skipped.
        _this.close();

        return x.a;
    }
}
