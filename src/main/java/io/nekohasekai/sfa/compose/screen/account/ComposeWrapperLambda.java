/*
 * Stores the arguments of one composable call so it can be replayed later as a Function2 of a
 * Composer and an integer. The kind field picks the target. Kind 0 restarts the account settings
 * content in AccountSettingsSceneKt. The other kinds call r2_2.l_2.b, r5_2.j or r5_2.d. Each
 * constructor packs its arguments into shared untyped slots, and invoke casts them back in the
 * order its target expects.
 */
package io.nekohasekai.sfa.compose.screen.account;

import androidx.compose.runtime.Composer;

import ie.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import l1.w_2;

import l3.r_2;

import app.coroutines.k_2;

import r1.f1_2;

import r2.a3_2;
import r2.h0_2;
import r2.i0_2;
import r2.r5_2;
import r2.z_2;

import s3.o0_2;

// Composable 重组代理：kind 0 转发到 AccountSettingsSceneKt，其余转发到 Material 组件并更新变更位
public final class ComposeWrapperLambda implements Function2 {
    /**
     * Set to 0 by the first constructor and to 1 by the last one. The general constructor stores
     * whatever it is given: 2 goes to r5_2.j, and every other value goes to r5_2.d.
     */
    public final int kind;

    public final Function0 action;

    /**
     * The Object slots hold different types per kind. For example, sixth is a Function2 for kind
     * 1, a z_2 for kind 2 and an h0_2 otherwise. A slot filled with the wrong type makes invoke
     * throw ClassCastException.
     */
    public final Object first;

    public final boolean flag;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final Object sixth;

    /**
     * The changed value captured from the original call. Kinds 1 and up re-derive their changed
     * argument from it instead of reading p1.
     */
    public final int bits;

    /**
     * Passed unchanged as the last argument of every target.
     */
    public final int mask;

    public ComposeWrapperLambda(w1.a_2 first, y_2 second, boolean flag, int bits, Function0 action, String third, Function1 fourth, k_2 fifth, Function0 sixth, int mask) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.bits = bits;
        this.action = action;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            // Only this case reads p1, which must be an Integer or unboxing fails; it also
            // receives bits and mask as plain arguments.
            case 0: return AccountSettingsSceneKt.restartSettingsContent((w1.a_2) first, (y_2) second, flag, bits, action, (String) third, (Function1) fourth, (k_2) fifth, (Function0) sixth, mask, (Composer) p0, ((Integer) p1).intValue());
            case 1:
                // bits | 1 sets the lowest bit before x2.r_2.I, e.g. bits 6 becomes 7 and bits 7
                // stays 7.
                r2.l_2.b((Function2) first, action, (r_2) second, (Function2) sixth, (Function2) third, flag, (a3_2) fourth, (f1_2) fifth, (Composer) p0, x2.r_2.I(bits | 1), mask);
                return Unit.INSTANCE;
            case 2:
                r5_2.j(action, (r_2) first, flag, (o0_2) second, (z_2) sixth, (w_2) third, (f1_2) fourth, (Function3) fifth, (Composer) p0, x2.r_2.I(bits | 1), mask);
                return Unit.INSTANCE;
            default:
                r5_2.d(action, (r_2) first, flag, (o0_2) second, (h0_2) sixth, (i0_2) third, (w_2) fourth, (f3.g_2) fifth, (Composer) p0, x2.r_2.I(bits | 1), mask);
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor: kind comes from the caller. sixth, third and fourth are typed Object
     * because kind 2 and the default case cast them to different types.
     */
    public ComposeWrapperLambda(Function0 action, r_2 first, boolean flag, o0_2 second, Object sixth, Object third, Object fourth, Function3 fifth, int bits, int mask, int kind) {
        this.kind = kind;
        this.action = action;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.sixth = sixth;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.bits = bits;
        this.mask = mask;
    }

    public ComposeWrapperLambda(Function2 first, Function0 action, r_2 second, Function2 sixth, Function2 third, boolean flag, a3_2 fourth, f1_2 fifth, int bits, int mask) {
        this.kind = 1;
        this.first = first;
        this.action = action;
        this.second = second;
        this.sixth = sixth;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.fifth = fifth;
        this.bits = bits;
        this.mask = mask;
    }
}
