/*
 * Holds five captured objects and a case index. On invoke it does one of three things: composes a
 * layout node inline (case 0), forwards to one of four app functions (cases 1 to 4), or calls
 * s2_2.b with four lambdas and content (any other index). Cases 1 and 3 are result callbacks
 * receiving a Boolean and a String. Case 0, case 2, case 4 and the default receive a composer and
 * an Integer. Two constructors fix the index at 4 and 5; the one for 4 takes captured2 before
 * captured1, the order crashReportListContent receives them in.
 */
package app.compose.bridge;

import android.content.Context;

import compose.runtime.internal.p0_2;

import io.nekohasekai.sfa.compose.screen.order.OrderDetailSheetKt;
import io.nekohasekai.sfa.compose.screen.order.OrderViewModel;
import io.nekohasekai.sfa.compose.screen.profile.EditProfileContentScreenKt;
import io.nekohasekai.sfa.compose.screen.profile.EditProfileContentViewModel;
import io.nekohasekai.sfa.compose.screen.ticket.TicketCreateSheetKt;
import io.nekohasekai.sfa.compose.screen.tools.CrashReportListScreenKt;

import r2.s2_2;
import r2.s6_2;

import x2.r2_2;
import x2.y0_2;

/**
 * Two-argument lambda shared by several screens; {@code caseIndex} selects the body.
 */
public final class ScreenLambda implements wd.p_2 {

    public final int caseIndex;
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;

    public ScreenLambda(Object captured0, Object captured1, Object captured2, Object captured3, Object captured4, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    public ScreenLambda(f7.l_2 captured0, y0_2 captured2, y0_2 captured1, y0_2 captured3, ie.y_2 captured4) {
        this.caseIndex = 4;
        this.captured0 = captured0;
        this.captured2 = captured2;
        this.captured1 = captured1;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    /**
     * Fixes index 5, which invoke handles in its default branch.
     */
    public ScreenLambda(wd.p_2 captured0, wd.p_2 captured1, f3.g_2 captured2, wd.p_2 captured3, wd.p_2 captured4, int changed) {
        this.caseIndex = 5;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        switch (this.caseIndex) {

            case 0: {
                l3.r_2 modifier = (l3.r_2) this.captured0;
                y0_2 sizeState = (y0_2) this.captured1;
                f3.g_2 content = (f3.g_2) this.captured2;
                g2.c_2 innerSheet = (g2.c_2) this.captured3;
                wd.a_2 onNavigate = (wd.a_2) this.captured4;
                x2.m_2 composer = (x2.m_2) o0;
                int changed = (Integer) o1;
                // false only when the low two bits read 2, for example changed 2; for changed 3,
                // bit 0 is set, so forced is 1.
                boolean shouldRun = (changed & 3) != 2;
                int forced = changed & 1;
                x2.q_2 composerImpl = (x2.q_2) composer;
                if (composerImpl.O(forced, shouldRun)) {
                    Object remembered = composerImpl.L();
                    // Only an x2.l_2.a result from L leads to a new LayoutCallbackLambda. No input
                    // is compared, so the first one built is reused on later passes.
                    if (remembered == x2.l_2.a) {
                        remembered = new LayoutCallbackLambda(sizeState, 1);
                        composerImpl.g0(remembered);
                    }
                    // The callback built from sizeState is combined with the caller's modifier,
                    // and the result is what gets materialized below.
                    l3.r_2 observedModifier = i4.x.m(modifier, (wd.l_2) remembered);
                    p0_2 measurePolicy = r1.p_2.d(l3.c_2.X, true);
                    long keyHash = composerImpl.T;
                    // Folds the 64-bit T into 32 bits by XORing its high half into its low half.
                    // For example, T = 0x0000000500000003 gives 5 ^ 3 = 6.
                    int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    f3.k_2 localMap = composerImpl.l();
                    l3.r_2 materialized = l3.a_2.c(observedModifier, composerImpl);
                    k4.h_2.j.getClass();
                    k4.f_2 constructor = k4.g_2.b;
                    // a0 and the closing p(true) bracket the node setup and both children.
                    composerImpl.a0();
                    // Depending on S, either the node is created from constructor through k, or j0
                    // runs.
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.j0();
                    }
                    // Writes the measure policy, locals map, key hash and materialized modifier
                    // under the k4.g_2 keys, after k or j0 and before the children.
                    x2.r_2.F(measurePolicy, k4.g_2.f, composerImpl);
                    x2.r_2.F(localMap, k4.g_2.e, composerImpl);
                    x2.r_2.x(composerImpl, compositeKeyHash, k4.g_2.g);
                    x2.r_2.B(composerImpl, k4.g_2.h);
                    x2.r_2.F(materialized, k4.g_2.d, composerImpl);
                    // Children run in this order: content first, then innerSheet with onNavigate
                    // and the constant 6.
                    content.invoke(composerImpl, Integer.valueOf(0));
                    innerSheet.b(onNavigate, composerImpl, 6);
                    composerImpl.p(true);
                } else {
                    composerImpl.R();
                }
                return hd.x.a;
            }

            case 1:
                // A result callback: o0 and o1 carry a Boolean and a String rather than a composer
                // and flags.
                return OrderDetailSheetKt.handleCancelResult((Context) this.captured0, (ie.y_2) this.captured1, (s6_2) this.captured2,
                        (OrderViewModel) this.captured3, (wd.a_2) this.captured4, (Boolean) o0, (String) o1);

            case 2:
                return EditProfileContentScreenKt.editProfileContentBody((q3.x) this.captured0, (ie.y_2) this.captured1, (q3.m_2) this.captured2,
                        (EditProfileContentViewModel) this.captured3, (r2_2) this.captured4, (x2.m_2) o0, (Integer) o1);

            case 3:
                return TicketCreateSheetKt.onTicketCreated((Context) this.captured0, (y0_2) this.captured1, (ie.y_2) this.captured2,
                        (s6_2) this.captured3, (wd.a_2) this.captured4, (Boolean) o0, (String) o1);

            case 4:
                // Passes captured2 before captured1, matching the order the index-4 constructor
                // took them in.
                return CrashReportListScreenKt.crashReportListContent((f7.l_2) this.captured0, (r2_2) this.captured2, (y0_2) this.captured1,
                        (y0_2) this.captured3, (ie.y_2) this.captured4, (x2.m_2) o0, (Integer) o1);

            default: {
                wd.p_2 first = (wd.p_2) this.captured0;
                wd.p_2 second = (wd.p_2) this.captured1;
                f3.g_2 content = (f3.g_2) this.captured2;
                wd.p_2 third = (wd.p_2) this.captured3;
                wd.p_2 fourth = (wd.p_2) this.captured4;
                x2.m_2 composer = (x2.m_2) o0;
                ((Integer) o1).getClass();
                // The changed value is the constant 385 passed through x2.r_2.I; o1 is only
                // checked to be a non-null Integer.
                s2_2.b(first, second, content, third, fourth, composer, x2.r_2.I(385));
                return hd.x.a;
            }
        }
    }
}
