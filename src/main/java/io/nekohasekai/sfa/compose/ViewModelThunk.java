/*
 * A no-argument action holding one untyped model; invoke casts the model to the type the index
 * expects and calls a BoardActivity or MainActivity helper.
 */
package io.nekohasekai.sfa.compose;

import io.nekohasekai.sfa.compose.screen.dashboard.DashboardViewModel;
import io.nekohasekai.sfa.compose.screen.dashboard.groups.GroupsViewModel;

public final class ViewModelThunk implements wd.a_2 {
    public final int index;
    /**
     * Declared Object because its type varies by index: w0_2 for 0, BoardActivity for 1,
     * DashboardViewModel for 2 and GroupsViewModel otherwise. A mismatch throws ClassCastException
     * on invoke.
     */
    public final Object model;

    public ViewModelThunk(int index, Object model) {
        this.index = index;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0:
                return io.nekohasekai.sfa.compose.BoardActivity.incrementCounter((x2.w0_2) this.model);
            case 1:
                return io.nekohasekai.sfa.compose.BoardActivity.finishActivity((BoardActivity) this.model);
            case 2:
                return io.nekohasekai.sfa.compose.MainActivity.onDashboardAction((DashboardViewModel) this.model);
            default:
                return io.nekohasekai.sfa.compose.MainActivity.onGroupsAction((GroupsViewModel) this.model);
        }
    }
}
