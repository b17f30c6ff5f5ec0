/*
 * Prebuilds three content blocks for the dashboard settings sheet in the static initializer and
 * returns them through getters on INSTANCE. The render bodies apply the same changed-mask test as
 * the dashboard screen class before calling impl.O, and call impl.R() when it returns false. The
 * divider body passes the sheetSpacerLambda field itself as its content argument. As a result,
 * whatever the spacer block renders becomes part of the divider call.
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import hd.x;

import io.nekohasekai.sfa.R;

import n2.x0_2;

import r1.s1_2;

import r2.c8_2;
import r2.i2_2;
import r2.u0_2;
import r2.u7_2;

import s3.s_2;

import x2.m_2;

public final class ComposableSingletons$DashboardSettingsBottomSheetKt {

    public static final ComposableSingletons$DashboardSettingsBottomSheetKt INSTANCE = new ComposableSingletons$DashboardSettingsBottomSheetKt();
    private static wd.p_2 sheetSpacerLambda;
    private static wd.p_2 sheetDividerLambda;
    private static wd.q_2 resetOrderSheetLambda;

    static {
        // RenderBlock 3–4 and ScopeRenderBlock 2 continue the selector ranges started in the
        // dashboard screen class.
        RenderBlock sheetSpacerBlock = new RenderBlock(3);
        sheetSpacerLambda = new f3.g_2(501550635, sheetSpacerBlock, false);
        RenderBlock sheetDividerBlock = new RenderBlock(4);
        sheetDividerLambda = new f3.g_2(-2136896752, sheetDividerBlock, false);
        ScopeRenderBlock resetOrderSheetBlock = new ScopeRenderBlock(2);
        resetOrderSheetLambda = new f3.g_2(-1364966828, resetOrderSheetBlock, false);
    }

    /**
     * The public wrappers forward their arguments unchanged. Only renderResetOrderSheet takes an
     * r1.o1 scope, which its body null-checks.
     */
    public static x renderResetOrderSheet(r1.o1 scope, m_2 composer, int changed) {
        return renderResetOrderSheetContent(scope, composer, changed);
    }

    public static x renderSheetDivider(m_2 composer, int changed) {
        return renderSheetDividerContent(composer, changed);
    }

    public static x renderSheetSpacer(m_2 composer, int changed) {
        return renderSheetSpacerContent(composer, changed);
    }

    private static final x renderSheetSpacerContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // The spacer is a single r1.p_2.a call with a modifier from s1_2.l(l3.o_2.a, 48, 4)
            // and flag 6; no text or icon is involved.
            r1.p_2.a(s1_2.l(l3.o_2.a, 48, 4), impl, 6);
        } else {
            impl.R();
        }
        return x.a;
    }

    private static final x renderResetOrderSheetContent(r1.o1 scope, m_2 composer, int changed) {
        scope.getClass();
        boolean valid = (changed & 0x11) != 16;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Three calls run in a fixed order. First comes an icon labelled with the reset_order
            // string, sized through s1_2.k(…, 20) and passed flag 384. Next is r1.d_2.e with
            // s1_2.o(…, 4), and last is c8_2.b with the reset string. Swapping them changes the
            // sequence of calls made against impl.
            y3.f_2 icon = x0_2.s();
            String title = n2.n1_2.G(impl, R.string.reset_order);
            l3.o_2 modifier = l3.o_2.a;
            i2_2.b(icon, title, s1_2.k(modifier, 20), 0L, impl, 384, 8);
            r1.d_2.e(s1_2.o(modifier, 4), impl);
            c8_2.b(n2.n1_2.G(impl, R.string.reset), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.R();
        }
        return x.a;
    }

    private static final x renderSheetDividerContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            l3.r_2 fill = r1.d_2.x(l3.o_2.a, 0.0F, 12, 1);
            // The color handed on is s_2.b applied to 0.4F and to field s of the r2.t0 read from
            // impl.j(u0_2.a). It therefore follows whatever that value holds at render time.
            long color = s_2.b(0.4F, ((r2.t0) impl.j(u0_2.a)).s);
            // sheetSpacerLambda is always assigned by the time this runs, because the static
            // initializer completes before any static method of the class can execute.
            u7_2.a(fill, y1.e_2.b(16), color, 0L, 0.0F, 0.0F, null, sheetSpacerLambda, impl, 12582918, 120);
        } else {
            impl.R();
        }
        return x.a;
    }

    public final wd.q_2 getLambda$_1364966828$SFA_6_1_2_otherRelease() {
        return resetOrderSheetLambda;
    }

    public final wd.p_2 getLambda$_2136896752$SFA_6_1_2_otherRelease() {
        return sheetDividerLambda;
    }

    public final wd.p_2 getLambda$501550635$SFA_6_1_2_otherRelease() {
        return sheetSpacerLambda;
    }
}
