/*
 * Holds three register-scene content lambdas, built once in the static initializer and handed out
 * by getters, so every caller shares the same instances. Each wraps a dispatcher object and a
 * fixed integer key. The public static content methods forward to private bodies that emit UI, or
 * call R() on the composer when O returns false.
 */
package io.nekohasekai.sfa.compose.screen.register;

import hd.Unit;

import compose.runtime.internal.h_2;

import io.nekohasekai.sfa.R;

import l3.o_2;

import n2.m1_2;
import n2.n1_2;

import r1.o1;
import r1.s1_2;
import r1.u_2;
import r1.v_2;

import r2.c8_2;
import r2.i2_2;
import r2.s8_2;
import r2.t8_2;

import app.work.query.p0_2;

import wd.Function2;
import wd.Function3;

import x2.Composer;
import x2.ComposerImpl;

import z4.j_2;

public final class ComposableSingletons$RegisterSceneKt {
    public static final ComposableSingletons$RegisterSceneKt INSTANCE = new ComposableSingletons$RegisterSceneKt();
    private static Function2 backButtonLambda;
    private static Function3 loginTitleLambda;
    private static Function3 logoLambda;

    static {
        // Assigned only here, so all three fields are non-null once the class is initialized.
        io.nekohasekai.sfa.compose.screen.profileoverride.ProfileOverrideIndexedAction action = new io.nekohasekai.sfa.compose.screen.profileoverride.ProfileOverrideIndexedAction(8);
        backButtonLambda = new f3.g_2(-1372542535, action, false);
        io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher loginTitleDispatcher = new io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher(28);
        loginTitleLambda = new f3.g_2(894697942, loginTitleDispatcher, false);
        io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher logoDispatcher = new io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher(29);
        logoLambda = new f3.g_2(-246707326, logoDispatcher, false);
    }

    public final Function2 getBackButtonLambda$SFA_6_1_2_otherRelease() {
        return backButtonLambda;
    }

    public final Function3 getLogoLambda$SFA_6_1_2_otherRelease() {
        return logoLambda;
    }

    public static Unit logoContent(u_2 boxScope, Composer composer, int changed) {
        return logoContentBody(boxScope, composer, changed);
    }

    public final Function3 getLoginTitleLambda$SFA_6_1_2_otherRelease() {
        return loginTitleLambda;
    }

    public static Unit loginTitleContent(o1 contentScope, Composer composer, int i) {
        return loginTitleContentBody(contentScope, composer, i);
    }

    public static Unit backButtonContent(Composer composer, int i) {
        return backButtonContentBody(composer, i);
    }

    private static final Unit loginTitleContentBody(o1 contentScope, Composer composer, int changed) {
        // The test below passes false only when changed & 17 equals 16: changed 16 or 22 gives
        // false, 0 or 17 gives true.
        ComposerImpl $composer = (ComposerImpl) composer;
        // Skip the body when the composer reports nothing has changed
        if ($composer.O(changed & 1, (changed & 17) != 16)) {
            String str = n1_2.G($composer, R.string.register_login);
            p0_2 textStyle = ((s8_2) $composer.j(t8_2.a)).k;
            c8_2.b(str, null, RegisterSceneKt.RegisterPrimaryText, 0L, j_2.d0, null, 0L, null, 0L, 0, false, 0, 0, textStyle, $composer,
                    1573248, 0, 131002);
        } else {
            $composer.R();
        }
        return Unit.INSTANCE;
    }

    private static final Unit backButtonContentBody(Composer composer, int changed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        // Mask 3 here: changed & 3 equal to 2 (e.g. changed 2 or 6) gives false; low bits 0, 1 or
        // 3 give true.
        if ($composer.O(changed & 1, (changed & 3) != 2)) {
            i2_2.b(h0.c_2.n(), n1_2.G($composer, R.string.login_top_back), null, RegisterSceneKt.RegisterPrimaryText, $composer, 3072, 4);
        } else {
            $composer.R();
        }
        return Unit.INSTANCE;
    }

    private static final Unit logoContentBody(u_2 boxScope, Composer composer, int changed) {
        // When changed has neither the 2 nor the 4 bit set, one is added: 4 if f(boxScope) returns
        // true, otherwise 2.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).f(boxScope) ? 4 : 2;
        }
        ComposerImpl $composer = (ComposerImpl) composer;
        // changed & 19 equal to 18 gives false; changed 18 gives false, while 20 (4 bit instead of
        // 2) gives true.
        if ($composer.O(changed & 1, (changed & 19) != 18)) {
            // Logo width follows the box scope's measure; height keeps the drawable's aspect ratio
            float size = ((v_2) boxScope).b() * 0.41F;
            // Example: if b() returns 200, width is 82 and height 0.65625 × 82 = 53.8125.
            l1.o_2.c(m1_2.x($composer, R.drawable.ic_launcher_foreground), null, s1_2.e(s1_2.o(o_2.a, size), 0.65625F * size), null,
                    h_2.a, 0.0F, $composer, 24632, 104);
        } else {
            $composer.R();
        }
        return Unit.INSTANCE;
    }
}
