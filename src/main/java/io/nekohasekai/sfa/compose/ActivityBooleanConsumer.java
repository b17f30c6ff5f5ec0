/*
 * Dispatches the single callback method a to one of five static activity handlers, chosen by the
 * index fixed at construction. The owner is cast to MainActivity for indices 0 to 3 and to
 * BoardActivity for any other index, and the data argument is cast to the type that handler takes.
 */
package io.nekohasekai.sfa.compose;

public final class ActivityBooleanConsumer implements i.b_2 {
    public final m.k_2 owner;
    public final int index;

    public ActivityBooleanConsumer(m.k_2 owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void a(Object data) {
        // Indices 0 to 2 cast data to Boolean, while 3 and the default cast it to i.a_2. An owner
        // or data of the wrong type throws ClassCastException when the callback fires.
        switch(this.index) {
            case 0:
                io.nekohasekai.sfa.compose.MainActivity.onPermissionResult((io.nekohasekai.sfa.compose.MainActivity) this.owner, (Boolean) data);
                break;
            case 1:
                io.nekohasekai.sfa.compose.MainActivity.onPermissionRequestResult((io.nekohasekai.sfa.compose.MainActivity) this.owner, (Boolean) data);
                break;
            case 2:
                io.nekohasekai.sfa.compose.MainActivity.onPermissionGrantResult((io.nekohasekai.sfa.compose.MainActivity) this.owner, (Boolean) data);
                break;
            case 3:
                io.nekohasekai.sfa.compose.MainActivity.onLaunchResult((io.nekohasekai.sfa.compose.MainActivity) this.owner, (i.a_2) data);
                break;
            // Every index other than 0 to 3 lands here, so such instances need a BoardActivity
            // owner.
            default:
                io.nekohasekai.sfa.compose.BoardActivity.onPrepareResult((io.nekohasekai.sfa.compose.BoardActivity) this.owner, (i.a_2) data);
                break;
        }
    }
}
