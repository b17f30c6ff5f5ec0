/*
 * Routes two unrelated eight-value composable calls, the connection details content and a
 * registration text field, through one two-argument callback. Each constructor sets its own
 * $r8$classId and packs its values into the shared fields f$0 to f$7. invoke reads them all back
 * and forwards them in the target's argument order, together with the Composer and the unboxed
 * change mask.
 */
package io.nekohasekai.sfa.compose.screen.connections;

import io.nekohasekai.sfa.compose.model.Connection;
import io.nekohasekai.sfa.compose.screen.register.RegisterSceneKt;

import ui.ViewModelHolder;

public final class ConnectionsItemLambda implements functions.Function2 {
    public final int $r8$classId;
    public final functions.Function0 f$0;
    public final boolean f$1;
    public final boolean f$2;
    public final int f$3;
    public final int f$4;
    public final Object f$5;
    public final Object f$6;
    public final Object f$7;

    /**
     * Details form, tag 0: the Connection goes to f$5, the second callback to f$6 and the
     * ViewModelHolder to f$7.
     */
    public ConnectionsItemLambda(Connection connection, functions.Function0 callback, functions.Function0 secondCallback, ViewModelHolder holder, boolean firstFlag, boolean secondFlag, int param, int flags) {
        this.$r8$classId = 0;
        this.f$5 = connection;
        this.f$0 = callback;
        this.f$6 = secondCallback;
        this.f$7 = holder;
        this.f$1 = firstFlag;
        this.f$2 = secondFlag;
        this.f$3 = param;
        this.f$4 = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int classId = this.$r8$classId;
        Object second = this.f$6;
        functions.Function0 callback = this.f$0;
        Object first = this.f$5;
        Object third = this.f$7;
        int flags = this.f$4;
        int param = this.f$3;
        boolean secondFlag = this.f$2;
        boolean firstFlag = this.f$1;
        switch (classId) {
            case 0:
                return ConnectionDetailsScreenKt.detailsContent((Connection) first, callback, (functions.Function0) second, (ViewModelHolder) third, firstFlag, secondFlag, param, flags, (runtime.Composer) composer, ((Integer) changed).intValue());
            default:
                return RegisterSceneKt.registerTextField((String) first, (Integer) second, firstFlag, secondFlag, param, (functions.Function1) third, callback, flags, (runtime.Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Text-field form, tag 1: the text goes in f$5, the Integer in f$6 and the Function1 in f$7.
     * invoke passes them in constructor order, which is the order registerTextField takes.
     */
    public ConnectionsItemLambda(String text, Integer number, boolean firstFlag, boolean secondFlag, int param, functions.Function1 onChange, functions.Function0 callback, int flags) {
        this.$r8$classId = 1;
        this.f$5 = text;
        this.f$6 = number;
        this.f$1 = firstFlag;
        this.f$2 = secondFlag;
        this.f$3 = param;
        this.f$7 = onChange;
        this.f$0 = callback;
        this.f$4 = flags;
    }
}
