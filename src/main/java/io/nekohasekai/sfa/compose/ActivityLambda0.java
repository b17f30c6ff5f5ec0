/*
 * Adapts MainActivity actions to zero-argument callbacks. Each instance pairs an activity with an
 * integer selector that is fixed when it is built. invoke() then forwards the activity to the
 * matching static MainActivity handler and returns whatever that handler returns. One class thus
 * covers twelve distinct actions.
 */
package io.nekohasekai.sfa.compose;

import wd.Function0;

public final class ActivityLambda0 implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public ActivityLambda0(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // Selector values 0 to 10 map to specific handlers. Any other value, negatives included,
        // falls through to onRequestPermission.
        switch (this.kind) {
            case 0:
                return MainActivity.onOpenSettings(this.activity);
            case 1:
                return MainActivity.onOpenProfiles(this.activity);
            case 2:
                return MainActivity.onOpenLogs(this.activity);
            case 3:
                return MainActivity.onOpenConnections(this.activity);
            case 4:
                return MainActivity.onOpenGroups(this.activity);
            case 5:
                return MainActivity.onOpenTools(this.activity);
            case 6:
                return MainActivity.onStartService(this.activity);
            case 7:
                return MainActivity.onStopService(this.activity);
            case 8:
                return MainActivity.onNavigateBack(this.activity);
            case 9:
                return MainActivity.onDismissDialog(this.activity);
            case 10:
                return MainActivity.onConfirmDialog(this.activity);
            default:
                return MainActivity.onRequestPermission(this.activity);
        }
    }
}
