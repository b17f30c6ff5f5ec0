/*
 * Selects, by an index fixed at construction, one of thirty three-argument content functions from
 * dialog, sheet and screen classes, and calls it with the arguments of invoke() after casting
 * them. The expected type of the first argument depends on the case: o1 for most, u_2 for case 23
 * and b_2 for case 28. The second argument is always cast to m_2, and the third is cast to Integer
 * and unboxed. Indexes 0 and 1 are built by ComposableSingletons$SelectableMessageDialogKt for its
 * OK and copy buttons. The index is the only state, so an instance always reaches the same target.
 */
package io.nekohasekai.sfa.compose.base;

import io.nekohasekai.sfa.compose.component.ComposableSingletons$UpdateDialogKt;
import io.nekohasekai.sfa.compose.component.qr.ComposableSingletons$QRSDialogKt;
import io.nekohasekai.sfa.compose.component.qr.ComposableSingletons$QRScanSheetKt;
import io.nekohasekai.sfa.compose.screen.configuration.ComposableSingletons$NewProfileScreenKt;
import io.nekohasekai.sfa.compose.screen.debug.ComposableSingletons$ApiEndpointDebugEntryKt;
import io.nekohasekai.sfa.compose.screen.invite.ComposableSingletons$InviteSceneKt;
import io.nekohasekai.sfa.compose.screen.invite.ComposableSingletons$InviteTransferSheetKt;
import io.nekohasekai.sfa.compose.screen.lines.ComposableSingletons$LinesSceneKt;
import io.nekohasekai.sfa.compose.screen.log.ComposableSingletons$LogScreenKt;
import io.nekohasekai.sfa.compose.screen.login.ComposableSingletons$LoginSceneKt;
import io.nekohasekai.sfa.compose.screen.order.ComposableSingletons$OrderDetailSheetKt;
import io.nekohasekai.sfa.compose.screen.order.ComposableSingletons$OrderPaymentSheetKt;
import io.nekohasekai.sfa.compose.screen.order.ComposableSingletons$OrderSceneKt;
import io.nekohasekai.sfa.compose.screen.plan.ComposableSingletons$OrderPaymentSharedKt;

import r1.o1;
import r1.u_2;

import t1.b_2;

import wd.q_2;

import x2.m_2;

public final class ComposableLambdaDispatcher implements q_2 {
    /**
     * Fixed for the life of the instance; values outside 0 to 28 all select the default branch.
     */
    public final int index;

    /**
     * Only the index is taken, so any data the target needs must arrive through invoke().
     */
    public ComposableLambdaDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // A first argument of the wrong type throws ClassCastException before the target runs, for
        // example a u_2 at index 0 or an o1 at index 23. A null third argument throws
        // NullPointerException when unboxed.
        switch (index) {
            case 0:
                return ComposableSingletons$SelectableMessageDialogKt.renderOkButton((o1) first, (m_2) second, (Integer) third);
            case 1:
                return ComposableSingletons$SelectableMessageDialogKt.renderCopyButton((o1) first, (m_2) second, (Integer) third);
            case 2:
                return ComposableSingletons$UpdateDialogKt.updateButtonContent((o1) first, (m_2) second, (Integer) third);
            case 3:
                return ComposableSingletons$UpdateDialogKt.ignoreButtonContent((o1) first, (m_2) second, (Integer) third);
            case 4:
                return ComposableSingletons$UpdateDialogKt.closeButtonContent((o1) first, (m_2) second, (Integer) third);
            case 5:
                return ComposableSingletons$QRSDialogKt.shareContent((o1) first, (m_2) second, (Integer) third);
            case 6:
                return ComposableSingletons$QRSDialogKt.closeContent((o1) first, (m_2) second, (Integer) third);
            case 7:
                return ComposableSingletons$QRScanSheetKt.scanSheetContent((o1) first, (m_2) second, (Integer) third);
            case 8:
                return ComposableSingletons$NewProfileScreenKt.createContent((o1) first, (m_2) second, (Integer) third);
            case 9:
                return ComposableSingletons$NewProfileScreenKt.importContent((o1) first, (m_2) second, (Integer) third);
            case 10:
                return ComposableSingletons$NewProfileScreenKt.scanContent((o1) first, (m_2) second, (Integer) third);
            case 11:
                return ComposableSingletons$NewProfileScreenKt.cancelContent((o1) first, (m_2) second, (Integer) third);
            // Classes own runs of adjacent cases, such as 8 to 11 for the new-profile screen and
            // 17 to 20 for the lines scene. Renumbering breaks callers that construct with a fixed
            // index, as the dialog singletons do with 0 and 1.
            case 12:
                return ComposableSingletons$ApiEndpointDebugEntryKt.okButton((o1) first, (m_2) second, (Integer) third);
            case 13:
                return ComposableSingletons$ApiEndpointDebugEntryKt.cancelButton((o1) first, (m_2) second, (Integer) third);
            case 14:
                return ComposableSingletons$InviteSceneKt.inviteRetryContent((o1) first, (m_2) second, (Integer) third);
            case 15:
                return ComposableSingletons$InviteSceneKt.inviteTransferContent((o1) first, (m_2) second, (Integer) third);
            case 16:
                return ComposableSingletons$InviteTransferSheetKt.transferSheetAllContent((o1) first, (m_2) second, (Integer) third);
            case 17:
                return ComposableSingletons$LinesSceneKt.ipv6WarningContinueContent((o1) first, (m_2) second, (Integer) third);
            case 18:
                return ComposableSingletons$LinesSceneKt.ipv6WarningCancelContent((o1) first, (m_2) second, (Integer) third);
            case 19:
                return ComposableSingletons$LinesSceneKt.testTcpAllContent((o1) first, (m_2) second, (Integer) third);
            case 20:
                return ComposableSingletons$LinesSceneKt.retryContent((o1) first, (m_2) second, (Integer) third);
            case 21:
                return ComposableSingletons$LogScreenKt.logActionContent((o1) first, (m_2) second, (Integer) third);
            case 22:
                return ComposableSingletons$LoginSceneKt.createAccountLabel((o1) first, (m_2) second, (Integer) third);
            case 23:
                // Unlike its neighbours, this case casts the first argument to u_2, so whoever
                // builds index 23 must supply that scope type.
                return ComposableSingletons$LoginSceneKt.appLogo((u_2) first, (m_2) second, (Integer) third);
            case 24:
                return ComposableSingletons$OrderDetailSheetKt.retryContent((o1) first, (m_2) second, (Integer) third);
            case 25:
                return ComposableSingletons$OrderDetailSheetKt.goPayContent((o1) first, (m_2) second, (Integer) third);
            case 26:
                return ComposableSingletons$OrderPaymentSheetKt.retryContent((o1) first, (m_2) second, (Integer) third);
            case 27:
                return ComposableSingletons$OrderSceneKt.retryContent((o1) first, (m_2) second, (Integer) third);
            case 28:
                // Case 28 casts the first argument to b_2 rather than o1.
                return ComposableSingletons$OrderSceneKt.listEndContent((b_2) first, (m_2) second, (Integer) third);
            // Index 29 and every other unmatched value, negatives included, call RetryContent in
            // ComposableSingletons$OrderPaymentSharedKt.
            default:
                return ComposableSingletons$OrderPaymentSharedKt.RetryContent((o1) first, (m_2) second, (Integer) third);
        }
    }
}
