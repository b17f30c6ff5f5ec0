/*
 * Content lambdas for the scanner, profile editing, icon picking, OOM report list and app
 * selection screens. Each variant receives a scope, a composer and a boxed Integer; variants 1 to
 * 3 take an f0_2 scope, while 0 and 4 take an r1.y_2. The constructors differ in argument order
 * and in how the variant is set. invoke recasts the five Object slots for each branch before
 * calling the screen's content function, passing scope, composer and mask last.
 */
package io.nekohasekai.sfa.compose.component.qr;

import ui.animation.f0_2;

import ie.y_2;

import io.nekohasekai.sfa.compose.screen.profile.EditProfileContentScreenKt;
import io.nekohasekai.sfa.compose.screen.profile.EditProfileContentViewModel;
import io.nekohasekai.sfa.compose.screen.profile.IconSelectionScreenKt;
import io.nekohasekai.sfa.compose.screen.qrscan.QRScanViewModel;
import io.nekohasekai.sfa.compose.screen.tools.OOMReportListScreenKt;
import io.nekohasekai.sfa.compose.shared.AppSelectionComponentsKt;

import q3.m_2;
import q3.x;

import wd.q_2;

import x2.r2_2;
import x2.w0_2;
import x2.y0_2;

// Scoped composable content over captured values; the variant selects which screen's content runs.
public final class QrTripleSceneLambda implements q_2 {
    /**
     * Only the first constructor sets this itself, to 1; any value above 3 runs
     * appSelectionContent.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The typed arguments land in slots out of order: the ie.y_2 goes to fifth and the q3.m_2 to
     * second, where case 1 reads them.
     */
    public QrTripleSceneLambda(x first, y_2 fifth, m_2 second, EditProfileContentViewModel third, y0_2 fourth) {
        this.variant = 1;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Both y0_2 states go to first and fifth, the slots every branch except case 1 reads them
     * from.
     */
    public QrTripleSceneLambda(Object second, hd.d_2 third, wd.a_2 fourth, y0_2 first, y0_2 fifth, int variant) {
        this.variant = variant;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.fifth = fifth;
    }

    /**
     * Same slot mapping as the previous constructor, but with the variant first and no hd.d_2 type
     * on third.
     */
    public QrTripleSceneLambda(int variant, Object second, Object third, Object fourth, y0_2 first, y0_2 fifth) {
        this.variant = variant;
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
                r1.y_2 it = (r1.y_2) obj;
                x2.m_2 composer = (x2.m_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                // this.third is cast to androidx.lifecycle.x here, which is a different type from
                // the q3.x that case 1 reads from first.
                return QRScanSheetKt.scannerContent((y0_2) this.first, (QRScanViewModel) this.second, (androidx.lifecycle.x) this.third, (r2_2) this.fourth, (y0_2) this.fifth, it, composer, intValue);
            case 1:
                f0_2 it2 = (f0_2) obj;
                x2.m_2 composer2 = (x2.m_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return EditProfileContentScreenKt.editProfileContent((x) this.first, (y_2) this.fifth, (m_2) this.second, (EditProfileContentViewModel) this.third, (r2_2) this.fourth, it2, composer2, intValue2);
            case 2:
                f0_2 it3 = (f0_2) obj;
                x2.m_2 composer3 = (x2.m_2) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return IconSelectionScreenKt.iconSelectionContent((String) this.second, (wd.l_2) this.third, (wd.a_2) this.fourth, (y0_2) this.first, (y0_2) this.fifth, it3, composer3, intValue3);
            case 3:
                f0_2 scope = (f0_2) obj;
                x2.m_2 composer4 = (x2.m_2) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                // Here second is cast to w0_2 and third to ie.y_2, so the same slot holds
                // unrelated types in different branches.
                return OOMReportListScreenKt.oomReportListContent((y0_2) this.first, (w0_2) this.second, (y_2) this.third, (wd.l_2) this.fourth, (y0_2) this.fifth, scope, composer4, intValue4);
            default:
                r1.y_2 it4 = (r1.y_2) obj;
                x2.m_2 composer5 = (x2.m_2) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                return AppSelectionComponentsKt.appSelectionContent((wd.a_2) this.second, (wd.a_2) this.third, (wd.a_2) this.fourth, (y0_2) this.first, (y0_2) this.fifth, it4, composer5, intValue5);
        }
    }
}
