/*
 * Captures a flag plus two untyped references. When the runtime invokes it with a Composer and a
 * change mask, it forwards them to one of five composable bodies. The types that target and
 * callback must hold depend on kind, and only the casts in invoke check them.
 */
package io.nekohasekai.sfa.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.nekohasekai.sfa.compose.screen.invite.InviteTransferSheetKt;
import io.nekohasekai.sfa.compose.screen.settings.PrivilegeSettingsScreenKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketDetailSceneKt;
import io.nekohasekai.sfa.utils.DetectionResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r2.d6_2;

import x2.r2_2;

// Composable lambda shared by several call sites; kind selects the body.
public final class DispatchingComposableLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object callback;
    public final boolean flag;

    /**
     * Fixes kind at 4, the branch that calls b on the stored d6_2 with the stored flag and
     * content.
     */
    public DispatchingComposableLambda(d6_2 screen, boolean expanded, Function2 content, int mask) {
        this.kind = 4;
        this.target = screen;
        this.flag = expanded;
        this.callback = content;
    }

    /**
     * General form for kinds 0 to 3, where the caller chooses kind. Passing 4 or more here also
     * reaches the d6_2 branch, so target must then be a d6_2 and callback a Function2.
     */
    public DispatchingComposableLambda(boolean flag, Object target, Object callback, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return MainActivity.mainContent(this.flag, (MainActivity) this.target, (r2_2) this.callback, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return InviteTransferSheetKt.inviteTransferContent(this.flag, (MutableState) this.target, (p1.k_2) this.callback, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return PrivilegeSettingsScreenKt.detectionResultItem(this.flag, (DetectionResult) this.target, (String) this.callback, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return TicketDetailSceneKt.ticketDetailActions(this.flag, (Function0) this.target, (Function0) this.callback, (Composer) composer, ((Integer) changed).intValue());
            // Any kind other than 0 to 3 lands here. The incoming mask is still unboxed, so a null
            // mask throws. The call to b, however, receives the value from
            // updateChangedFlags(3073), which does not depend on changed.
            default:
                ((Integer) changed).intValue();
                ((d6_2) this.target).b(this.flag, (Function2) this.callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                // Returns Unit rather than the result of b, matching the Function2 contract for a
                // composable body.
                return Unit.INSTANCE;
        }
    }
}
