/*
 * Keeps one shared three-argument lambda for the transfer sheet, built once with key 824483637 and
 * ComposableLambdaDispatcher(16). transferAllContent forwards to the private body. That body
 * either calls c8_2.b with the transfer-all string, InviteTransferSheetKt.TransferAccent,
 * l_2.v(14) and j_2.b0, or calls R when the changed test fails.
 */
package io.nekohasekai.sfa.compose.screen.invite;

import hd.x;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.compose.base.ComposableLambdaDispatcher;

import kf.l_2;

import n2.n1_2;

import r1.o1;

import r2.c8_2;

import wd.q_2;

import x2.m_2;

import z4.j_2;

public final class ComposableSingletons$InviteTransferSheetKt {
    public static final ComposableSingletons$InviteTransferSheetKt INSTANCE = new ComposableSingletons$InviteTransferSheetKt();
    private static q_2 transferSheetAllLambda = new f3.g_2(824483637, new ComposableLambdaDispatcher(16), false);

    public final q_2 getLambda$824483637$SFA_6_1_2_otherRelease() {
        return transferSheetAllLambda;
    }

    // Entry point used by the lambda dispatcher.
    public static x transferAllContent(o1 scope, m_2 $composer, int $changed) {
        return lambda_transferSheetAllLambda(scope, $composer, $changed);
    }

    private static final x lambda_transferSheetAllLambda(o1 scope, m_2 $composer, int $changed) {
        // As in the other three-argument bodies, this is false only when bit 4 of changed is set
        // and bit 0 is clear; for example, 16 skips while 17 composes.
        boolean shouldCompose = ($changed & 0x11) != 16;
        int forceBit = $changed & 1;
        x2.q_2 composer = (x2.q_2) $composer;
        if (composer.O(forceBit, shouldCompose)) {
            c8_2.b(n1_2.G(composer, R.string.invite_transfer_sheet_transfer_all), null, InviteTransferSheetKt.TransferAccent, l_2.v(14), j_2.b0, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
        } else {
            composer.R();
        }
        return x.a;
    }
}
