/*
 * Wraps one of two no-argument actions that share a coroutine scope, a Context and two models.
 * Index 0 runs checkUpdateAction and any other index runs clearCacheAction, and invoke returns
 * whatever that action returns.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import android.content.Context;

import ie.y_2;
import wd.a_2;
import x2.y0_2;

public final class AppSettingsThunk implements a_2 {
    public final int index;
    public final y_2 coroutineScope;
    public final Context context;
    public final y0_2 screenModel;
    public final y0_2 screenModel2;

    /**
     * The index is the last argument. For example, index 1, or any other nonzero value such as -3,
     * selects clearCacheAction.
     */
    public AppSettingsThunk(y_2 coroutineScope, Context context, y0_2 screenModel, y0_2 screenModel2, int index) {
        this.index = index;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.screenModel = screenModel;
        this.screenModel2 = screenModel2;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return AppSettingsScreenKt.checkUpdateAction(this.coroutineScope, this.context, this.screenModel, this.screenModel2);
            default:
                return AppSettingsScreenKt.clearCacheAction(this.coroutineScope, this.context, this.screenModel, this.screenModel2);
        }
    }
}
