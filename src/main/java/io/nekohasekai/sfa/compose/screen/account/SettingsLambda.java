/*
 * Wraps a captured state so AccountSettingsSceneKt can receive one-argument callbacks. Kind 0
 * casts the argument to p3.c_2 for applyStateEvent, and any other kind casts it to u3.d_2 for
 * applyStateUpdate.
 */
package io.nekohasekai.sfa.compose.screen.account;

import kotlin.jvm.functions.Function1;

import s3.o_2;

// AccountSettingsScene 的单参回调代理：连同捕获的 state 转发到 AccountSettingsSceneKt，kind 决定目标
public final class SettingsLambda implements Function1 {
    public final int kind;

    public final o_2 state;

    public SettingsLambda(o_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: return AccountSettingsSceneKt.applyStateEvent(state, (p3.c_2) p0);
            default: return AccountSettingsSceneKt.applyStateUpdate(state, (u3.d_2) p0);
        }
    }
}
