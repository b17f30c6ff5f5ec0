/*
 * Single-argument handler whose constructor decides the branch. The first constructor captures a
 * g_2 and passes an Integer value to onItemSelected. The second captures a y0_2 and passes an
 * i.a_2 value to onActivityResult.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import android.content.Context;

import app.work.query.g_2;
import wd.l_2;
import x2.y0_2;

public final class ServiceSettingsLambda implements l_2 {
    public final int index;
    public final Context context;
    /**
     * Declared as Object because it holds a different type for each index. The casts in invoke
     * rely on the constructor that set that index.
     */
    public final Object target;

    public ServiceSettingsLambda(g_2 target, Context context) {
        this.index = 0;
        this.target = target;
        this.context = context;
    }

    public ServiceSettingsLambda(Context context, y0_2 screenModel) {
        this.index = 1;
        this.context = context;
        this.target = screenModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                return ServiceSettingsScreenKt.onItemSelected((g_2) this.target, this.context, ((Integer) value).intValue());
            default:
                return ServiceSettingsScreenKt.onActivityResult(this.context, (y0_2) this.target, (i.a_2) value);
        }
    }
}
