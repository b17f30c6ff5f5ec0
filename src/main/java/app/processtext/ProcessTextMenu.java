/*
 * Builds process-text menu entries: it asks the shared queryFunction for eligible activities and
 * adds one item per activity. Each item calls the shared launchAction when it is invoked.
 */
package app.processtext;

import android.content.Context;

import java.util.List;

import app.work.query.o0_2;

import b2.a_2;

import c2.d_2;

public abstract class ProcessTextMenu {
    public static final ProcessTextQuery queryFunction = new ProcessTextQuery(0);
    public static final ProcessTextLauncher launchAction = new ProcessTextLauncher(0);

    public static final void populateMenu(a_2 menu, Context ctx, boolean readOnly, CharSequence text, long offset) {
        // Nothing is added when o0_2.c(offset) is true, when text is empty, or when no activity
        // qualifies; otherwise menu.a() is called once before the items and once after them.
        if (!o0_2.c(offset) && text.length() != 0) {
            var pm = ctx.getPackageManager();
            var apps = (List<android.content.pm.ResolveInfo>) queryFunction.invoke(ctx);

            if (apps.isEmpty()) return;

            menu.a();

            for (int i = 0, size = apps.size(); i < size; i++) {
                var app = apps.get(i);

                var onClick = new c2.a_2(i);
                var label = app.loadLabel(pm).toString();
                var content = new ProcessTextItem(ctx, app, readOnly, text, offset);

                var item = new d_2(onClick, label, 0, content);
                menu.a.a(item);
            }

            menu.a();
        }
    }
}
