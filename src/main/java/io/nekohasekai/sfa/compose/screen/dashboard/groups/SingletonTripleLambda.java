/*
 * Routes an o1 scope, a composer and an int to closeButtonContent for kind 0 or to
 * cancelButtonContent for any other kind.
 */
package io.nekohasekai.sfa.compose.screen.dashboard.groups;

import r1.o1;

import wd.q_2;

public final class SingletonTripleLambda implements q_2 {
    public final int kind;

    public SingletonTripleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        o1 scope = (o1) first;
        x2.m_2 composer = (x2.m_2) second;
        // The third argument must be an Integer; the unboxing happens before the switch for both
        // kinds.
        int intValue = ((Integer) third).intValue();
        switch (kind) {
            case 0:
                return ComposableSingletons$GroupsScreenKt.closeButtonContent(scope, composer, intValue);
            default:
                return ComposableSingletons$GroupsScreenKt.cancelButtonContent(scope, composer, intValue);
        }
    }
}
