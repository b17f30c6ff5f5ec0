/*
 * Carries two flags and two untyped references so one Function0 type can serve either the
 * MainActivity dashboard action or the index home actions. What viewModel and host hold depends on
 * kind.
 */
package io.nekohasekai.sfa.compose;

import android.content.Context;

import io.nekohasekai.sfa.compose.screen.dashboard.DashboardViewModel;
import io.nekohasekai.sfa.compose.screen.index.IndexSceneKt;

import kotlin.jvm.functions.Function0;

public final class DashboardActionLambda implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final boolean visible;
    /**
     * Holds a DashboardViewModel for kind 0 and a Context otherwise. The cast in invoke fails if
     * the wrong object was stored.
     */
    public final Object viewModel;
    /**
     * Holds a MainActivity for kind 0 and a Function0 for any other kind.
     */
    public final Object host;

    public DashboardActionLambda(boolean enabled, boolean visible, Object viewModel, Object host, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.visible = visible;
        this.viewModel = viewModel;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivity.dashboardAction(this.enabled, this.visible, (DashboardViewModel) this.viewModel, (MainActivity) this.host);
            default:
                return IndexSceneKt.indexHomeActions(this.enabled, this.visible, (Context) this.viewModel, (Function0) this.host);
        }
    }
}
