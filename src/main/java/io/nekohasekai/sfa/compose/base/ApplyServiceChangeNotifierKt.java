/*
 * Emits an ApplyServiceChange event on the global bus only while the status is Started. It also
 * hands out a SingletonLambdaFirst for the given status, kept in the composer's slot and rebuilt
 * when the flags require it.
 */
package io.nekohasekai.sfa.compose.base;

import hd.x;

import io.nekohasekai.sfa.bg.SingletonLambdaFirst;
import io.nekohasekai.sfa.constant.Status;

import wd.l_2;

import x2.m_2;
import x2.q_2;

public final class ApplyServiceChangeNotifierKt {
    public static x applyServiceChange(Status status, UiEvent.ApplyServiceChange.Mode mode) {
        return applyServiceChangeImpl(status, mode);
    }

    public static final l_2 rememberApplyServiceChangeNotifier(Status status, m_2 composer, int skipping) {
        status.getClass();
        q_2 composerImpl = (q_2) composer;
        boolean z = true;
        // The remembered notifier is recreated when the status argument changed
        int i = (skipping & 14 ^ 6) > 4 && composerImpl.d(status.ordinal()) ? 1 : 0;
        // Worked cases: skipping 0 gives (0 & 14) ^ 6 = 6 > 4, so d on the ordinal decides.
        // Skipping 4 gives 2 and skips d, but 4 & 6 == 4 forces z true. Skipping 2 fails both
        // tests and reuses the stored object.
        if ((i | ((skipping & 6) != 4 ? 0 : 1)) == 0) {
            z = false;
        }
        Object f = composerImpl.L();
        // A new object is stored through g0 only when z is set or L returned x2.l_2.a; otherwise
        // the value from L is cast and returned as is.
        if (z || f == x2.l_2.a) {
            f = new SingletonLambdaFirst(status, 1);
            composerImpl.g0(f);
        }
        return (l_2) f;
    }

    private static final x applyServiceChangeImpl(Status status, UiEvent.ApplyServiceChange.Mode mode) {
        mode.getClass();
        if (status == Status.Started) {
            GlobalEventBus.INSTANCE.tryEmit(new UiEvent.ApplyServiceChange(mode));
        }
        return x.a;
    }
}
