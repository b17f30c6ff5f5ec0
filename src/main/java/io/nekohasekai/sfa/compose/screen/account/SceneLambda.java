/*
 * Replays an action composable from one of many screens as a Function2 of a Composer and an
 * integer. It captures only a no-argument callback and one extra integer. invoke passes those, the
 * Composer from p0 and the unboxed p1 to the restart function that kind selects, and returns that
 * function's result.
 */
package io.nekohasekai.sfa.compose.screen.account;

import androidx.compose.runtime.Composer;

import io.nekohasekai.sfa.compose.screen.debug.ApiEndpointDebugSceneKt;
import io.nekohasekai.sfa.compose.screen.invite.InviteSceneKt;
import io.nekohasekai.sfa.compose.screen.log.HookLogScreenKt;
import io.nekohasekai.sfa.compose.screen.order.OrderDetailSheetKt;
import io.nekohasekai.sfa.compose.screen.order.OrderSceneKt;
import io.nekohasekai.sfa.compose.screen.order.OrderUiKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketSceneKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketUiKt;
import io.nekohasekai.sfa.compose.screen.traffic.TrafficDetailSceneKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// 多个 Scene 共用的 Function2 代理：按 kind 把回调与变更位转发到对应 Composable 的重组入口
public final class SceneLambda implements Function2 {
    public final int kind;

    public final Function0 callback;

    /**
     * Forwarded untouched as the second argument of every target.
     */
    public final int extra;

    /**
     * Parameter order is extra, kind, callback, which differs from the field order, so callers
     * must not swap the two integers.
     */
    public SceneLambda(int extra, int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            // Kinds 0 to 10 each name one target; OrderDetailSheetKt and TicketSceneKt each take
            // two consecutive kinds for their first and second action content.
            case 0: return AccountSettingsSceneKt.restartActionContent(callback, extra, (Composer) p0, ((Integer) p1).intValue());
            case 1: return ApiEndpointDebugSceneKt.restartActionContent(callback, extra, (Composer) p0, ((Integer) p1).intValue());
            case 2: return InviteSceneKt.restartActionContent(callback, extra, (Composer) p0, ((Integer) p1).intValue());
            case 3: return HookLogScreenKt.restartActionContent(callback, extra, (Composer) p0, ((Integer) p1).intValue());
            case 4: return OrderDetailSheetKt.restartActionContent(callback, extra, (Composer) p0, ((Integer) p1).intValue());
            case 5: return OrderDetailSheetKt.restartSecondActionContent(callback, extra, (Composer) p0, ((Integer) p1).intValue());
            case 6: return OrderSceneKt.restartActionContent(callback, extra, (Composer) p0, ((Integer) p1).intValue());
            case 7: return OrderUiKt.restartActionContent(callback, extra, (Composer) p0, ((Integer) p1).intValue());
            case 8: return TicketSceneKt.restartActionContent(callback, extra, (Composer) p0, ((Integer) p1).intValue());
            case 9: return TicketSceneKt.restartSecondActionContent(callback, extra, (Composer) p0, ((Integer) p1).intValue());
            case 10: return TicketUiKt.restartActionContent(callback, extra, (Composer) p0, ((Integer) p1).intValue());
            // Reached for 11 and any value above it or below 0.
            default: return TrafficDetailSceneKt.restartActionContent(callback, extra, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
