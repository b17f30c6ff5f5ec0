/*
 * Wraps one captured object in a three-argument composable callback. invoke receives a scope, a
 * Composer and a boxed Integer change mask, casts the captured object to the type the tag's target
 * expects, and forwards everything to one of four static content functions.
 */
package io.nekohasekai.sfa.compose.screen.connections;

import io.nekohasekai.sfa.compose.model.Connection;
import io.nekohasekai.sfa.compose.model.ProcessInfo;

import layout.LayoutScope;

public final class ConnectionsComposableCapture implements functions.Function3 {
    public final int $r8$classId;
    public final Object capture;

    /**
     * captured is stored as Object, so its type must match classId: ProcessInfo for 0, Function3
     * for 1, Connection for 2, and Function2 for any other value, where the scope must also be a
     * lazy.ItemScope. A mismatch only fails later, inside invoke.
     */
    public ConnectionsComposableCapture(int classId, Object captured) {
        this.$r8$classId = classId;
        this.capture = captured;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int classId = this.$r8$classId;
        Object captured = this.capture;
        switch (classId) {
            case 0:
                return ConnectionDetailsScreenKt.processInfoContent((ProcessInfo) captured, (LayoutScope) scope, (runtime.Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ConnectionDetailsScreenKt.sectionContent((functions.Function3) captured, (LayoutScope) scope, (runtime.Composer) composer, ((Integer) changed).intValue());
            case 2:
                return ConnectionDetailsScreenKt.connectionContent((Connection) captured, (LayoutScope) scope, (runtime.Composer) composer, ((Integer) changed).intValue());
            default:
                return ConnectionsScreenKt.wrappedItemContent((functions.Function2) captured, (lazy.ItemScope) scope, (runtime.Composer) composer, ((Integer) changed).intValue());
        }
    }
}
