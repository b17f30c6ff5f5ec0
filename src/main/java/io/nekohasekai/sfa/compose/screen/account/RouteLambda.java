/*
 * Replays a clickable composable from one of several screens as a Function2 of a Composer and an
 * integer. It captures a state object, a click callback and two integer parameters. invoke
 * forwards them with the incoming Composer and the unboxed p1 to the restart function chosen by
 * kind.
 */
package io.nekohasekai.sfa.compose.screen.account;

import androidx.compose.runtime.Composer;

import io.nekohasekai.sfa.compose.screen.debug.ApiEndpointDebugSceneKt;
import io.nekohasekai.sfa.compose.screen.invite.InviteSceneKt;
import io.nekohasekai.sfa.compose.screen.login.LoginSceneKt;
import io.nekohasekai.sfa.compose.screen.register.RegisterSceneKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketSceneKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l3.r_2;

// 多个 Scene 共用的重组代理：把捕获的 state、点击回调与参数位按 kind 转发到对应 Composable
public final class RouteLambda implements Function2 {
    public final r_2 state;

    public final Function0 onClick;

    public final int flags;

    public final int mask;
    /**
     * 0 is account settings, 1 API endpoint debug, 2 invite, 3 and 4 login, 5 to 7 register, 8
     * ticket. Any other value, including negatives, falls to the second ticket entry.
     */
    public final int kind;

    public RouteLambda(r_2 state, Function0 onClick, int flags, int mask, int kind) {
        this.kind = kind;
        this.state = state;
        this.onClick = onClick;
        this.flags = flags;
        this.mask = mask;
    }

    /**
     * Builds the same object as the first constructor; only the order of onClick and state in the
     * parameter list differs.
     */
    public RouteLambda(Function0 onClick, r_2 state, int flags, int mask, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.state = state;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 8:
                // Every branch passes arguments in one order: flags, state, onClick, the Composer
                // from p0, mask, then p1. p1 must be an Integer or unboxing throws.
                return TicketSceneKt.restartClickableContent(flags, state, onClick, (Composer) p0, mask, ((Integer) p1).intValue());
            case 7:
                return RegisterSceneKt.restartThirdClickableContent(flags, state, onClick, (Composer) p0, mask, ((Integer) p1).intValue());
            case 3:
                return LoginSceneKt.restartClickableContent(flags, state, onClick, (Composer) p0, mask, ((Integer) p1).intValue());
            case 6:
                return RegisterSceneKt.restartSecondClickableContent(flags, state, onClick, (Composer) p0, mask, ((Integer) p1).intValue());
            case 2:
                return InviteSceneKt.restartClickableContent(flags, state, onClick, (Composer) p0, mask, ((Integer) p1).intValue());
            case 4:
                return LoginSceneKt.restartSecondClickableContent(flags, state, onClick, (Composer) p0, mask, ((Integer) p1).intValue());
            case 1:
                return ApiEndpointDebugSceneKt.restartClickableContent(flags, state, onClick, (Composer) p0, mask, ((Integer) p1).intValue());
            case 5:
                return RegisterSceneKt.restartClickableContent(flags, state, onClick, (Composer) p0, mask, ((Integer) p1).intValue());
            case 0:
                return AccountSettingsSceneKt.restartClickableContent(flags, state, onClick, (Composer) p0, mask, ((Integer) p1).intValue());
            // Catches every kind not listed, not only 9.
            default:
                return TicketSceneKt.restartSecondClickableContent(flags, state, onClick, (Composer) p0, mask, ((Integer) p1).intValue());
        }
    }
}
