/*
 * Forwards a captured label and int index, with the Composer and int given at invoke, to
 * IconSelectionScreenKt.C, TicketCreateSheetKt.b, TailscaleEndpointScreenKt.k or
 * TailscalePeerScreenKt.f. The selector set in the constructor decides which, and every path
 * passes the same four arguments in the same order.
 */
package io.nekohasekai.sfa.compose.screen.profile;

import androidx.compose.runtime.Composer;

import io.nekohasekai.sfa.compose.screen.ticket.TicketCreateSheetKt;
import io.nekohasekai.sfa.compose.screen.tools.TailscaleEndpointScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.TailscalePeerScreenKt;

import kotlin.jvm.functions.Function2;

public final class ProfileSheetLambda2 implements Function2 {

    public final int selector;

    public final String label;

    /**
     * Passed unchanged as the second argument of the chosen target.
     */
    public final int index;

    public ProfileSheetLambda2(String label, int index, int selector) {
        this.selector = selector;
        this.label = label;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Selector 0 gives C, 1 gives b, 2 gives k, and 3 or any other value, negative ones
        // included, gives TailscalePeerScreenKt.f.
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                String str = this.label;
                return IconSelectionScreenKt.C(str, this.index, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                String str2 = this.label;
                return TicketCreateSheetKt.b(str2, this.index, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                String str3 = this.label;
                return TailscaleEndpointScreenKt.k(str3, this.index, composer3, intValue3);
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                String str4 = this.label;
                return TailscalePeerScreenKt.f(str4, this.index, composer4, intValue4);
        }
    }
}
