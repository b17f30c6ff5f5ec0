/*
 * Keeps the login scene's three fixed lambdas as static g_2 instances, each wrapping a dispatcher
 * object and an integer key, and exposes each through a getter named after that key. The private
 * content functions hold the bodies. Each first derives a flag from the low bits of its int
 * argument, then passes the lowest bit and that flag to the composer's O method. If O returns
 * true, it builds its image or text; otherwise it calls R. All three return x.a.
 */
package io.nekohasekai.sfa.compose.screen.login;

import app.compose.support.g_2;

import hd.x;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.compose.screen.log.LogComposableFactory;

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

import wd.p_2;
import wd.q_2;

import x2.m_2;

import z4.j_2;

public final class ComposableSingletons$LoginSceneKt {
    public static final ComposableSingletons$LoginSceneKt INSTANCE = new ComposableSingletons$LoginSceneKt();
    /**
     * LogComposableFactory code 15 routes to backButton below, so this lambda and backButton are
     * tied together by that number.
     */
    private static p_2 backButtonLambda = new g_2(2098972193, new LogComposableFactory(15), false);
    private static q_2 createAccountLabelLambda = new g_2(12090316, new io.nekohasekai.sfa.compose.base.ComposableLambdaDispatcher(22), false);
    private static q_2 appLogoLambda = new g_2(532072942, new io.nekohasekai.sfa.compose.base.ComposableLambdaDispatcher(23), false);

    /**
     * The public wrappers forward to the private bodies unchanged, so other classes can reach
     * them.
     */
    public static x appLogo(u_2 scope, m_2 composer, int i) {
        return appLogoContent(scope, composer, i);
    }

    public static x backButton(m_2 composer, int i) {
        return backButtonContent(composer, i);
    }

    public static x createAccountLabel(o1 contentScope, m_2 composer, int i) {
        return createAccountLabelContent(contentScope, composer, i);
    }

    private static final x appLogoContent(u_2 scope, m_2 composer, int i) {
        // When bits 2 and 4 of i are both clear, i gets 4 if f(scope) is true and 2 otherwise. For
        // example, i = 0 with f true gives i = 4.
        if ((i & 6) == 0) {
            i |= ((x2.q_2) composer).f(scope) ? 4 : 2;
        }
        // The flag is false only when i & 19 equals 18. For example, i = 18 gives false, while i =
        // 4 gives 4, so the flag is true.
        boolean z = (i & 19) != 18;
        x2.q_2 composerImpl = (x2.q_2) composer;
        // The body is skipped when the composer reports nothing to recompose.
        if (composerImpl.O(i & 1, z)) {
            // For example, if b() returns 100, size is 41 and the second dimension is 0.65625 × 41
            // = 26.90625, which keeps a fixed ratio between the two.
            float size = ((v_2) scope).b() * 0.41F;
            l1.o_2.c(m1_2.x(composerImpl, R.drawable.ic_launcher_foreground), null, s1_2.e(s1_2.o(o_2.a, size), 0.65625F * size), null, i4.h_2.a, 0.0F, composerImpl, 24632, 104);
        } else {
            composerImpl.R();
        }
        return x.a;
    }

    private static final x backButtonContent(m_2 composer, int i) {
        // The flag is false only when i & 3 equals 2. For example, i = 2 gives false and i = 3
        // gives true.
        boolean z = (i & 3) != 2;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(i & 1, z)) {
            i2_2.b(h0.c_2.n(), n1_2.G(composerImpl, R.string.login_top_back), null, LoginSceneKt.LoginPrimaryText, composerImpl, 3072, 4);
        } else {
            composerImpl.R();
        }
        return x.a;
    }

    private static final x createAccountLabelContent(o1 contentScope, m_2 composer, int i) {
        // The flag is false only when i & 17 equals 16, so bits 0 and 4 decide it. For example, i
        // = 16 gives false.
        boolean z = (i & 17) != 16;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(i & 1, z)) {
            String string$default = n1_2.G(composerImpl, R.string.login_create_account);
            j_2 weight = j_2.d0;
            // The text style comes from field k of the s8_2 that the composer returns for t8_2.a,
            // so it follows whatever that lookup provides.
            c8_2.b(string$default, null, LoginSceneKt.LoginPrimaryText, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, ((s8_2) composerImpl.j(t8_2.a)).k, composerImpl, 1573248, 0, 131002);
        } else {
            composerImpl.R();
        }
        return x.a;
    }

    /**
     * Each getter returns the same static instance on every call, so callers share one lambda
     * object per key.
     */
    public final q_2 getLambda$12090316$SFA_6_1_2_otherRelease() {
        return createAccountLabelLambda;
    }

    public final p_2 getLambda$2098972193$SFA_6_1_2_otherRelease() {
        return backButtonLambda;
    }

    public final q_2 getLambda$532072942$SFA_6_1_2_otherRelease() {
        return appLogoLambda;
    }
}
