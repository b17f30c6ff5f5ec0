/*
 * Lets two unrelated row renderers, ConnectionDetailsScreenKt.detailRow and
 * EditProfileContentScreenKt.profileRow, share one two-argument composable callback. Each
 * constructor fixes $r8$classId and fills the shared fields in its own layout. invoke unpacks
 * those fields and calls the matching renderer with the Composer and the unboxed change mask.
 */
package io.nekohasekai.sfa.compose.screen.connections;

import io.nekohasekai.sfa.compose.screen.profile.EditProfileContentScreenKt;

import ui.ViewModelHolder;

public final class ConnectionsDetailLambda implements functions.Function2 {
    public final int $r8$classId;
    public final int f$0;
    public final int f$1;
    public final boolean f$2;
    public final Object f$3;
    public final Object f$4;
    public final long f$5;

    /**
     * Profile-row form, tag 1: the Function0 goes in f$3 and the ViewModelHolder in f$4, matching
     * the casts in invoke's default branch.
     */
    public ConnectionsDetailLambda(long value, functions.Function0 callback, ViewModelHolder holder, boolean flag, int param, int flags) {
        this.$r8$classId = 1;
        this.f$5 = value;
        this.f$3 = callback;
        this.f$4 = holder;
        this.f$2 = flag;
        this.f$0 = param;
        this.f$1 = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int classId = this.$r8$classId;
        long value = this.f$5;
        boolean flag = this.f$2;
        int param = this.f$0;
        int flags = this.f$1;
        Object second = this.f$4;
        Object first = this.f$3;
        switch (classId) {
            case 0:
                return ConnectionDetailsScreenKt.detailRow((String) first, (String) second, flag, value, param, flags, (runtime.Composer) composer, ((Integer) changed).intValue());
            default:
                return EditProfileContentScreenKt.profileRow(value, (functions.Function0) first, (ViewModelHolder) second, flag, param, flags, (runtime.Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Detail-row form, tag 0: the label goes in f$3 and the text in f$4, and case 0 casts both
     * back to String.
     */
    public ConnectionsDetailLambda(String label, String text, boolean flag, long value, int param, int flags) {
        this.$r8$classId = 0;
        this.f$3 = label;
        this.f$4 = text;
        this.f$2 = flag;
        this.f$5 = value;
        this.f$0 = param;
        this.f$1 = flags;
    }
}
