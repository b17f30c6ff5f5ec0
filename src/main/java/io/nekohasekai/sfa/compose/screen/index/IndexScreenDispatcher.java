/*
 * Routes a recompose request to one of four screen entry points by kind: 0 to UserVersionFooterKt,
 * 1 to LoginSceneKt, 2 to RegisterSceneKt and any other value to TestScreenKt. Every target
 * receives the same scene, scopeId and flags, plus the Composer and the unboxed change mask.
 */
package io.nekohasekai.sfa.compose.screen.index;

import io.nekohasekai.sfa.compose.screen.login.LoginSceneKt;
import io.nekohasekai.sfa.compose.screen.register.RegisterSceneKt;
import io.nekohasekai.sfa.compose.screen.test.TestScreenKt;

import wd.Function2;

import x2.Composer;

public final class IndexScreenDispatcher implements Function2 {

    public final int kind;
    public final l3.r_2 scene;
    public final int scopeId;
    public final int flags;

    public IndexScreenDispatcher(l3.r_2 scene, int scopeId, int flags, int kind) {
        this.kind = kind;
        this.scene = scene;
        this.scopeId = scopeId;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kindValue = this.kind;
        Composer composer = (Composer) composerArg;
        // The mask is unboxed before the switch, so a null mask fails for every kind.
        int changed = (Integer) changedArg;
        switch (kindValue) {
            case 0:
                return UserVersionFooterKt.userVersionFooterRecompose(this.scene, this.scopeId, this.flags, composer, changed);
            case 1:
                return LoginSceneKt.loginSceneRecompose(this.scene, this.scopeId, this.flags, composer, changed);
            case 2:
                return RegisterSceneKt.registerSceneRecompose(this.scene, this.scopeId, this.flags, composer, changed);
            default:
                return TestScreenKt.testScreenRecompose(this.scene, this.scopeId, this.flags, composer, changed);
        }
    }
}
