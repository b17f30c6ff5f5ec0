/*
 * Content lambdas that take a scope, a composer and a boxed Integer, over five captured objects
 * and one boolean. Three constructors fix variants 2, 3 and 4 and place their typed arguments in
 * the generic slots. The last constructor accepts any variant and stores its arguments in slot
 * order. invoke casts the slots to the types its branch expects and passes them, followed by the
 * scope, composer and mask, to a content function. Only variant 2 casts obj to s_2; every other
 * branch casts it to r1.y_2.
 */
package io.nekohasekai.sfa.compose.component.qr;

import android.content.Context;

import io.nekohasekai.sfa.compose.screen.account.AccountSettingsSceneKt;
import io.nekohasekai.sfa.compose.screen.order.OrderSceneKt;
import io.nekohasekai.sfa.compose.screen.order.OrderViewModel;
import io.nekohasekai.sfa.compose.screen.settings.PrivilegeSettingsScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.NetworkQualityScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.NetworkQualityViewModel;

import r1.s_2;
import r1.y_2;

import s3.f0_2;

import t1.v_2;

import wd.q_2;

import x2.m_2;
import x2.r2_2;
import x2.w0_2;
import x2.y0_2;

// Scoped composable content over captured values; the variant selects which screen's content runs.
public final class QrTripleLambda implements q_2 {
    /**
     * Each branch reads the slots as different types, so what a slot holds depends on this value;
     * anything above 3 runs networkQualityContent.
     */
    public final int variant;
    public final Object fifth;
    public final Object second;
    public final Object first;
    public final boolean flag;
    public final Object third;
    public final Object fourth;

    /**
     * Slot names do not follow argument order here: the callback goes to fifth and the r2_2 to
     * first, which are the slots case 2 reads them from.
     */
    public QrTripleLambda(wd.a_2 fifth, OrderViewModel second, r2_2 first, boolean flag, v_2 third, y0_2 fourth) {
        this.variant = 2;
        this.fifth = fifth;
        this.second = second;
        this.first = first;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Stores the f7.l_2 in second and the view model in fourth, which match the casts in the
     * default branch.
     */
    public QrTripleLambda(boolean flag, f7.l_2 second, y0_2 first, y0_2 third, NetworkQualityViewModel fourth, y0_2 fifth) {
        this.variant = 4;
        this.flag = flag;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Context goes in fourth, where case 3 reads it, and the three y0_2 states fill second, third
     * and fifth.
     */
    public QrTripleLambda(boolean flag, ie.y_2 first, Context fourth, y0_2 second, y0_2 third, y0_2 fifth) {
        this.variant = 3;
        this.flag = flag;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
    }

    /**
     * Only this constructor can produce variants 0 and 1, whose branches read first to fifth in
     * order.
     */
    public QrTripleLambda(boolean flag, Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                y_2 layoutScope = (y_2) obj;
                m_2 composer = (m_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                return QRSDialogKt.dialogContent(this.flag, (r2_2) this.first, (w0_2) this.second, (w0_2) this.third, (Context) this.fourth, (wd.a_2) this.fifth, layoutScope, composer, intValue);
            case 1:
                y_2 layoutScope2 = (y_2) obj;
                m_2 composer2 = (m_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // The four String slots may hold null without failing the cast; the f0_2 sits in
                // second, between first and third.
                return AccountSettingsSceneKt.accountSettingsContent(this.flag, (String) this.first, (f0_2) this.second, (String) this.third, (String) this.fourth, (String) this.fifth, layoutScope2, composer2, intValue2);
            case 2:
                s_2 externalScope = (s_2) obj;
                m_2 composer3 = (m_2) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                // The s_2 scope comes after all the captured values, in the same position the
                // r1.y_2 scope takes in the other branches.
                return OrderSceneKt.orderSceneContent((wd.a_2) this.fifth, (OrderViewModel) this.second, (r2_2) this.first, this.flag, (v_2) this.third, (y0_2) this.fourth, externalScope, composer3, intValue3);
            case 3:
                y_2 layoutScope3 = (y_2) obj;
                m_2 composer4 = (m_2) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                return PrivilegeSettingsScreenKt.privilegeSettingsContent(this.flag, (ie.y_2) this.first, (Context) this.fourth, (y0_2) this.second, (y0_2) this.third, (y0_2) this.fifth, layoutScope3, composer4, intValue4);
            default:
                y_2 layoutScope4 = (y_2) obj;
                m_2 composer5 = (m_2) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                return NetworkQualityScreenKt.networkQualityContent(this.flag, (f7.l_2) this.second, (r2_2) this.first, (y0_2) this.third, (NetworkQualityViewModel) this.fourth, (y0_2) this.fifth, layoutScope4, composer5, intValue5);
        }
    }
}
