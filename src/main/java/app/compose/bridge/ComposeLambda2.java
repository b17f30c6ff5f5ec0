/*
 * Stores up to three captured objects, an int and a kind. On invoke it casts the captures back to
 * the types that kind expects and calls one function with them and the composer taken from the
 * first argument. Kinds 0 to 3, 14 to 20 and the default build a changed value with x2.r_2.I,
 * ignore the Integer in the second argument, and return hd.x.a. Kinds 4 to 13 pass bit and the
 * unboxed second argument to an app restart function and return its result. Which constructor is
 * used decides which slot each argument lands in, so it has to match what the kind reads.
 */
package app.compose.bridge;

import io.nekohasekai.sfa.compose.MainActivity;
import io.nekohasekai.sfa.compose.base.SelectableMessageDialogKt;
import io.nekohasekai.sfa.compose.component.UpdateDialogKt;
import io.nekohasekai.sfa.compose.component.qr.QRSDialogKt;
import io.nekohasekai.sfa.compose.screen.login.LoginSceneKt;
import io.nekohasekai.sfa.compose.screen.order.OrderPaymentSheetKt;
import io.nekohasekai.sfa.compose.screen.plan.PlanPeriodDef;
import io.nekohasekai.sfa.compose.screen.plan.PlanSceneKt;
import io.nekohasekai.sfa.compose.screen.plan.PlanSubscribeSheetKt;
import io.nekohasekai.sfa.compose.screen.settings.FDroidMirrorScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.MaxRuntimeOption;
import io.nekohasekai.sfa.compose.screen.tools.NetworkQualityScreenKt;
import io.nekohasekai.sfa.update.UpdateInfo;
import io.nekohasekai.sfa.utils.UserPlan;

import java.util.List;
import java.util.Map;

import k2.b1_2;

import r2.n8_2;

import v1.d1_2;
import v1.e0_2;

import x2.p1_2;
import x2.y0_2;

import z1.k1_2;

/**
 * Restart lambda shared by several composables; {@code kind} selects which one is
 * re-invoked with the captured arguments.
 */
public final class ComposeLambda2 implements wd.p_2 {

    /**
     * Selects the invoke branch: 0 to 20 each have a case, and any other value falls to the
     * default.
     */
    public final int kind;
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;
    /**
     * For most kinds these are the changed flags folded into the call's changed value. Kinds 4 to
     * 13, 15 and 18 instead pass it as a separate argument.
     */
    public final int bit;

    public ComposeLambda2(Object captured0, Object captured1, Object captured2, int bit, int kind) {
        this.kind = kind;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.bit = bit;
    }

    /**
     * Fixes kind 15, whose invoke passes the stored value as the last argument of m1.f_2.b.
     */
    public ComposeLambda2(l3.r_2 captured0, m1.c_2 captured1, wd.l_2 captured2, int changed, int defaults) {
        this.kind = 15;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.captured2 = captured2;
        // for this kind the stored value is the defaults mask
        this.bit = defaults;
    }

    /**
     * Takes captured2 before captured1. Cases 6 and 9 pass captured2 ahead of captured1, so they
     * receive the arguments in the order this constructor was called with.
     */
    public ComposeLambda2(Object captured0, wd.a_2 captured2, wd.a_2 captured1, int bit, int kind) {
        this.kind = kind;
        this.captured0 = captured0;
        this.captured2 = captured2;
        this.captured1 = captured1;
        this.bit = bit;
    }

    /**
     * Fixes kind 18 and stores bit between the two objects, the order v1.n.d receives them in.
     */
    public ComposeLambda2(e0_2 captured0, Object captured1, int bit, Object captured2, int defaults) {
        this.kind = 18;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.bit = bit;
        this.captured2 = captured2;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        switch (this.kind) {
            case 0: {
                c2.g_2 iconSource = (c2.g_2) this.captured0;
                g2.e_2 menuState = (g2.e_2) this.captured1;
                wd.a_2 menuContent = (wd.a_2) this.captured2;
                x2.m_2 composer = (x2.m_2) o0;
                ((Integer) o1).intValue();
                // Re-runs drawOverflowMenu with the captures from its restart scope, with bit 0
                // forced on before x2.r_2.I. Calling intValue on o1 only requires it to be a
                // non-null Integer.
                ComposeHelpers2.drawOverflowMenu(iconSource, menuState, menuContent, composer, x2.r_2.I(bit | 1));
                return hd.x.a;
            }
            case 1: {
                f3.g_2 content = (f3.g_2) this.captured0;
                x2.m_2 composer = (x2.m_2) o0;
                ((Integer) o1).getClass();
                int changed = x2.r_2.I(bit) | 1;
                // captured1 and captured2 go to content.d uncast, as its first two arguments.
                content.d(this.captured1, this.captured2, composer, changed);
                return hd.x.a;
            }
            case 2: {
                l3.r_2 modifier = (l3.r_2) this.captured0;
                p1_2 windowSize = (p1_2) this.captured1;
                f3.g_2 overlay = (f3.g_2) this.captured2;
                x2.m_2 composer = (x2.m_2) o0;
                ((Integer) o1).getClass();
                h0.c_2.b(modifier, windowSize, overlay, composer, x2.r_2.I(bit | 1));
                return hd.x.a;
            }
            case 3: {
                i3.e_2 target = (i3.e_2) this.captured0;
                f3.g_2 content = (f3.g_2) this.captured2;
                x2.m_2 composer = (x2.m_2) o0;
                ((Integer) o1).getClass();
                int changed = x2.r_2.I(bit | 1);
                // captured1 is passed uncast; case 19 makes the same call shape on a different
                // target type.
                target.f(this.captured1, content, composer, changed);
                return hd.x.a;
            }
            case 4: {
                List records = (List) this.captured0;
                String selected = (String) this.captured1;
                f7.a0_2 settings = (f7.a0_2) this.captured2;
                x2.m_2 composer = (x2.m_2) o0;
                // From here through kind 13, the Integer is forwarded as changed together with
                // bit, and the callee's own return value is returned.
                int changed = (Integer) o1;
                return MainActivity.restartMainContent(records, selected, settings, bit, composer, changed);
            }
            case 5: {
                String title = (String) this.captured0;
                String message = (String) this.captured1;
                wd.a_2 onBack = (wd.a_2) this.captured2;
                x2.m_2 composer = (x2.m_2) o0;
                int changed = (Integer) o1;
                return SelectableMessageDialogKt.restartSelectableMessageDialog(title, message, onBack, bit, composer, changed);
            }
            case 6: {
                UpdateInfo info = (UpdateInfo) this.captured0;
                wd.a_2 onInstall = (wd.a_2) this.captured2;
                wd.a_2 onDismiss = (wd.a_2) this.captured1;
                x2.m_2 composer = (x2.m_2) o0;
                int changed = (Integer) o1;
                // onInstall comes from captured2 and onDismiss from captured1, matching the
                // constructor that takes captured2 first.
                return UpdateDialogKt.restartUpdateDialog(info, onInstall, onDismiss, bit, composer, changed);
            }
            case 7: {
                byte[] bytes = (byte[]) this.captured0;
                String content = (String) this.captured1;
                wd.a_2 onDismiss = (wd.a_2) this.captured2;
                x2.m_2 composer = (x2.m_2) o0;
                int changed = (Integer) o1;
                return QRSDialogKt.restartQRSDialog(bytes, content, onDismiss, bit, composer, changed);
            }
            case 8: {
                String email = (String) this.captured0;
                Integer errorRes = (Integer) this.captured1;
                wd.l_2 onChange = (wd.l_2) this.captured2;
                x2.m_2 composer = (x2.m_2) o0;
                int changed = (Integer) o1;
                return LoginSceneKt.restartLoginTextField(email, errorRes, onChange, bit, composer, changed);
            }
            case 9: {
                String orderId = (String) this.captured0;
                wd.a_2 onRestartSheet = (wd.a_2) this.captured2;
                wd.a_2 onDismiss = (wd.a_2) this.captured1;
                x2.m_2 composer = (x2.m_2) o0;
                int changed = (Integer) o1;
                // Like case 6, captured2 is passed before captured1.
                return OrderPaymentSheetKt.restartOrderPaymentSheet(orderId, onRestartSheet, onDismiss, bit, composer, changed);
            }
            case 10: {
                UserPlan plan = (UserPlan) this.captured0;
                PlanPeriodDef planPeriod = (PlanPeriodDef) this.captured1;
                wd.a_2 onClick = (wd.a_2) this.captured2;
                x2.m_2 composer = (x2.m_2) o0;
                int changed = (Integer) o1;
                return PlanSceneKt.restartPlanPeriodOption(plan, planPeriod, onClick, bit, composer, changed);
            }
            case 11: {
                String subscribeUrl = (String) this.captured0;
                Long remainingDays = (Long) this.captured1;
                PlanPeriodDef pricePerPeriod = (PlanPeriodDef) this.captured2;
                x2.m_2 composer = (x2.m_2) o0;
                int changed = (Integer) o1;
                return PlanSubscribeSheetKt.restartPlanSubscribeContent(subscribeUrl, remainingDays, pricePerPeriod, bit, composer, changed);
            }
            case 12: {
                String mirrorOption = (String) this.captured0;
                Map mirrorOptions = (Map) this.captured1;
                Map selectedMirror = (Map) this.captured2;
                x2.m_2 composer = (x2.m_2) o0;
                int changed = (Integer) o1;
                return FDroidMirrorScreenKt.restartFDroidMirrorScreen(mirrorOption, mirrorOptions, selectedMirror, bit, composer, changed);
            }
            case 13: {
                MaxRuntimeOption selected = (MaxRuntimeOption) this.captured0;
                wd.l_2 onSelected = (wd.l_2) this.captured1;
                wd.a_2 onDismiss = (wd.a_2) this.captured2;
                x2.m_2 composer = (x2.m_2) o0;
                int changed = (Integer) o1;
                return NetworkQualityScreenKt.restartMaxRuntimeDialog(selected, onSelected, onDismiss, bit, composer, changed);
            }
            case 14: {
                k2.m_2 navigator = (k2.m_2) this.captured0;
                l3.e_2 alignment = (l3.e_2) this.captured1;
                f3.g_2 content = (f3.g_2) this.captured2;
                x2.m_2 composer = (x2.m_2) o0;
                ((Integer) o1).getClass();
                b1_2.a(navigator, alignment, content, composer, x2.r_2.I(bit | 1));
                return hd.x.a;
            }
            case 15: {
                l3.r_2 modifier = (l3.r_2) this.captured0;
                m1.c_2 colors = (m1.c_2) this.captured1;
                wd.l_2 items = (wd.l_2) this.captured2;
                x2.m_2 composer = (x2.m_2) o0;
                ((Integer) o1).getClass();
                // changed is built from 1 alone and bit fills the final position. This mirrors the
                // 0 and 3 that drawIcon passes to the same function.
                m1.f_2.b(modifier, colors, items, composer, x2.r_2.I(1), bit);
                return hd.x.a;
            }
            case 16: {
                m1.c_2 colors = (m1.c_2) this.captured0;
                l3.r_2 modifier = (l3.r_2) this.captured1;
                f3.g_2 content = (f3.g_2) this.captured2;
                x2.m_2 composer = (x2.m_2) o0;
                ((Integer) o1).getClass();
                m1.f_2.a(colors, modifier, content, composer, x2.r_2.I(bit | 1));
                return hd.x.a;
            }
            case 17: {
                n8_2 callback = (n8_2) this.captured0;
                y0_2 sharedState = (y0_2) this.captured1;
                f3.g_2 content = (f3.g_2) this.captured2;
                x2.m_2 composer = (x2.m_2) o0;
                ((Integer) o1).getClass();
                t2.i_2.d(callback, sharedState, content, composer, x2.r_2.I(bit | 1));
                return hd.x.a;
            }
            case 18: {
                e0_2 origin = (e0_2) this.captured0;
                x2.m_2 composer = (x2.m_2) o0;
                ((Integer) o1).getClass();
                int changed = x2.r_2.I(1);
                // bit is not folded into changed here; it goes in as the third argument, between
                // the two objects.
                v1.n.d(origin, this.captured1, bit, this.captured2, composer, changed);
                return hd.x.a;
            }
            case 19: {
                d1_2 target = (d1_2) this.captured0;
                f3.g_2 content = (f3.g_2) this.captured2;
                x2.m_2 composer = (x2.m_2) o0;
                ((Integer) o1).getClass();
                int changed = x2.r_2.I(bit | 1);
                target.f(this.captured1, content, composer, changed);
                return hd.x.a;
            }
            case 20: {
                k1_2 state = (k1_2) this.captured0;
                // Requires captured1 to be an Object[]; any other type fails this cast.
                Object[] inputs = (Object[]) this.captured1;
                wd.l_2 content = (wd.l_2) this.captured2;
                x2.m_2 composer = (x2.m_2) o0;
                ((Integer) o1).getClass();
                state.b(inputs, content, composer, x2.r_2.I(bit | 1));
                return hd.x.a;
            }
            // Any kind outside 0 to 20 lands here, so an unexpected kind has its captures cast to
            // these types.
            default: {
                androidx.lifecycle.x lifecycleOwner = (androidx.lifecycle.x) this.captured0;
                z6.b_2 observer = (z6.b_2) this.captured1;
                wd.l_2 onEvent = (wd.l_2) this.captured2;
                x2.m_2 composer = (x2.m_2) o0;
                ((Integer) o1).intValue();
                // Uses the same bit | 1 pattern as most kinds.
                vj.b_2.c(lifecycleOwner, observer, onEvent, composer, x2.r_2.I(bit | 1));
                return hd.x.a;
            }
        }
    }
}
