/*
 * Captures two y0_2 states in a no-argument callback. Kind 0 passes them to
 * InviteSceneKt.bindInviteState$lambda$3$lambda$2, and any other kind passes them to
 * TrafficDetailSceneKt.updateTrafficState.
 */
package io.nekohasekai.sfa.compose.screen.invite;

import io.nekohasekai.sfa.compose.screen.traffic.TrafficDetailSceneKt;

import wd.a_2;

import x2.r2_2;
import x2.y0_2;

public final class SceneFactoryLambda implements a_2 {
    public final int kind;
    /**
     * Declared as r2_2, but the only constructor takes a y0_2, so the value stored here is always
     * a y0_2.
     */
    public final r2_2 state;
    public final y0_2 target;

    public SceneFactoryLambda(y0_2 state, y0_2 target, int kind) {
        this.kind = kind;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return InviteSceneKt.bindInviteState$lambda$3$lambda$2(state, target);
            default:
                return TrafficDetailSceneKt.updateTrafficState(state, target);
        }
    }
}
