/*
 * Shows one line of text, read from the test_page_message string resource, inside a container
 * whose modifier is the caller's modifier extended with s1_2.c. TestScreen works out its dirty
 * flags, either runs the body or takes the else branch, and then stores an IndexScreenDispatcher
 * on the scope returned by composer.r(). restartTestScreen re-enters TestScreen with bit 0 of
 * changed set.
 */
package io.nekohasekai.sfa.compose.screen.test;

import app.compose.support.k_2;

import hd.x;

import compose.runtime.internal.p0_2;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.compose.screen.index.IndexScreenDispatcher;

import k4.f_2;
import k4.g_2;
import k4.h_2;

import l3.a_2;
import l3.c_2;
import l3.o_2;
import l3.r_2;

import n2.n1_2;

import r1.p_2;
import r1.s1_2;

import r2.c8_2;

import x2.m_2;
import x2.q1_2;
import x2.q_2;

public final class TestScreenKt {
    public static final void TestScreen(r_2 modifier, m_2 $composer, int changed, int defaults) {
        q_2 composer = (q_2) $composer;
        composer.Y(493255154);
        // A set bit 0 in defaults means the caller left the modifier out: dirty then gets 6, and
        // the body replaces the modifier with o_2.a.
        int defaultModifier = defaults & 1;
        int dirty;
        r_2 modifier2;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = changed | (composer.f(modifier) ? 4 : 2);
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        // Worked case: with changed 0 and a given modifier, f returning false gives dirty 2, so
        // dirty & 3 is 2 and the second argument is false; f returning true gives dirty 4 and a
        // true second argument.
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            if (defaultModifier != 0) {
                modifier2 = o_2.a;
            }
            r_2 modifier3 = modifier2.h(s1_2.c);
            p0_2 measurePolicy = p_2.d(c_2.c0, false);
            long key = composer.T;
            // Folds the 64-bit key into an int by XORing its upper and lower halves; for example,
            // an upper half of 1 and a lower half of 2 give 3.
            int compositeKeyHash = (int) (key ^ key >>> 32);
            k_2 contextCollection = composer.l();
            r_2 composed = a_2.c(modifier3, composer);
            h_2.j.getClass();
            f_2 factory = g_2.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            x2.r_2.F(measurePolicy, g_2.f, composer);
            x2.r_2.F(contextCollection, g_2.e, composer);
            x2.r_2.x(composer, compositeKeyHash, g_2.g);
            x2.r_2.B(composer, g_2.h);
            x2.r_2.F(composed, g_2.d, composer);
            c8_2.b(n1_2.G(composer, R.string.test_page_message), null, 0L, 0L, null, null, 0L, new g5.k_2(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261118);
            composer.p(true);
        } else {
            io.nekohasekai.sfa.R();
        }
        q1_2 scope = composer.r();
        if (scope != null) {
            // If the body ran with bit 0 of defaults set, modifier2 already holds o_2.a, so that
            // value, not the caller's argument, is stored.
            scope.d = new IndexScreenDispatcher(modifier2, changed, defaults, 3);
        }
    }

    private static final x TestScreen$lambda$1(r_2 modifier, int changed, int defaults, m_2 composer, int force) {
        // ORing 1 into changed sets the bit that TestScreen passes as the first argument of
        // composer.O.
        TestScreen(modifier, composer, x2.r_2.I(changed | 1), defaults);
        return x.a;
    }

    public static x restartTestScreen(r_2 modifier, int changed, int defaults, m_2 composer, int force) {
        return TestScreen$lambda$1(modifier, changed, defaults, composer, force);
    }
}
