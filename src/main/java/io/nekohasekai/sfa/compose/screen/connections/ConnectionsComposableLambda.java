/*
 * Stateless three-argument callback that unboxes its scope, Composer and Integer change mask and
 * forwards them to the leading or trailing item content in
 * ComposableSingletons$ConnectionsScreenKt, picked by the tag set at construction.
 */
package io.nekohasekai.sfa.compose.screen.connections;

public final class ConnectionsComposableLambda implements functions.Function3 {
    public final int $r8$classId;

    public ConnectionsComposableLambda(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int classId = this.$r8$classId;
        // The casts run before the switch, so a wrong argument type fails for either tag.
        lazy.ItemScope itemScope = (lazy.ItemScope) scope;
        runtime.Composer typedComposer = (runtime.Composer) composer;
        int intValue = ((Integer) changed).intValue();
        switch (classId) {
            case 0:
                return ComposableSingletons$ConnectionsScreenKt.leadingItemContent(itemScope, typedComposer, intValue);
            default:
                return ComposableSingletons$ConnectionsScreenKt.trailingItemContent(itemScope, typedComposer, intValue);
        }
    }
}
