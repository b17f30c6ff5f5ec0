/*
 * Packs many recomposition restart callbacks into one class. Each instance captures up to three
 * objects and two ints. invoke treats its two arguments as the composer and a boxed Integer change
 * mask, then passes everything to the function that the variant picks. Variants 0 to 6 return
 * whatever their restart function returns, while 7 and 8 call r1.d_2.a and n.b directly and return
 * x.a. The fields are final, so one instance can be invoked repeatedly with the same captures.
 */
package io.nekohasekai.sfa.compose.component.qr;

import hd.x;

import io.nekohasekai.sfa.bg.ServiceConnection;
import io.nekohasekai.sfa.compose.screen.dashboard.ProfileSelectorButtonKt;
import io.nekohasekai.sfa.compose.screen.qrscan.QRScanViewModel;
import io.nekohasekai.sfa.compose.screen.settings.ServiceSettingsScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.NetworkQualityScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.NetworkQualityViewModel;
import io.nekohasekai.sfa.compose.screen.tools.STUNTestScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.STUNTestViewModel;
import io.nekohasekai.sfa.compose.screen.tools.TailscaleEndpointScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.TailscalePeerData;
import io.nekohasekai.sfa.compose.screen.tools.TailscaleStatusViewModel;
import io.nekohasekai.sfa.compose.screen.tools.ToolsScreenKt;
import io.nekohasekai.sfa.constant.Status;
import io.nekohasekai.sfa.database.Profile;

import l3.r_2;

import v1.n;
import v1.p0_2;

import wd.p_2;
import wd.q_2;

import x2.m_2;

// Recomposition callback taking (composer, changed); the variant selects which composable is re-run.
public final class QrDoubleLambda implements p_2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 7 falls to the default branch, which is
     * the one the five-argument constructor picks with 8.
     */
    public final int variant;
    public final Object first;
    public final int number;
    public final Object second;
    public final Object third;
    public final int flags;

    /**
     * Always sets variant 8; in that branch number goes straight through and flags is the value
     * OR'ed with 1.
     */
    public QrDoubleLambda(Object first, int number, p0_2 second, f3.g_2 third, int flags) {
        this.variant = 8;
        this.first = first;
        this.number = number;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    public QrDoubleLambda(Object first, Object second, Object third, int number, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
        this.flags = flags;
    }

    /**
     * Takes the wd.a_2 as its second argument but stores it in first, which is the slot cases 1
     * and 5 read it from.
     */
    public QrDoubleLambda(Object second, wd.a_2 first, r_2 third, int number, int flags, int variant) {
        this.variant = variant;
        this.second = second;
        this.first = first;
        this.third = third;
        this.number = number;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                m_2 composer = (m_2) obj;
                // obj2 must be a boxed Integer; unboxing throws NullPointerException on null.
                int intValue = ((Integer) obj2).intValue();
                return QRScanSheetKt.restartQRScanSheet((wd.a_2) this.first, (wd.l_2) this.second, (QRScanViewModel) this.third, this.number, this.flags, composer, intValue);
            case 1:
                m_2 composer2 = (m_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ProfileSelectorButtonKt.restartProfileSelectorButton((Profile) this.second, (wd.a_2) this.first, (r_2) this.third, this.number, this.flags, composer2, intValue2);
            case 2:
                m_2 composer3 = (m_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return ServiceSettingsScreenKt.restartServiceSettingsScreen((f7.l_2) this.first, (ServiceConnection) this.second, (Status) this.third, this.number, this.flags, composer3, intValue3);
            case 3:
                m_2 composer4 = (m_2) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return NetworkQualityScreenKt.restartNetworkQualityScreen((f7.l_2) this.first, (Status) this.second, (NetworkQualityViewModel) this.third, this.number, this.flags, composer4, intValue4);
            case 4:
                m_2 composer5 = (m_2) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return STUNTestScreenKt.restartSTUNTestScreen((f7.l_2) this.first, (Status) this.second, (STUNTestViewModel) this.third, this.number, this.flags, composer5, intValue5);
            case 5:
                m_2 composer6 = (m_2) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return TailscaleEndpointScreenKt.restartTailscaleEndpointScreen((TailscalePeerData) this.second, (wd.a_2) this.first, (r_2) this.third, this.number, this.flags, composer6, intValue6);
            case 6:
                m_2 composer7 = (m_2) obj;
                int intValue7 = ((Integer) obj2).intValue();
                return ToolsScreenKt.restartToolsScreen((f7.l_2) this.first, (Status) this.second, (TailscaleStatusViewModel) this.third, this.number, this.flags, composer7, intValue7);
            case 7:
                m_2 composer8 = (m_2) obj;
                // Unlike the restart cases, number is the mask here: bit 0 is set before x2.r_2.I
                // (for example, 6 becomes 7), flags passes unchanged, and obj2 is never read.
                r1.d_2.a((r_2) this.first, (l3.e_2) this.second, (q_2) this.third, composer8, x2.r_2.I(this.number | 1), this.flags);
                return x.a;
            default:
                m_2 composer9 = (m_2) obj;
                // In this branch flags, not number, gets bit 0 set (for example, 4 becomes 5), and
                // the Integer in obj2 is ignored.
                int changed = x2.r_2.I(this.flags | 1);
                n.b(this.first, this.number, (p0_2) this.second, (f3.g_2) this.third, composer9, changed);
                return x.a;
        }
    }
}
