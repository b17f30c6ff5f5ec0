/*
 * Holds two prebuilt content lambdas for a message dialog's buttons. The static block wraps
 * ComposableLambdaDispatcher indexes 0 and 1 in g_2 objects, and the getters hand them out. When
 * those run, the dispatcher calls back into renderOkButton or renderCopyButton here, each of which
 * draws one text taken from a string resource.
 */
package io.nekohasekai.sfa.compose.base;

import app.compose.support.g_2;

import hd.x;

import io.nekohasekai.sfa.R;

import n2.n1_2;

import r1.o1;

import r2.c8_2;

import wd.q_2;

import x2.m_2;

public final class ComposableSingletons$SelectableMessageDialogKt {
    public static final ComposableSingletons$SelectableMessageDialogKt INSTANCE = new ComposableSingletons$SelectableMessageDialogKt();
    private static q_2 lambdaOk;
    private static q_2 lambdaCopy;

    static {
        // Index 0 routes to renderOkButton and index 1 to renderCopyButton; the numeric first
        // arguments to g_2 match the numbers in the getter names.
        ComposableLambdaDispatcher okContent = new ComposableLambdaDispatcher(0);
        lambdaOk = new g_2(-608223811, okContent, false);
        ComposableLambdaDispatcher copyContent = new ComposableLambdaDispatcher(1);
        lambdaCopy = new g_2(-181669313, copyContent, false);
    }

    public static x renderOkButton(o1 contentScope, m_2 composer, int skipping) {
        return renderOkButtonBody(contentScope, composer, skipping);
    }

    public static x renderCopyButton(o1 contentScope, m_2 composer, int skipping) {
        return renderCopyButtonBody(contentScope, composer, skipping);
    }

    private static final x renderCopyButtonBody(o1 contentScope, m_2 composer, int skipping) {
        contentScope.getClass();
        x2.q_2 composerImpl = (x2.q_2) composer;
        // Text is drawn only when O returns true. For skipping 16 the second argument, (16 & 17)
        // != 16, is false and the first is 0; skipping 17 gives true and 1.
        if (composerImpl.O(skipping & 1, (skipping & 17) != 16)) {
            // Only the string from n1_2.G and the composer are supplied; the other arguments are
            // zero, null or false, with 262142 as the final value.
            c8_2.b(n1_2.G(composerImpl, R.string.per_app_proxy_action_copy), null, 0L, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }

        return x.a;
    }

    private static final x renderOkButtonBody(o1 contentScope, m_2 composer, int skipping) {
        contentScope.getClass();
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(skipping & 1, (skipping & 17) != 16)) {
            c8_2.b(n1_2.G(composerImpl, R.string.ok), null, 0L, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }

        return x.a;
    }

    /**
     * Returns the copy-button lambda built in the static block with index 1.
     */
    public final q_2 getLambda$_181669313$SFA_6_1_2_otherRelease() {
        return lambdaCopy;
    }

    public final q_2 getLambda$_608223811$SFA_6_1_2_otherRelease() {
        return lambdaOk;
    }
}
