/*
 * Two-argument composable callback that carries two strings and an index. invoke casts its
 * arguments to a Composer and an Integer once, then passes all five values to one of three row
 * renderers chosen by kind: the API endpoint info row, the announcement body, or the peer info
 * row.
 */
package io.nekohasekai.sfa.compose.screen.debug;

import io.nekohasekai.sfa.compose.screen.index.IndexSceneKt;
import io.nekohasekai.sfa.compose.screen.tools.TailscalePeerScreenKt;

import function.Function2;

import state.Composer;

public final class DebugSceneRenderer implements Function2 {
    public final int index;
    public final int kind;
    public final String first;
    public final String second;

    /**
     * The constructor takes the index between the two strings, unlike the field order, so callers
     * must keep that argument order.
     */
    public DebugSceneRenderer(String first, int index, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // Both casts happen before the switch, so every kind needs a Composer and an Integer, or
        // it fails before any renderer runs.
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                return ApiEndpointDebugSceneKt.renderInfoRow(this.first, this.second, this.index, composer, intValue);
            case 1:
                return IndexSceneKt.announcementBody(this.first, this.second, this.index, composer, intValue);
            // Kind 2 and any unknown kind render the peer info row.
            default:
                return TailscalePeerScreenKt.peerInfoRow(this.first, this.second, this.index, composer, intValue);
        }
    }
}
