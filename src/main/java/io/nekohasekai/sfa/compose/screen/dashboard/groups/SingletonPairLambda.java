/*
 * Routes a composer and an int to closeConnectionsConfirmContent for kind 0 or to
 * urlTestIconContent for any other kind.
 */
package io.nekohasekai.sfa.compose.screen.dashboard.groups;

import wd.p_2;

public final class SingletonPairLambda implements p_2 {
    public final int kind;

    public SingletonPairLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        x2.m_2 composer = (x2.m_2) first;
        // Throws ClassCastException if the second argument is not an Integer.
        int intValue = ((Integer) second).intValue();
        switch (kind) {
            case 0:
                return ComposableSingletons$GroupsScreenKt.closeConnectionsConfirmContent(composer, intValue);
            default:
                return ComposableSingletons$GroupsScreenKt.urlTestIconContent(composer, intValue);
        }
    }
}
