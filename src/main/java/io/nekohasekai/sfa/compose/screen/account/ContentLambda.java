/*
 * Replays a composable call that carries a boolean, a payload and changed flags as a Function2 of
 * a Composer and an integer. Kind 0 goes to AccountSettingsSceneKt and kind 1 to IndexSceneKt,
 * both with a String label. Any other kind hands a Function2 content slot to o0.d_2.b.
 */
package io.nekohasekai.sfa.compose.screen.account;

import androidx.compose.runtime.Composer;

import io.nekohasekai.sfa.compose.screen.index.IndexSceneKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x2.r_2;

// 带文本与开关参数的 Composable 重组代理；kind 2 以内容槽转发到 o0.d_2.b
public final class ContentLambda implements Function2 {
    public final int kind;

    public final boolean enabled;

    public final Object payload;

    public final int flags;

    /**
     * Fixes kind at 2, so invoke takes the default branch and treats payload as a Function2.
     */
    public ContentLambda(boolean enabled, Function2 payload, int flags) {
        this.kind = 2;
        this.enabled = enabled;
        this.payload = payload;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: return AccountSettingsSceneKt.restartLabeledContent((String) payload, enabled, flags, (Composer) p0, ((Integer) p1).intValue());
            case 1: return IndexSceneKt.restartLabeledContent((String) payload, enabled, flags, (Composer) p0, ((Integer) p1).intValue());
            default: {
                // This branch ignores p1 and sets the lowest bit of the stored flags, e.g. 4
                // becomes 5, before x2.r_2.I.
                int changed = r_2.I(flags | 1);
                o0.d_2.b(enabled, (Function2) payload, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * payload is a String here, which suits kinds 0 and 1; a kind outside those reaches the
     * default branch and fails casting the String to Function2.
     */
    public ContentLambda(int flags, int kind, String payload, boolean enabled) {
        this.kind = kind;
        this.payload = payload;
        this.enabled = enabled;
        this.flags = flags;
    }
}
