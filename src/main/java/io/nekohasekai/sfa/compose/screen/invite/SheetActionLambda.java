/*
 * Binds a flag, a y_2 scope, an s6_2 sheet state and a follow-up action into a no-argument
 * callback that forwards all four unchanged. Kinds 0 and 1 call the two transfer-sheet handlers in
 * InviteTransferSheetKt. Kind 2 calls TrafficResetConfirmSheetKt's primary reset action, and any
 * other kind calls its secondary reset action.
 */
package io.nekohasekai.sfa.compose.screen.invite;

import ie.y_2;

import io.nekohasekai.sfa.compose.screen.traffic.TrafficResetConfirmSheetKt;

import r2.s6_2;

import wd.a_2;

public final class SheetActionLambda implements a_2 {
    public final int kind;
    public final boolean flag;
    public final y_2 scope;
    public final s6_2 sheetState;
    public final a_2 action;

    public SheetActionLambda(boolean flag, y_2 scope, s6_2 sheetState, a_2 action, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.scope = scope;
        this.sheetState = sheetState;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return InviteTransferSheetKt.InviteTransferSheet$lambda$8(flag, scope, sheetState, action);
            case 1:
                return InviteTransferSheetKt.transferSheetSecondaryAction(flag, scope, sheetState, action);
            case 2:
                return TrafficResetConfirmSheetKt.resetSheetPrimaryAction(flag, scope, sheetState, action);
            // Any kind other than 0, 1 or 2 ends up here, not only 3.
            default:
                return TrafficResetConfirmSheetKt.resetSheetSecondaryAction(flag, scope, sheetState, action);
        }
    }
}
